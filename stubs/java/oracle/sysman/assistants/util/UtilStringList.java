/* Replacement for the outside util library's string bundle: the labels its callers read through
 * UtilResource.getStringResource(). */
package oracle.sysman.assistants.util;

import java.util.ListResourceBundle;

public class UtilStringList extends ListResourceBundle
{
  private static final Object[][] s_contents =
  {
    {"CLUSTER_FILE_SYSTEM", "Cluster File System"},
    {"CONFIGURE_EM_EXPRESS", "Configure Enterprise Manager (EM) Database Express"},
    {"DB_USER", "User Name"},
    {"EM_EXPRESS_PORT", "EM Database Express Port"},
    {"PASSWORD_HEADER", "Password"},
    {"RETRY", "Retry"},
    {"USER_PSWD_CONF", "Confirm Password"},
  };

  @Override
  protected Object[][] getContents()
  {
    return s_contents;
  }
}
