/* Replacement for the outside util library's message bundle: the messages its callers read through
 * UtilResource.getMessageResource(). */
package oracle.sysman.assistants.util;

import java.util.ListResourceBundle;

public class UtilMsgList extends ListResourceBundle
{
  private static final Object[][] s_contents =
  {
    {"CONTINUE_CONFIRM", "Do you want to continue?"},
    {"INVALID_GI_ACTIVE_VERSION", "The active version of the Grid Infrastructure ({0}) is lower than the version of the database home ({1})."},
    {"PASSWORD_NOT_COMPLEX", "The password entered does not conform to the recommended standards: it should hold at least one upper case letter, one lower case letter and one digit."},
    {"PORT_NOT_VALID", "The port \"{0}\" is not valid. Specify a port number from 1 to 65535 that is not in use."},
    {"RAC_ADMIN_GUIDE_REFERENCE", "Refer to the Real Application Clusters Administration and Deployment Guide for details."},
    {"SERV_NAME_SAME_AS_DB_SERV_NAME", "The service name \"{0}\" is the same as the database service name \"{1}\". Specify a different service name."},
    {"SVC_MGMT_SUMMARY", "Manage services of the cluster database \"{0}\"."},
    {"WINDOWS_SERVICE_PASSWORD_CHECK_FAILED_DETAILS", "The password of the Windows service user could not be checked: {0}"},
    {"WINDOWS_SERVICE_PASSWORD_EMPTY", "Specify the password of the Windows service user."},
    {"WINDOWS_SERVICE_PASSWORD_INCORRECT", "The password of the Windows service user is not correct."},
  };

  @Override
  protected Object[][] getContents()
  {
    return s_contents;
  }
}
