/* Replacement for the outside request engine exception: a request that cannot be carried out. */
package oracle.sysman.assistants.rconfig.engine;

public class InvalidConfigurationException extends Exception
{
  public InvalidConfigurationException(String message)
  {
    super(message);
  }
}
