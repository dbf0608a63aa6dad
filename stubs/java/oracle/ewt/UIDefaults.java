/* Replacement for the outside UI toolkit's look-and-feel defaults: Swing's UIDefaults that also hand out images. */
package oracle.ewt;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.UIManager;

public class UIDefaults extends javax.swing.UIDefaults
{
  public UIDefaults()
  {
    // The toolkit's alert images are the look and feel's option-pane icons.
    put("Alert.errorImage", UIManager.getIcon("OptionPane.errorIcon"));
    put("Alert.warningImage", UIManager.getIcon("OptionPane.warningIcon"));
    put("Alert.informationImage", UIManager.getIcon("OptionPane.informationIcon"));
    put("Alert.questionImage", UIManager.getIcon("OptionPane.questionIcon"));
  }

  /**
   * The value under the key as an image: an Image as is, an icon drawn into an image; null when
   * there is none. Keys not set here are looked up in Swing's UIManager.
   */
  public Image getImage(Object key)
  {
    Object value = get(key);
    if (value == null)
    {
      value = UIManager.get(key);
    }
    if (value instanceof Image)
    {
      return (Image) value;
    }
    if (value instanceof ImageIcon)
    {
      return ((ImageIcon) value).getImage();
    }
    if (value instanceof Icon)
    {
      Icon icon = (Icon) value;
      BufferedImage image = new BufferedImage(Math.max(1, icon.getIconWidth()),
                                              Math.max(1, icon.getIconHeight()),
                                              BufferedImage.TYPE_INT_ARGB);
      Graphics g = image.createGraphics();
      try
      {
        icon.paintIcon(null, g, 0, 0);
      }
      finally
      {
        g.dispose();
      }
      return image;
    }
    return null;
  }
}
