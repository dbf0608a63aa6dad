/* Replacement for the outside installer-commons list of status messages (validation results): an
 * ordered list over the JDK's ArrayList. */
package oracle.install.commons.util;

import java.util.ArrayList;

public class StatusMessages<T> extends ArrayList<T>
{
  private static final long serialVersionUID = 1L;

  public StatusMessages()
  {
    super();
  }
}
