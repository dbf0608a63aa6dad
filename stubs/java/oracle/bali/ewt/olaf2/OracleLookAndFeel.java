/* Replacement for the outside UI toolkit's look and feel (loaded by name through UIManager.setLookAndFeel): Swing's Metal look and feel under this name. */
package oracle.bali.ewt.olaf2;

import javax.swing.plaf.metal.MetalLookAndFeel;

public class OracleLookAndFeel extends MetalLookAndFeel
{
  public String getName()
  {
    return "Oracle";
  }

  public String getID()
  {
    return "Oracle";
  }

  public String getDescription()
  {
    return "Metal look and feel standing in for the Oracle look and feel";
  }
}
