/* Replacement for the outside assistants' push button: an ewt PushButton. */
package oracle.sysman.assistants.util;

import oracle.ewt.button.PushButton;

public class PushButtonExt extends PushButton
{
  public PushButtonExt(String text)
  {
    super(text);
  }
}
