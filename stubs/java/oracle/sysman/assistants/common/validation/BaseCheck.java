/* Replacement helper for the outside validation checks: the common message bundle and result building. */
package oracle.sysman.assistants.common.validation;

import java.util.ResourceBundle;

import oracle.sysman.assistants.common.resource.ValidationResourceBundle;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTask;

abstract class BaseCheck extends ValidationTask
{
  public ResourceBundle getMessageBundle()
  {
    return ResourceBundle.getBundle(ValidationResourceBundle.class.getName());
  }

  protected ValidationResultSet result()
  {
    return new ValidationResultSet(this);
  }

  protected static String[] args(Object... values)
  {
    String[] out = new String[values.length];
    for (int i = 0; i < values.length; i++)
    {
      out[i] = String.valueOf(values[i]);
    }
    return out;
  }
}
