/*
 * Swing panel for choosing the database character set, national character set, NLS language and
 * NLS territory, storing each choice in the shared InitParamAttributes of the InteractiveHost
 * instance. Three radio buttons in one group select the default character set, AL32UTF8, or an
 * entry from a list; that list and a "recommended only" check box sit in a sub-panel built lazily
 * by getCharListPanel. The combo boxes show "CODE - display name" text, and each handler maps the
 * selected index back to a code through arrays filled in the same order. The constructor must
 * build the sub-panel, load the lists and then run initialize, and it registers the combo
 * listeners last so the initial selections are not written back.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.i18n.util.OraDisplayLocaleInfo;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.swing.TogglePane;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.dbca.wizard.UIResource;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.wizard.DescriptiveRadioButton;

public class InitParamsCharacterSetPage extends JPanel implements ItemListener {
    JRadioButton m_defaultRadio;

    JRadioButton m_UTFRadio;

    JRadioButton m_charSetListRadio;

    ButtonGroup m_charSetGroup;

    MultiLineLabel mlUnicodeDesc;

    MultiLineLabel mlDefaultDesc;

    JPanel charSetListPan;

    JLabel lbldbCharSet, lblNtnlCharSet, lblDefLang, lblDefTerritory;

    JComboBox m_charSetChoice, m_nationalCharSetChoice, m_nlsLangChoice,
            m_nlsTerritoryChoice;

    JCheckBox m_recommendedCheck;

    Host m_host = InteractiveHost.getInstance();

    public static final String DEFAULT_NLS_LANG = "AMERICAN";

    public static final String DEFAULT_NLS_TERRITORY = "AMERICA";

    ResourceBundle m_uiRbundle;

    /**
     * Row 0 holds character set codes and row 1 the matching display text; index i in both rows
     * matches item i of m_charSetChoice, and loadCharacterSets rebuilds all three together.
     */
    String[][] m_displayCharSet = (String[][])null;

    /**
     * Row 1 holds the texts shown in m_nlsLangChoice; row 0 holds the value written to
     * "nls_language" for the item at the same index.
     */
    String[][] m_nlsLang = (String[][])null;

    /**
     * Row 1 holds the texts shown in m_nlsTerritoryChoice; row 0 holds the value written to
     * "nls_territory" for the item at the same index.
     */
    String[][] m_nlsTerritory = (String[][])null;

    /**
     * Codes in the same order as the items of m_nationalCharSetChoice, so a selected index maps
     * straight back to its code.
     */
    String[] m_nationalCharSet = null;

    public InitParamsCharacterSetPage() 
    {
        setLayout(new GridBagLayout());
        InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();

        m_charSetGroup = new ButtonGroup();
        m_uiRbundle = UIResource.getUIResource().getResource();

        // load the required values for populating fields
        String[] values = new String[1];
        // One-element array reused as MessageFormat arguments: first the default character set for
        // its note, then AL32UTF8 for the Unicode texts.
        values[0] = initParamAttrib.getDefaultCharset();

        // The Object[] cast passes the array as the argument list itself, so {0} receives the
        // character set name.
        String defDesc = MessageFormat.format(m_uiRbundle
                .getString("DEFAULT_CHAR_SET_NOTE"), (Object[])values);
        mlDefaultDesc = new MultiLineLabel(WordWrapper.getTextWrapper(),
                defDesc);

        m_defaultRadio = new DescriptiveRadioButton(m_uiRbundle
                .getString("USE_DEFAULT_CHAR_SET"), mlDefaultDesc);

        // to show the Unicode description
        values[0] = "AL32UTF8";
        String utfCharSet = MessageFormat.format(m_uiRbundle
                .getString("USE_UNICODE_CHAR_SET"), (Object[])values);
        String uniDesc = MessageFormat.format(m_uiRbundle
                .getString("UNICODE_CHAR_SET_NOTE"), (Object[])values);
        mlUnicodeDesc = new MultiLineLabel(WordWrapper.getTextWrapper(),
                uniDesc);

        m_UTFRadio = new DescriptiveRadioButton(utfCharSet, mlUnicodeDesc);

        m_charSetListRadio = new JRadioButton(m_uiRbundle
                .getString("CHAR_SET_LIST"));

        m_charSetGroup.add(m_defaultRadio);
        m_charSetGroup.add(m_UTFRadio);
        m_charSetGroup.add(m_charSetListRadio);
        // The default radio starts selected; no listener is attached yet, so nothing is written
        // here.
        m_defaultRadio.setSelected(true);

        // Add Radio buttons & labels to this Panel
        LayoutUtils.addComponent(new TogglePane(m_defaultRadio, mlDefaultDesc),
                this, 0, 0, 2, 1, GridBagConstraints.BOTH,
                GridBagConstraints.NORTHWEST, 1.0, 0.0);

        LayoutUtils.addComponent(new TogglePane(m_UTFRadio, mlUnicodeDesc),
                this, 0, 2, 2, 1, GridBagConstraints.BOTH,
                GridBagConstraints.NORTHWEST, 1.0, 0.0);

        // add the charset radio here
        LayoutUtils.addComponent(m_charSetListRadio, this, 0, 4, 2, 1,
                GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
                1.0, 0.0);

        // add the charSet panel to this panel
        LayoutUtils.addComponent(getCharListPanel(), this, 0, 5, 2, 1,
                GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
                1.0, 0.0);

        lblNtnlCharSet = new JLabel(m_uiRbundle
                .getString("NATIONAL_CHARCTER_SET"));
        lblDefLang = new JLabel(m_uiRbundle.getString("NLS_LANGUAGE_LABEL"));
        lblDefTerritory = new JLabel(m_uiRbundle
                .getString("NLS_TERRITORY_LABEL"));

        m_nationalCharSetChoice = new JComboBox();
        m_nlsLangChoice = new JComboBox();
        m_nlsTerritoryChoice = new JComboBox();

        lblNtnlCharSet.setLabelFor(m_nationalCharSetChoice);
        lblDefLang.setLabelFor(m_nlsLangChoice);
        lblDefTerritory.setLabelFor(m_nlsTerritoryChoice);

        LayoutUtils.addComponent(lblNtnlCharSet, this, 0, 6, 1, 1,
                GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1.0,
                0.0);
        LayoutUtils.addComponent(m_nationalCharSetChoice, this, 1, 6, 1, 1,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0,
                0.0);
        LayoutUtils.addComponent(lblDefLang, this, 0, 7, 1, 1,
                GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1.0,
                0.0);
        LayoutUtils.addComponent(m_nlsLangChoice, this, 1, 7, 1, 1,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0,
                0.0);
        LayoutUtils.addComponent(lblDefTerritory, this, 0, 8, 1, 1,
                GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1.0,
                0.0);
        LayoutUtils.addComponent(m_nlsTerritoryChoice, this, 1, 8, 1, 1,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0,
                0.0);

        LayoutUtils.addComponent(Box.createGlue(), this, 0, 9, 2, 1,
                GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0,
                1.0);
        // Radio listeners go on before initialize, so when initialize selects the UTF or list
        // radio the handler runs onCharSetChoiceChanged and stores the character set.
        m_charSetListRadio.addItemListener(this);
        m_defaultRadio.addItemListener(this);
        m_UTFRadio.addItemListener(this);
        loadInitialData();
        initialize();

        // Combo listeners are added only after the initial selections, so loading does not
        // overwrite nls_language, nls_territory or the national character set.
        m_nationalCharSetChoice.addItemListener(this);
        m_nlsLangChoice.addItemListener(this);
        m_nlsTerritoryChoice.addItemListener(this);
        m_charSetChoice.addItemListener(this);
        // The prototype string fixes the combo's preferred width, so it stays the same when
        // loadCharacterSets swaps between the short and the full list.
        m_charSetChoice.setPrototypeDisplayValue("xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx");
    }

    /**
     * Needs m_recommendedCheck and m_charSetChoice, which getCharListPanel created during layout.
     * Ticking the box fires its listener, which loads the recommended list, and the call below
     * loads it again; all combos are filled here before initialize selects items by text.
     */
    private void loadInitialData() 
    {
        InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();

        // First populate the Choice fields from host

        m_recommendedCheck.setSelected(true);
        loadCharacterSets(true);
        m_nationalCharSet = initParamAttrib.getNationalCharacterSetList();
        m_nlsLang = initParamAttrib.getAllLanguage();
        m_nlsTerritory = initParamAttrib.getAllTerritory();

        OraDisplayLocaleInfo od = OraDisplayLocaleInfo.getInstance(Locale
                .getDefault());

        for (int i = 0; i < m_nationalCharSet.length; i++)
            m_nationalCharSetChoice.addItem(m_nationalCharSet[i] + " - "
                    + od.getDisplayCharacterSet(m_nationalCharSet[i]));

        // Only row 1 is shown; onNlsLangChoiceChanged reads row 0 at the same index, so both rows
        // must have the same length and order.
        for (int i = 0; i < m_nlsLang[1].length; i++)
            m_nlsLangChoice.addItem(m_nlsLang[1][i]);

        for (int i = 0; i < m_nlsTerritory[1].length; i++)
            m_nlsTerritoryChoice.addItem(m_nlsTerritory[1][i]);

    }

    /**
     * Rebuilds the list from the recommended or the full set. Each array entry is set before its
     * addItem, because adding the first item selects it, and once m_charSetChoice has its
     * listener, onCharSetChoiceChanged may read m_displayCharSet[0] at that index straight away.
     */
    private void loadCharacterSets(boolean bRecommended) 
    {
        InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
        OraDisplayLocaleInfo od = OraDisplayLocaleInfo.getInstance(Locale
                .getDefault());

        String[] charSet = null;
        if (bRecommended)
            charSet = initParamAttrib.getRecommendedCharacterSetList();
        else
            charSet = initParamAttrib.getCharacterSetList();

        m_displayCharSet = new String[2][charSet.length];

        m_charSetChoice.removeAllItems();

        for (int i = 0; i < charSet.length; i++) 
        {
            m_displayCharSet[0][i] = charSet[i];
            m_displayCharSet[1][i] = charSet[i] + " - "
                    + od.getDisplayCharacterSet(charSet[i]);
            m_charSetChoice.addItem(charSet[i] + " - "
                    + od.getDisplayCharacterSet(charSet[i]));
        }
    }

    /**
     * Mirrors the current attributes into the widgets. AL32UTF8 is selected in the list first, so
     * it stays the list choice unless a listed current set replaces it below. The radio is chosen
     * in order: a current set equal to the default wins even when that default is AL32UTF8, then
     * AL32UTF8, else the list radio.
     */
    protected void initialize() 
    {
        InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
        String defCharSet = initParamAttrib.getDefaultCharset();
        String curCharSet = initParamAttrib.getCharacterSet();
        String curNationalCharSet = initParamAttrib.getNationalCharacterSet();
        OraDisplayLocaleInfo od = OraDisplayLocaleInfo.getInstance(Locale
                .getDefault());

        // set AL32UTF8 initially in charSet Choice
        m_charSetChoice.setSelectedItem("AL32UTF8 - "
                + od.getDisplayCharacterSet("AL32UTF8"));

        m_nationalCharSetChoice.setSelectedItem(curNationalCharSet + " - "
                + od.getDisplayCharacterSet(curNationalCharSet));

        if (curCharSet.equals(defCharSet)) 
        {
            m_defaultRadio.setSelected(true);
            m_charSetChoice.setEnabled(false);
            m_recommendedCheck.setEnabled(false);
        } 
        else if (curCharSet.equals("AL32UTF8")) 
        {
            m_UTFRadio.setSelected(true);
            m_charSetChoice.setEnabled(false);
            m_recommendedCheck.setEnabled(false);
        } 
        else 
        {
            // check if the charset is in the recommended list.
            String[] recList = initParamAttrib.getRecommendedCharacterSetList();

            boolean containsCharSet = false;

            // Case-insensitive search; a null or empty recommended list counts as not found.
            if ((recList != null) && (recList.length > 0)) 
            {
                for (String s : recList) 
                {
                    if (s.equalsIgnoreCase(curCharSet)) 
                    {
                        containsCharSet = true;
                        break;
                    }
                }
            }
            // A set missing from the recommended list forces the full list and unticks the box;
            // unticking also fires the box listener, which loads the full list once more.
            if (!containsCharSet) 
            {
                loadCharacterSets(false);
                m_recommendedCheck.setSelected(false);
            } 
            else
                m_recommendedCheck.setSelected(true);

            m_recommendedCheck.setEnabled(true);
            // Selection is by text, so it only takes effect when the string matches the "CODE -
            // name" form built in loadCharacterSets.
            m_charSetChoice.setSelectedItem(curCharSet + " - "
                    + od.getDisplayCharacterSet(curCharSet));
            // Selecting the list radio fires its listener, which enables the controls and writes
            // the selected code through onCharSetChoiceChanged.
            m_charSetListRadio.setSelected(true);
            m_charSetChoice.setEnabled(true);
        }

        // set the values for all NLS stuff
        String defaultLanguage = "";

        // Uses the parameter's own value when it is included, else the attributes' default
        // language.
        if (initParamAttrib.getDBParameter("nls_language")
                .isInclude())
            defaultLanguage = initParamAttrib.getDBParameter(
                    "nls_language").getStringValue();
        else
            defaultLanguage = initParamAttrib.getDefaultNationalLanguage();

        // Selects by display name; if no item has exactly that text, the selection is unchanged.
        m_nlsLangChoice.setSelectedItem(od.getDisplayLanguage(defaultLanguage));
        DBParameter param = initParamAttrib
                .getDBParameter("nls_language");
        // The parameter is written only for a language other than AMERICAN; for AMERICAN it keeps
        // whatever value it already held.
        if (!("AMERICAN".equals(defaultLanguage)))
            param.setValue(defaultLanguage);

        String defaultTerritory = "";
        if (initParamAttrib.getDBParameter("nls_territory")
                .isInclude())
            defaultTerritory = initParamAttrib.getDBParameter(
                    "nls_territory").getStringValue();
        else
            defaultTerritory = initParamAttrib.getDefaultNationalTerritory();

        m_nlsTerritoryChoice.setSelectedItem(od
                .getDisplayTerritory(defaultTerritory));
        param = initParamAttrib.getDBParameter("nls_territory");

        // Same rule as for the language: AMERICA leaves nls_territory as it was.
        if (!("AMERICA".equals(defaultTerritory)))
            param.setValue(defaultTerritory);
    }

    /**
     * Builds the sub-panel on the first call and returns the same one afterwards, so its combo and
     * check box are created exactly once. The check box listener is attached here, before
     * loadInitialData ticks the box.
     */
    private JPanel getCharListPanel()
    {
        if (charSetListPan == null) 
        {
            charSetListPan = new JPanel();
            charSetListPan.setLayout(new GridBagLayout());

            lbldbCharSet = new JLabel(m_uiRbundle.getString("CHARCTER_SET"));
            m_charSetChoice = new JComboBox();
            m_recommendedCheck = new JCheckBox(m_uiRbundle
                    .getString("SHOW_RECOMMENDED_CHARSET_ONLY"));
            lbldbCharSet.setLabelFor(m_charSetChoice);

            LayoutUtils.addComponent(lbldbCharSet, charSetListPan, 0, 0, 1, 1,
                    GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0,
                    0.0, new Insets(0, 0, 0, 0));

            LayoutUtils.addComponent(m_charSetChoice, charSetListPan, 1, 0, 1,
                    1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
                    1.0, 0.0);

            LayoutUtils.addComponent(m_recommendedCheck, charSetListPan, 1, 1,
                    1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                    1.0, 0.0);

            m_recommendedCheck.addItemListener(this);
        }
        return charSetListPan;
    }

    /**
     * Radios fire on both selection and deselection, so each branch checks isSelected and only the
     * newly chosen radio writes a character set; deselecting the list radio just disables its
     * controls.
     */
    @Override
    public void itemStateChanged(ItemEvent event) 
    {
        // Toggling the box swaps the list contents between the recommended and the full set.
        if (event.getSource() == m_recommendedCheck)
            loadCharacterSets(m_recommendedCheck.isSelected());
        else if (event.getSource() == m_charSetListRadio) 
        {
            if (this.m_charSetListRadio.isSelected()) 
            {
                m_charSetChoice.setEnabled(true);
                m_recommendedCheck.setEnabled(true);
                onCharSetChoiceChanged();
            } 
            else 
            {
                m_charSetChoice.setEnabled(false);
                m_recommendedCheck.setEnabled(false);
            }
        } 
        else if (event.getSource() == m_UTFRadio) 
        {
            if (m_UTFRadio.isSelected())
                onCharSetChoiceChanged();
        } 
        else if (event.getSource() == m_defaultRadio) 
        {
            if (m_defaultRadio.isSelected())
                onCharSetChoiceChanged();
        } 
        else if (event.getSource() == m_nationalCharSetChoice)
            onNCharSetChoiceChanged();
        else if (event.getSource() == m_charSetChoice)
            onCharSetChoiceChanged();
        else if (event.getSource() == m_nlsLangChoice)
            onNlsLangChoiceChanged();
        else if (event.getSource() == m_nlsTerritoryChoice)
            onNlsTerritoryChoiceChanged();
    }

    private void onNlsLangChoiceChanged() 
    {
        DBParameter langParam = m_host.getInitParamAttributes().getDBParameter(
                "nls_language");
        // Maps the combo index to row 0. For example, index 3 writes m_nlsLang[0][3].
        langParam.setValue(m_nlsLang[0][m_nlsLangChoice.getSelectedIndex()]);
    }

    private void onNlsTerritoryChoiceChanged() 
    {
        DBParameter territoryParam = m_host.getInitParamAttributes()
                .getDBParameter("nls_territory");
        territoryParam.setValue(m_nlsTerritory[0][m_nlsTerritoryChoice
                .getSelectedIndex()]);
    }

    /**
     * Writes the character set implied by the selected radio: the default set, AL32UTF8, or the
     * code behind the list selection. With an empty list, nothing is written.
     */
    private void onCharSetChoiceChanged() 
    {
        InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();

        if (m_defaultRadio.isSelected()) 
        {
            m_charSetChoice.setEnabled(false);
            initParamAttrib.setCharacterSet(initParamAttrib.getDefaultCharset());
        } 
        else if (m_UTFRadio.isSelected()) 
        {
            m_charSetChoice.setEnabled(false);
            initParamAttrib.setCharacterSet("AL32UTF8");
        } 
        else 
        {
            m_charSetChoice.setEnabled(true);
            if (m_charSetChoice.getItemCount() > 0) 
            {
                String selCharSet = m_displayCharSet[0][m_charSetChoice
                        .getSelectedIndex()];
                initParamAttrib.setCharacterSet(selCharSet);
            }
        }
    }

    /**
     * Stores the code at the selected index, leaving out the display name shown in the combo.
     */
    private void onNCharSetChoiceChanged() 
    {
        InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
        initParamAttrib
                .setNationalCharacterSet(m_nationalCharSet[m_nationalCharSetChoice
                        .getSelectedIndex()]);
    }
}
