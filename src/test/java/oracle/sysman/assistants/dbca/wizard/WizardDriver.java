package oracle.sysman.assistants.dbca.wizard;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Drives the wizard in its own JVM by its components, as a user would:
 * {@code WizardDriver <main class> <its args> -- <action>...}. Actions:
 * {@code page=T} waits for the step titled T; {@code text=L=V} fills the field after the label L;
 * {@code select=L=V} picks V in the list after the label L; {@code row=T} picks the table row holding T; {@code tab=T} shows the tab T;
 * {@code click=B} clicks the button B of the wizard; {@code dialog=B} clicks B in the dialog that shows
 * (printing its texts, a table's first column too); {@code dump} prints the showing texts. Each line printed starts with "driver:".
 */
public final class WizardDriver
{
  private static final long WAIT_MS = 240000;

  public static void main(String[] args) throws Exception
  {
    int sep = Arrays.asList(args).indexOf("--");
    String[] mainArgs = Arrays.copyOfRange(args, 1, sep);
    new Thread(() ->
    {
      try
      {
        Class.forName(args[0]).getMethod("main", String[].class).invoke(null, (Object) mainArgs);
      }
      catch (ReflectiveOperationException e)
      {
        e.printStackTrace();
      }
    }).start();
    for (String action : Arrays.copyOfRange(args, sep + 1, args.length))
    {
      System.out.println("driver: " + action);
      String[] a = action.split("=", 3);
      switch (a[0])
      {
        case "page" -> waitFor(() -> frame() != null && frame().getTitle().endsWith(a[1]) ? "" : null, action);
        case "text" -> onEdt(() -> leave((JTextComponent) after(a[1], JTextComponent.class), a[2]));
        case "select" -> onEdt(() -> ((JComboBox<?>) after(a[1], JComboBox.class)).setSelectedItem(a[2]));
        case "row" -> onEdt(() -> selectRow(a[1]));
        case "tab" -> onEdt(() -> components(frame()).stream().filter(c -> c instanceof JTabbedPane).map(c -> (JTabbedPane) c)
          .filter(t -> t.indexOfTab(a[1]) >= 0).findFirst().ifPresent(t -> t.setSelectedIndex(t.indexOfTab(a[1]))));
        case "click" ->
        {
          AbstractButton b = (AbstractButton) waitFor(() -> button(frame(), a[1]), action);
          SwingUtilities.invokeLater(b::doClick);
        }
        case "dialog" -> dialog(a[1]);
        case "wait" -> Thread.sleep(Long.parseLong(a[1]));
        case "dump" -> onEdt(() -> Arrays.stream(Window.getWindows()).filter(Window::isShowing)
          .forEach(w -> System.out.println("driver: " + texts(w))));
        default -> throw new IllegalArgumentException(action);
      }
    }
    Thread.sleep(WAIT_MS);
    System.out.println("driver: the wizard did not end");
    System.exit(2);
  }

  interface Probe
  {
    Object get();
  }

  private static Object waitFor(Probe probe, String what) throws Exception
  {
    long end = System.currentTimeMillis() + WAIT_MS;
    while (System.currentTimeMillis() < end)
    {
      AtomicReference<Object> found = new AtomicReference<Object>();
      SwingUtilities.invokeAndWait(() -> found.set(probe.get()));
      if (found.get() != null)
      {
        Thread.sleep(300);
        return found.get();
      }
      Thread.sleep(200);
    }
    System.out.println("driver: gave up waiting for " + what + "; showing: " + texts(frame()));
    System.exit(3);
    return null;
  }

  private static void onEdt(Runnable r) throws Exception
  {
    SwingUtilities.invokeAndWait(r);
    Thread.sleep(300);
  }

  private static Frame frame()
  {
    for (Frame f : Frame.getFrames())
      if (f.isShowing())
        return f;
    return null;
  }

  private static void dialog(String buttonText) throws Exception
  {
    JDialog d = (JDialog) waitFor(() ->
    {
      for (Window w : Window.getWindows())
        if (w instanceof JDialog && w.isShowing() && button(w, buttonText) != null)
          return w;
      return null;
    }, "a dialog with " + buttonText);
    System.out.println("driver: dialog says " + texts(d));
    SwingUtilities.invokeLater(() -> button(d, buttonText).doClick());
    Thread.sleep(300);
  }

  private static List<Component> components(Container root)
  {
    List<Component> all = new ArrayList<Component>();
    for (Component c : root.getComponents())
    {
      if (!c.isShowing())
        continue;
      all.add(c);
      if (c instanceof Container)
        all.addAll(components((Container) c));
    }
    return all;
  }

  private static AbstractButton button(Container root, String text)
  {
    for (Component c : components(root))
      if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()) && c.isEnabled())
        return (AbstractButton) c;
    return null;
  }

  /** The first component of the kind after the label whose text starts with label. */
  private static Component after(String label, Class<?> kind)
  {
    boolean seen = false;
    for (Component c : components(frame()))
    {
      if (c instanceof JLabel && String.valueOf(((JLabel) c).getText()).replace("&", "").startsWith(label))
        seen = true;
      else if (seen && kind.isInstance(c))
        return c;
    }
    throw new IllegalStateException("no field after " + label + " in " + texts(frame()));
  }

  /** Types the text into the field and leaves it, as the user's tab to the next field would. */
  private static void leave(JTextComponent field, String text)
  {
    field.setText(text);
    for (java.awt.event.FocusListener l : field.getFocusListeners())
      l.focusLost(new java.awt.event.FocusEvent(field, java.awt.event.FocusEvent.FOCUS_LOST));
  }

  private static void selectRow(String text)
  {
    for (Component c : components(frame()))
      if (c instanceof JTable)
      {
        JTable t = (JTable) c;
        for (int r = 0; r < t.getRowCount(); r++)
          for (int col = 0; col < t.getColumnCount(); col++)
            if (text.equals(String.valueOf(t.getValueAt(r, col))))
            {
              t.setRowSelectionInterval(r, r);
              return;
            }
      }
    throw new IllegalStateException("no row " + text);
  }

  private static String texts(Container root)
  {
    StringBuilder b = new StringBuilder(root == null ? "" : root instanceof Frame ? ((Frame) root).getTitle() : "");
    if (root != null)
      for (Component c : components(root))
      {
        String t = c instanceof JLabel ? ((JLabel) c).getText()
          : c instanceof AbstractButton && !(c.getParent() instanceof JComboBox) ? "[" + ((AbstractButton) c).getText() + "]"
          : c instanceof JTextComponent ? "<" + ((JTextComponent) c).getText().replaceAll("<[^>]*>|\\s+", " ").trim() + ">"
          : c instanceof JComboBox ? "{" + ((JComboBox<?>) c).getSelectedItem() + "}"
          : c instanceof JTable table ? java.util.stream.IntStream.range(0, table.getRowCount()).mapToObj(r -> "(" + table.getValueAt(r, 0) + ")").reduce("", String::concat) : null;
        if (t != null && !t.isBlank())
          b.append(" | ").append(t);
      }
    return b.toString();
  }
}
