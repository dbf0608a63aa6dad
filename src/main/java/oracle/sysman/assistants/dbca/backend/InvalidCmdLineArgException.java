/*
 * Checked exception with an optional message; both constructors simply delegate to Exception.
 */
package oracle.sysman.assistants.dbca.backend;

public class InvalidCmdLineArgException extends Exception
{
    public InvalidCmdLineArgException()
    {
        super();
    }

    public InvalidCmdLineArgException(String message)
    {
        super(message);
    }
}
