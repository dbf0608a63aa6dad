/*
 * Lays out a form for a new server pool's name, cardinality and category, and keeps the current
 * values in the m_srvPool, m_cardinality and m_category fields for other code to read. The
 * three-argument constructor seeds the fields and widgets from its arguments. After that, key
 * listeners and the combo's action listener copy the user's edits back into the fields.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.install.commons.swing.LayoutUtils;
import oracle.sysman.assistants.dbca.wizard.UIResource;

public class ServerPoolInfoPage extends JPanel implements ActionListener
{
  private GridBagLayout gbl;
  private GridBagConstraints gbc;
  
  private MultiLineLabel ServerPoolDesc;
  private JLabel srvPoolNameLabel;
  private JLabel srvCardinalityLabel;
  private JLabel categoryLabel;
  private JTextField m_srvPoolNameEdit;
  private JTextField m_srvPoolCardinality;
  
  protected JButton okButton;
  protected JButton cancelButton;
  private JPanel  srvPoolPanel;
  protected String m_srvPool;
  protected String m_cardinality;
  protected String m_category;
  
  private ResourceBundle m_uiRbundle;
  
  /**
   * This only stores the values; the text fields and combo that are already built are not updated.
   */
  public void setData(String srvPool, String cardinality, String category)
  {
    m_srvPool = srvPool;
    m_cardinality = cardinality;
    m_category = category;
  }
  
  /**
   * This constructor builds no components and leaves the resource bundle null; the value fields
   * stay null until setData is called.
   */
  public ServerPoolInfoPage()
  {
  }

  public ServerPoolInfoPage(String srvPool, String cardinality, String category)
  {
    
    // All label and description text comes from this bundle; a missing key makes getString throw
    // MissingResourceException.
    m_uiRbundle = UIResource.getUIResource().getResource();
    
    gbl = new GridBagLayout();
    gbc = new GridBagConstraints();
    setLayout(gbl);
  
    srvPoolPanel = new JPanel();
    srvPoolPanel.setLayout(new GridBagLayout());
  
    setData(srvPool, cardinality, category);
  
    String msgstr = m_uiRbundle.getString("SPECIFY_SP_DETAIL");
    ServerPoolDesc = new MultiLineLabel(WordWrapper.getTextWrapper(), msgstr);
    LayoutUtils.addComponent(ServerPoolDesc, this, 0, 0, 2, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, new Insets(15, 5, 15, 5));
  
    srvPoolNameLabel = new JLabel(m_uiRbundle.getString("NEW_SP_NAME"));
    m_srvPoolNameEdit = new JTextField(srvPool);
    m_srvPoolNameEdit.addKeyListener(new KeyAdapter()
    {
      public void keyReleased(KeyEvent e)
      {
        JTextField textField = (JTextField) e.getSource();
        // The field holds the text as of the last key release in this box: typing "pool1" sets
        // m_srvPool to "pool1" once the final key comes up.
        m_srvPool = textField.getText();
      }

      public void keyTyped(KeyEvent e)
      {
      }

      public void keyPressed(KeyEvent e)
      {
      }

    });
    srvPoolNameLabel.setLabelFor(m_srvPoolNameEdit);
    LayoutUtils.addComponent(srvPoolNameLabel, this, 0, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(5, 5, 15, 5));
    LayoutUtils.addComponent(m_srvPoolNameEdit, this, 1, 1, 2, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(0, 65, 0, 15));

    srvCardinalityLabel = new JLabel(m_uiRbundle.getString("NEW_SP_CARDINALITY"));
    m_srvPoolCardinality = new JTextField(cardinality);
    m_srvPoolCardinality.addKeyListener(new KeyAdapter()
    {
      public void keyReleased(KeyEvent e)
      {
        JTextField textField = (JTextField) e.getSource();
        // The cardinality is kept as raw text; nothing here checks that it is a number.
        m_cardinality = textField.getText();
      }

      public void keyTyped(KeyEvent e)
      {
      }

      public void keyPressed(KeyEvent e)
      {
      }

    });
    srvCardinalityLabel.setLabelFor(m_srvPoolCardinality);
    LayoutUtils.addComponent(srvCardinalityLabel, this, 0, 2, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(5, 5, 15, 5));
    LayoutUtils.addComponent(m_srvPoolCardinality, this, 1, 2, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(0, 65, 0, 15));
  
    categoryLabel = new JLabel(m_uiRbundle.getString("NEW_SP_CATEGORY"));
    @SuppressWarnings({ "rawtypes", "unchecked" })
    JComboBox comboBox = new JComboBox();
    comboBox.addItem("Normal");
    comboBox.addItem("Reader Farm");
    comboBox.addItem("Parallel Query");
    // This resets the category to Normal after setData stored the argument. setSelectedItem below
    // runs before the listener is attached, so the field is then copied from the combo's selection
    // and after that changes only when the user picks an entry.
    m_category = "Normal";
    // A non-editable combo ignores a value that is not one of its three items, so Normal, the
    // first item, stays selected.
    comboBox.setSelectedItem(category);
    m_category = (String)comboBox.getSelectedItem();
    comboBox.addActionListener(this);
    categoryLabel.setLabelFor(comboBox);
    LayoutUtils.addComponent(categoryLabel, this, 0, 3, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(5, 5, 15, 5));
    LayoutUtils.addComponent(comboBox, this, 1, 3, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(0, 65, 0, 15));
  }
  
  /**
   * Only the category combo registers this listener, so the cast to JComboBox holds for every
   * event that reaches here.
   */
  public void actionPerformed(ActionEvent e)
  {
    JComboBox cb = (JComboBox)e.getSource();
    m_category = (String)cb.getSelectedItem();
  }
}
