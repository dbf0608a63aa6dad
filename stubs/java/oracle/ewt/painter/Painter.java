/* Replacement for the outside UI toolkit's painter: here a Swing Border, so it can frame a component or fill it. */
package oracle.ewt.painter;

import javax.swing.border.Border;

public interface Painter extends Border
{
}
