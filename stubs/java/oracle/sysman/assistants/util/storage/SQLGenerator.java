/* Replacement for the outside SQL generator: builds the SQL text that creates a storage object. */
package oracle.sysman.assistants.util.storage;

public abstract class SQLGenerator
{
  protected String m_errorMessage = null;

  /* the whole create statement, or null with getErrorMessage() set */
  public abstract String getDefinitionText();

  /* the file specifications of the object (used inside CREATE DATABASE) */
  public String filespecsClause()
  {
    return "";
  }

  public String getErrorMessage()
  {
    return m_errorMessage;
  }
}
