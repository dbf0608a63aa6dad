/* Replacement for the outside UI toolkit's image helper: loads an image resource through Swing. */
package oracle.ewt.graphics;

import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;

public class ImageUtils
{
  /**
   * Loads the resource named relative to the class (an absolute name starts with '/'); ImageIcon
   * waits until it is read. Returns null when there is no such resource.
   */
  public static Image getImageResource(Class<?> cls, String name)
  {
    URL url = cls.getResource(name);
    if (url == null)
    {
      return null;
    }
    return new ImageIcon(url).getImage();
  }
}
