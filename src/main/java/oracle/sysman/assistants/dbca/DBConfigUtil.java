/*
 * Checks a template file path and returns the datafile jar location that TemplateUtil reads from
 * that file. A path that is null or empty, does not end in .dbc, or names a missing or unreadable
 * file fails with a localized message. One lazily created shared instance serves all callers.
 */
package oracle.sysman.assistants.dbca;

import java.io.File;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.template.TemplateUtil;

public class DBConfigUtil
{
  /** Reference to self */
  private static DBConfigUtil instance;

  /**
   * Singleton pattern
   * Constructor
   */
  protected DBConfigUtil()
  {

  }

  /**
   * Get the singleton instance of the DBConfigUtil
   * @return DBConfigUtil instance
   */
  public static DBConfigUtil getInstance()
  {
    // The instance is built on the first call and the same object is returned after that.
    if (instance == null)
      instance = new DBConfigUtil();
    return instance;
  }

  /**
   * Get the Database Files Location (DataFilesJarLocation) from the TemplateFile.
   * @param templatePath
   * @return String
   * @throws Exception
   */
  public String getDatafileJarLocationFromTemplate(String templatePath) throws Exception
  {
    // All three error texts below come from this message bundle.
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();

    if ((templatePath != null) && !templatePath.isEmpty())
    {
      File templateFile = new File(templatePath);
      String templateName = templateFile.getName();
      // Only the file name is checked, and case matters, so "seed.DBC" is rejected.
      if (!templateName.endsWith(".dbc"))
      {
        String message = MessageFormat.format(msgBundle.getString("TEMPLATE_FILE_FORMAT_INCORRECT_ERR"),templateFile.getPath());
        throw new Exception(message);
      }
      // Both checks run before TemplateUtil opens the file.
      if (!(templateFile.exists() && templateFile.canRead()))
      {
        String message = MessageFormat.format(msgBundle.getString("TEMPLATE_FILE_DOES_NOT_EXIST_ERR"), templateFile.getPath());
        throw new Exception(message);
      }
      TemplateUtil templateUtil = TemplateUtil.getInstance();
      return(templateUtil.getDatafileJarLocation(templateFile));
    }
    else
    {
      throw new Exception(msgBundle.getString("TEMPLATE_FILE_NOT_SPECIFIED_ERR"));
    }
  }
}
