/*
 * Shows how memory is split between SGA and PGA and their total, all in megabytes, in read-only
 * fields. The constructor sets a fixed size, lays out the rows from the given MemParams, centres
 * the window over its parent and processes mnemonics; showDialog makes it visible and the Close
 * button disposes it. In automatic mode both fields show the automatic label and the total is the
 * supplied memory target rather than SGA plus PGA.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import oracle.bali.ewt.button.ButtonBar;
import oracle.bali.ewt.util.WindowUtils;
import oracle.ewt.EwtComponent;
import oracle.ewt.painter.LinePainter;
import oracle.sysman.assistants.dbca.backend.MemParams;
import oracle.sysman.assistants.dbca.wizard.UIResource;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.storage.StorageEntity;
import oracle.sysman.assistants.util.wizard.MnemonicDialog;
import oracle.sysman.assistants.util.wizard.MnemonicUtils;

public class SGADistributionDialog extends MnemonicDialog implements ActionListener
{
   /**
    * Kept as a field so actionPerformed can tell Close events apart from any other source.
    */
   private JButton m_closeButton;

   public SGADistributionDialog(Frame parent, MemParams params, boolean bAuto, int memTarget)
   {
      super(parent, true);
      // The dialog is not packed, so centring below uses this fixed 350 by 200 size.
      setSize(350,200);
      onCreate(params, bAuto, memTarget);
      WindowUtils.centerWindow(this, parent);
      MnemonicUtils.processMnemonic(this);
   }

   private void onCreate(MemParams params, boolean bAuto, int memTarget)
   {
      ResourceBundle rbundle = UIResource.getUIResource().getResource();
      GridBagLayout gbl = new GridBagLayout();
      GridBagConstraints gbc = new GridBagConstraints();
      this.setLayout(gbl);
      this.setTitle(rbundle.getString("SGA_DIST_DLG_TITLE"));
      
      // A value of -1 is treated as unset and leaves 0 in the field and in the total.
      long sga = 0;
      long pga = 0;
      
      JLabel sgaLabel = new JLabel(rbundle.getString("SGA"));
      // Bytes become megabytes by integer division, e.g. 268435456 gives 256 and 1572864 gives 1,
      // the fraction being dropped.
      if (params.sga != -1)
         sga = params.sga/(1024*1024);
      JTextField sgaText = new JTextField(Long.toString(sga));
      sgaText.setHorizontalAlignment(SwingConstants.RIGHT);
      // The number is still computed in automatic mode; only the shown text changes to the
      // automatic label.
      if (bAuto)
         sgaText.setText(rbundle.getString("AUTOMATIC"));
      sgaText.setEditable(false);
      sgaText.setColumns(9);
      sgaLabel.setLabelFor(sgaText);
      // Label and value get width 1 each; the unit label below gets width 0, the value of
      // GridBagConstraints.REMAINDER, so it ends the row and the next label starts a new one.
      Layout.AddComponent(sgaLabel, this, gbl, gbc, 0, GridBagConstraints.WEST, -1, -1, // (col, anchor, maxcol, maxrow)
                          1, 1, 0.0, 0.0, // (width, height, weightx, weighty)
                          new Insets(10, 10, 0, 0));
      Layout.AddComponent(sgaText, this, gbl, gbc, 2, GridBagConstraints.WEST,
                          -1, -1, // (col, anchor, maxcol, maxrow)
                          1, 1, 0.0, 0.0, // (width, height, weightx, weighty)
                          new Insets(10, 10, 0, 0));
      JLabel sgaUnit = new JLabel(StorageEntity.MBYTES.stringValue());
      // Weightx 1.0 on the unit label takes the spare width, keeping label, value and unit packed
      // to the left.
      Layout.AddComponent(sgaUnit, this, gbl, gbc, 0, GridBagConstraints.WEST, -1, -1, // (col, anchor, maxcol, maxrow)
                          0, 1, 1.0, 0.0, // (width, height, weightx, weighty)
                          new Insets(10, 10, 0, 0));
      
      JLabel pgaLabel = new JLabel(rbundle.getString("PGA"));
      if (params.pga != -1)
         pga = params.pga/(1024*1024);
      JTextField pgaText = new JTextField(Long.toString(pga));
      pgaText.setHorizontalAlignment(SwingConstants.RIGHT);
      if (bAuto)
         pgaText.setText(rbundle.getString("AUTOMATIC"));
      pgaText.setEditable(false);
      pgaText.setColumns(9);
      pgaLabel.setLabelFor(pgaText);
      Layout.AddComponent(pgaLabel, this, gbl, gbc, 0, GridBagConstraints.WEST, -1, -1, // (col, anchor, maxcol, maxrow)
                          1, 1, 0.0, 0.0, // (width, height, weightx, weighty)
                          new Insets(10, 10, 0, 0));
      Layout.AddComponent(pgaText, this, gbl, gbc, 2, GridBagConstraints.WEST,
                          -1, -1, // (col, anchor, maxcol, maxrow)
                          1, 1, 0.0, 0.0, // (width, height, weightx, weighty)
                          new Insets(10, 10, 0, 0));
      JLabel pgaUnit = new JLabel(StorageEntity.MBYTES.stringValue());
      Layout.AddComponent(pgaUnit, this, gbl, gbc, 0, GridBagConstraints.WEST, -1, -1, // (col, anchor, maxcol, maxrow)
                          0, 1, 1.0, 0.0, // (width, height, weightx, weighty)
                          new Insets(10, 10, 0, 0));
      // Horizontal rule between the two memory rows and the total, spanning the rest of the row
      // with a right inset of 10.
      EwtComponent line = new EwtComponent();
      line.setFill(new LinePainter(true, true));
      Layout.AddComponent(line, this, gbl, gbc, 2, GridBagConstraints.WEST, -1, -1, // (col, anchor, maxcol, maxrow)
                          0, 1, 1.0, 0.0, // (width, height, weightx, weighty)
                          new Insets(10, 10, 0, 10));
      JLabel totalMemoryLabel = new JLabel(rbundle.getString("TOTAL_MEM"));
      Layout.AddComponent(totalMemoryLabel, this, gbl, gbc, 0, GridBagConstraints.WEST, -1, -1, // (col, anchor, maxcol, maxrow)
                          1, 1, 0.0, 0.0, // (width, height, weightx, weighty)
                          new Insets(10, 10, 0, 0));
      long totalMemory = 0;
      // In automatic mode memTarget is shown unconverted beside the MB label, so it must already
      // be in megabytes; otherwise the two rounded values are added, e.g. 512 and 128 give 640.
      if (bAuto)
         totalMemory = memTarget;
      else
         totalMemory = sga + pga;
      JLabel totalMemoryText = new JLabel(Long.toString(totalMemory));
      totalMemoryText.setHorizontalAlignment(SwingConstants.RIGHT);
      Layout.AddComponent(totalMemoryText, this, gbl, gbc, 2, GridBagConstraints.WEST,
                          -1, -1, // (col, anchor, maxcol, maxrow)
                          1, 1, 0.0, 0.0, // (width, height, weightx, weighty)
                          new Insets(10, 10, 0, 0));
      JLabel totalMemoryUnit = new JLabel(StorageEntity.MBYTES.stringValue());
      Layout.AddComponent(totalMemoryUnit, this, gbl, gbc, 0, GridBagConstraints.WEST, -1, -1, // (col, anchor, maxcol, maxrow)
                          0, 1, 0.0, 0.0, // (width, height, weightx, weighty)
                          new Insets(10, 10, 0, 0));
      m_closeButton = new JButton(rbundle.getString("CLOSE_BUTTON"));
      m_closeButton.addActionListener(this);
      ButtonBar buttonBar = new ButtonBar();
      buttonBar.add(m_closeButton);
      // The button bar sits in its own row, anchored south with a wider top inset to set it apart
      // from the figures.
      Layout.AddComponent(buttonBar, this, gbl, gbc, 0, GridBagConstraints.SOUTH, // (col, anchor)
                          -1, -1, // (maxcol, maxrow)
                          0, 1, // (width, height)
                          1.0, 0.0, // (weightx, weighty)
                          new Insets(20, 10, 10, 0));
      
   }

   public void showDialog()
   {
      // Shows the dialog that the constructor has already built and centred; no values are
      // recomputed here.
      setVisible(true);
   }

   public void actionPerformed(ActionEvent event)
   {
      // Close is the only button with this listener; the source check keeps any other event from
      // disposing the dialog.
      if (event.getSource() == m_closeButton)
         dispose();
   }
}
