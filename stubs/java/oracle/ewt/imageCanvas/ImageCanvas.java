/* Replacement for the outside UI toolkit's image canvas: a JLabel showing one image. */
package oracle.ewt.imageCanvas;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class ImageCanvas extends JLabel
{
  public ImageCanvas(Image image)
  {
    if (image != null)
    {
      setIcon(new ImageIcon(image));
    }
  }
}
