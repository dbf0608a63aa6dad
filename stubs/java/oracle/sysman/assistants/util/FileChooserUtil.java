/* Replacement for the outside assistants' file chooser helper: asks for a file to open or save with a JFileChooser. */
package oracle.sysman.assistants.util;

import java.awt.FileDialog;
import java.awt.Frame;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

public class FileChooserUtil
{
  private String m_directory;
  private String m_fileName;

  public FileChooserUtil()
  {
    this(null, null);
  }

  /** Starts the chooser in directory with fileName preselected (either may be null or empty). */
  public FileChooserUtil(String directory, String fileName)
  {
    m_directory = directory;
    m_fileName = fileName;
  }

  /**
   * Shows the chooser over parent and returns the chosen path, or null when cancelled.
   *
   * @param parent the owner frame
   * @param extension file extension to filter on (".htm"); empty means all files
   * @param description the filter's description
   * @param mode FileDialog.SAVE for a save dialog, otherwise an open dialog
   * @param title the dialog title; empty keeps the default
   */
  public String showFileDialog(Frame parent, String extension, String description, int mode,
                               String title)
  {
    JFileChooser chooser = new JFileChooser();
    if (m_directory != null && m_directory.length() > 0)
    {
      chooser.setCurrentDirectory(new File(m_directory));
    }
    if (m_fileName != null && m_fileName.length() > 0)
    {
      chooser.setSelectedFile(new File(chooser.getCurrentDirectory(), m_fileName));
    }
    String ext = extension == null ? "" : extension.trim();
    if (ext.startsWith("."))
    {
      ext = ext.substring(1);
    }
    if (ext.length() > 0)
    {
      String desc = description == null || description.length() == 0 ? ext : description;
      chooser.setFileFilter(new FileNameExtensionFilter(desc, ext));
    }
    if (title != null && title.length() > 0)
    {
      chooser.setDialogTitle(title);
    }
    int ret = (mode == FileDialog.SAVE) ? chooser.showSaveDialog(parent)
                                        : chooser.showOpenDialog(parent);
    if (ret != JFileChooser.APPROVE_OPTION || chooser.getSelectedFile() == null)
    {
      return null;
    }
    String path = chooser.getSelectedFile().getPath();
    if (mode == FileDialog.SAVE && ext.length() > 0
        && !path.toLowerCase().endsWith("." + ext.toLowerCase()))
    {
      path = path + "." + ext;
    }
    return path;
  }
}
