/*
 * Builds, at construction time, the text of an XSLT stylesheet that turns a database template XML
 * document into HTML summary tables. Each constructor picks one of two paths, a clone layout or a
 * regular layout, and the two paths differ mainly in their storage sections. Every generator
 * appends to one shared buffer, so the order of calls is the order of the output. The header step
 * must run first because it loads the resource bundle that every later step reads for its
 * localized headings. getXSL then returns the finished text.
 */
package oracle.sysman.assistants.dbca.backend.template;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.CloneDatafileAttributes;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.Template;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;

public class XSLConst
{
  /**
   * Newline fragment; the style constants below are raw HTML pieces wrapped around each localized
   * label or XSL value-of so all tables share one look.
   */
  public static final String EOF = "\n";
  public static final String TDStyle = "<TD><FONT FACE=\"ARIAL\" SIZE=\"2\">\n";
  public static final String TDStyleEnd = "</FONT></TD>\n";
  public static final String TDCenterStyle = "<TD ALIGN=\"CENTER\"><FONT FACE=\"ARIAL\" COLOR=\"#000000\" SIZE=\"2\"> \n";

  public static final String THStyle = "<TH ALIGN=\"LEFT\" BGCOLOR=\"#C0C0C0\" ><FONT FACE=\"ARIAL\" COLOR=\"#000000\" SIZE=\"2\">";
  public static final String THStyleEnd = "</FONT></TH>\n";

  public static final String tableBd = "<table BORDER=\"1\">\n";
  public static final String tableBdEnd = "</table>\n";

  public static final String titleHd = "<H4> <FONT FACE=\"ARIAL\">";
  public static final String titleHdEnd = "</FONT></H4>";

  public static final String title1Hd = "<b><FONT SIZE=\"24\" FACE=\"ARIAL\">";
  public static final String title1HdEnd = "</FONT></b>\n";
  
  public static final String subtitleHd = "<FONT FACE=\"ARIAL\" SIZE=\"2\">";
  public static final String subtitleHdEnd = "</FONT>\n";

  /**
   * Accumulates the whole stylesheet and is appended to in call order. Only the constructors drive
   * the private generators, so the content is final once construction returns.
   */
  private StringBuffer m_xsl = null;

  /**
   * Scratch holder for the localized label currently being written; it carries no meaning between
   * steps.
   */
  private String nlsString = null;
  /**
   * Stays null until generateHeaderXSL runs, so any section generator called before the header
   * would fail on its first getString.
   */
  private java.util.ResourceBundle m_rbundle = null;
  /**
   * Chooses between the clone and regular stylesheet layouts; it is fixed in the constructor.
   */
  private boolean m_isClone = true;
  private Host m_host = null;

  /**
   * Takes the clone flag and name from the host's current template and dereferences that template
   * directly, so it expects a current template to exist.
   */
  public XSLConst(Host host)
  {
    m_xsl = new StringBuffer();
    nlsString = new String();
    m_host = host;

    // The template name later becomes the resource key for the localized title and description in
    // generateHeaderXSL.
    Template template = host.getTemplateManager().getCurrentTemplate();
    m_isClone = template.isClone();
    String templateName = template.getName();

    if (m_isClone)
      generateCloneXSL(templateName);
    else
      generateXSL(templateName);
  }

  /**
   * Builds the stylesheet with the clone flag given by the caller
   * instead of the one of the current template.
   * @param cloningSource
   */
  public XSLConst(boolean cloningSource, Host host){
    m_xsl = new StringBuffer();
    nlsString = new String();

    m_host = host;

    // Unlike the other constructor, the layout follows the caller's flag even if it differs from
    // the current template's own clone setting.
    m_isClone = cloningSource;

    Template template = host.getTemplateManager().getCurrentTemplate();
    // A missing template leaves the name empty, which makes the header fall back to the XML's own
    // name and description attributes.
    String templateName = "";

    if(template != null){
      templateName = template.getName();
    }

    if (m_isClone)
      generateCloneXSL(templateName);
    else
      generateXSL(templateName);
  }

  /**
   * Loads the resource bundle into m_rbundle and writes the stylesheet prologue plus the root
   * template. The title and description come from the bundle when it has them and from the XML
   * otherwise.
   */
  private void generateHeaderXSL(String templateName)
  {
    m_rbundle = BackendResource.getBackendResource().getStringResource();
    String templateDesc = null;
    String templateTitle = null;
  
    try {
      
      ResourceBundle backendResource = BackendResource.getBackendResource()
          .getStringResource();
      // With an empty or null name both lookups are skipped, so title and description stay null
      // and both come from the XML.
      if (templateName != null && !templateName.equals("")) {
        // With host mode 4096 set, the title is INSTANCE_ADDITION formatted with the modified
        // instance name and node name. The description becomes empty rather than null, so the
        // subtitle row prints nothing instead of the XML description.
        if (m_host.isModeSet(4096)){
          String[] args = new String[2];
          args[0] = m_host.getCommonAttributes().getOPSAttributes()
              .getModifiedInstanceName();
          args[1] = m_host.getCommonAttributes().getOPSAttributes()
              .getModifiedNodeName();
          templateTitle = MessageFormat.format(backendResource.getString(
              "INSTANCE_ADDITION" ), (Object[]) args );    
          templateDesc = "";
        }
        else {
          // The key is the upper-cased name with spaces turned into underscores; for example, "My
          // Template" looks up MY_TEMPLATE and then MY_TEMPLATE_DESC.
          templateTitle = backendResource.getString(templateName.toUpperCase()
              .replace(' ', '_'));
          Trace.out("NLS:Template Name:= " + templateTitle);
          templateDesc = backendResource.getString(templateName.toUpperCase()
              .replace(' ', '_')
              + "_DESC");
          Trace.out("Template Description:= " + templateDesc);
        }
      }
    } catch (MissingResourceException mrex) {
      // use template name and description from xml instead
    }

    m_xsl.append("<?xml version = '1.0'?>\n");
    m_xsl.append("<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">\n");
    // This root template matches DatabaseTemplate and ends with apply-templates, so each child
    // element is rendered by a template that later steps append.
    m_xsl.append("<xsl:template match = \"DatabaseTemplate\" >\n");
    m_xsl.append("<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">\n");
    m_xsl.append("<tr align=\"center\"> <td align=\"center\">");
    m_xsl.append(XSLConst.title1Hd);
    // A title that is blank after trimming is treated like a missing one, whereas the description
    // below falls back only when it is null.
    if(templateTitle == null || templateTitle.trim().equals("")){
      m_xsl.append("<xsl:value-of select=\"@name\"/> \n");
    }
    else
      m_xsl.append(templateTitle + "\n");
    m_xsl.append(XSLConst.title1HdEnd);
    m_xsl.append("</td> </tr>");
    m_xsl.append("<tr align=\"center\"> <td align=\"center\">");
    m_xsl.append(XSLConst.subtitleHd);
    if(templateName == null || templateName.equals("")||templateDesc==null)
      m_xsl.append("<xsl:value-of select=\"@description\"/> \n");
    else
      m_xsl.append(templateDesc + "\n");
    m_xsl.append(XSLConst.subtitleHdEnd);
    m_xsl.append("</td> </tr>");
    m_xsl.append("</table>\n");
    m_xsl.append("<xsl:apply-templates/>\n");
    m_xsl.append("</xsl:template>\n");
  }

  /**
   * Regular layout. It runs the header, the common options, the init parameters, then one
   * StorageAttributes template holding the control file, tablespace, datafile and redo log tables,
   * and finally closes the stylesheet.
   */
  private void generateXSL(String templateName)
  {
    generateHeaderXSL(templateName);
    generateCommonXSL();
    // These empty templates make Variables and CustomScripts produce no output; without them
    // XSLT's built-in rules would copy their text into the page.
    m_xsl.append("<xsl:template match = \"Variables\" >\n");
    m_xsl.append("</xsl:template>\n");    
    m_xsl.append("<xsl:template match = \"CustomScripts\" >\n");
    m_xsl.append("</xsl:template>\n");

    if ( (m_host != null) && (m_host.isOPS()) ) {
        generateOPSInitParmXSL();
    }
    else { 
        generateInitParmXSL();
    }

    // This template stays open while the following storage steps add their tables, none of which
    // open templates of their own, and it is closed just before the stylesheet ends.
    m_xsl.append("<xsl:template match= \"StorageAttributes\" > \n");
    // The control file table is left out when host mode 4096 is set or the init parameters report
    // OMF mode.
    if( !(m_host.isModeSet(4096) || m_host.getInitParamAttributes().isOMFMode()) )
      generateCtrlfileParmXSL();
    generateTbSpaceParmXSL();
    generateDatafileParmXSL();      

  if( ( m_host != null ) && ( m_host.isOPS() ) ){
      // The UNDO_MANAGEMENT parameter is fetched here only to be traced; the cluster redo table
      // that follows does not use it.
      Trace.out("XSLConst->generateXSL: value of undomgmt = "+m_host.getInitParamAttributes().getUndoManagement());
      InitParamAttributes initParamAttr = m_host.getInitParamAttributes();
      DBParameter dbParam = initParamAttr.getDBParameter( "UNDO_MANAGEMENT" );
      Trace.out("XSLConst->generateXSL: dbParmeter value of undomgmt = "+dbParam.getStringValue());
      generateOPSRedoLogParmXSL();
  }else { 
      generateRedoLogParmXSL();
  }

    m_xsl.append("</xsl:template> \n");
    m_xsl.append("</xsl:stylesheet> \n");
  }

  /**
   * Returns the text built by the constructor; every call gives the same stylesheet.
   */
  public String getXSL()
  {
    return m_xsl.toString();
  }

  /**
   * Writes the CommonAttributes template as a two-column table of every database option known to
   * the step manager and whether it is selected. The rows are filled from the host's current state
   * when the stylesheet is built, not from the XML.
   */
  private void generateCommonXSL()
    {
      // For Instance mode we do not need to display common options page
      if (m_host.isOPS() && m_host.isModeSet(4096))
	return;
      
        // On the early return above no CommonAttributes template is emitted, so that element falls
        // to XSLT's built-in rules.
        m_xsl.append("<xsl:template match = \"CommonAttributes\" >\n");

        nlsString = m_rbundle.getString("COMMON_OPTIONS");
        m_xsl.append(XSLConst.titleHd + nlsString + XSLConst.titleHdEnd );
        m_xsl.append(XSLConst.tableBd);

	nlsString = m_rbundle.getString("OPTION_NAME");
        m_xsl.append(XSLConst.THStyle + nlsString + XSLConst.THStyleEnd);

        nlsString = m_rbundle.getString("SELECTED");
        m_xsl.append(XSLConst.THStyle + nlsString + XSLConst.THStyleEnd);

 	m_xsl.append("<tbody>\n");

	DBOptionAttributes optionAttr = m_host.getDBOptionAttributes();
	DatabaseOption[] options = m_host.getStepManager().getAllOptions();
	
	for(int i = 0; i < options.length; i++)
	  {
	    // if Database Consolidation, don't display the SAMPLE_SCHEMA row
	    if( m_host.getCommonAttributes().isEnableDBConsolidation()&&options[i].getID().toString().equals("SAMPLE_SCHEMA")) continue;
	    	
	    m_xsl.append("<tr> \n");
	    m_xsl.append(XSLConst.TDStyle);
	    m_xsl.append(options[i].getName());  
	    m_xsl.append(XSLConst.TDStyleEnd);
	    m_xsl.append(XSLConst.TDCenterStyle); 
	    // The selection result is appended in its string form straight into the cell.
	    m_xsl.append(optionAttr.isOptionSelected(options[i].getID()));
	    m_xsl.append(XSLConst.TDStyleEnd);
	    m_xsl.append("</tr> \n");
	  }
	
        m_xsl.append("</tbody> \n");
        m_xsl.append(XSLConst.tableBdEnd);
        m_xsl.append("</xsl:template> \n");
    }

  /**
   * Same option table as generateCommonXSL but with no early return, so the clone layout always
   * gets the common options section.
   */
  private void generateCloneCommonXSL()
  {
      m_xsl.append("<xsl:template match = \"CommonAttributes\" >\n");

      nlsString = m_rbundle.getString("COMMON_OPTIONS");
      m_xsl.append(XSLConst.titleHd + nlsString + XSLConst.titleHdEnd );
      m_xsl.append(XSLConst.tableBd);

      nlsString = m_rbundle.getString("OPTION_NAME");
      m_xsl.append(XSLConst.THStyle + nlsString + XSLConst.THStyleEnd);

      nlsString = m_rbundle.getString("SELECTED");
      m_xsl.append(XSLConst.THStyle + nlsString + XSLConst.THStyleEnd);

      m_xsl.append("<tbody>\n");

      DBOptionAttributes optionAttr = m_host.getDBOptionAttributes();
      DatabaseOption[] options = m_host.getStepManager().getAllOptions();

      for(int i = 0; i < options.length; i++)
      {
          // if Database Consolidation, don't display the SAMPLE_SCHEMA row
          if( m_host.getCommonAttributes().isEnableDBConsolidation()&&options[i].getID().toString().equals("SAMPLE_SCHEMA")) continue;
          
          m_xsl.append("<tr> \n");
          m_xsl.append(XSLConst.TDStyle);
          m_xsl.append(options[i].getName());  
          m_xsl.append(XSLConst.TDStyleEnd);
          m_xsl.append(XSLConst.TDCenterStyle); 
          m_xsl.append(optionAttr.isOptionSelected(options[i].getID()));
          m_xsl.append(XSLConst.TDStyleEnd);
          m_xsl.append("</tr> \n");
      }

      m_xsl.append("</tbody> \n");
      m_xsl.append(XSLConst.tableBdEnd);
      m_xsl.append("</xsl:template> \n");
    }

  /**
   * Writes the InitParamAttributes template with two tables. The first lists every
   * InitParams/initParam element sorted by name, with value and unit joined in one cell. The
   * second holds the database and national character sets taken from the host, not from the XML.
   */
  private void generateInitParmXSL()
    {
      m_xsl.append("<xsl:template match = \"InitParamAttributes\" >\n");

      nlsString = m_rbundle.getString("INITIAL_OPTIONS");
      m_xsl.append(XSLConst.titleHd + nlsString + XSLConst.titleHdEnd );
      m_xsl.append(XSLConst.tableBd);

      nlsString = m_rbundle.getString("PARAM_NAME");
      m_xsl.append(XSLConst.THStyle + nlsString + XSLConst.THStyleEnd);

      nlsString = m_rbundle.getString("VALUE");
      m_xsl.append(XSLConst.THStyle + nlsString + XSLConst.THStyleEnd);

      m_xsl.append("<tbody>\n");
      m_xsl.append("<xsl:for-each select=\"InitParams/initParam\"> \n");
      m_xsl.append("<xsl:sort select=\"@name\"/> \n");
      m_xsl.append("<tr> \n");
      m_xsl.append(XSLConst.TDStyle);
      m_xsl.append("<xsl:value-of select=\"@name\"/> \n");  
      m_xsl.append(XSLConst.TDStyleEnd);
      m_xsl.append(XSLConst.TDCenterStyle); 
      m_xsl.append("<xsl:value-of select=\"@value\"/> \n");
      m_xsl.append("<xsl:value-of select=\"@unit\"/> \n");
      m_xsl.append(XSLConst.TDStyleEnd);
      m_xsl.append("</tr> \n");
      m_xsl.append("</xsl:for-each> \n");
      m_xsl.append("</tbody> \n");
      m_xsl.append(XSLConst.tableBdEnd);

      nlsString = m_rbundle.getString("CHAR_SETS");
      m_xsl.append(XSLConst.titleHd + nlsString + XSLConst.titleHdEnd );
      m_xsl.append(XSLConst.tableBd);

      nlsString = m_rbundle.getString("PARAM_NAME");
      m_xsl.append(XSLConst.THStyle + nlsString + XSLConst.THStyleEnd);

      nlsString = m_rbundle.getString("VALUE");
      m_xsl.append(XSLConst.THStyle + nlsString + XSLConst.THStyleEnd);

      m_xsl.append("<tbody>\n");

      m_xsl.append("<tr> \n");
      m_xsl.append(XSLConst.TDStyle);
      nlsString = m_rbundle.getString("DB_CHAR_SET");
      m_xsl.append(nlsString);
      m_xsl.append(XSLConst.TDStyleEnd);
      m_xsl.append(XSLConst.TDCenterStyle); 
      // Inserted as literal text when the stylesheet is built, so every transform shows the host's
      // value whatever the XML holds.
      m_xsl.append(m_host.getInitParamAttributes().getCharacterSet() + "\n");
      m_xsl.append(XSLConst.TDStyleEnd);
      m_xsl.append("</tr> \n");

      m_xsl.append("<tr> \n");
      m_xsl.append(XSLConst.TDStyle);
      nlsString = m_rbundle.getString("N_CHAR_SET");
      m_xsl.append(nlsString);
      m_xsl.append(XSLConst.TDStyleEnd);
      m_xsl.append(XSLConst.TDCenterStyle); 
      m_xsl.append(m_host.getInitParamAttributes().getNationalCharacterSet() + "\n");
      m_xsl.append(XSLConst.TDStyleEnd);
      m_xsl.append("</tr> \n");

      m_xsl.append("</tbody> \n");
      m_xsl.append(XSLConst.tableBdEnd);
      m_xsl.append("</xsl:template> \n");
    }

  /**
   * Emits only a table with no template of its own, so it must be called while the
   * StorageAttributes template is open. Each ControlfileAttributes/image row shows the filepath
   * and name attributes in one cell.
   */
  private void generateCtrlfileParmXSL()
    {

      nlsString = m_rbundle.getString("CONTROL_FILES");
      m_xsl.append(XSLConst.titleHd + nlsString + XSLConst.titleHdEnd );
      m_xsl.append(XSLConst.tableBd);

      nlsString = m_rbundle.getString("CONTROLFILE");
      m_xsl.append(XSLConst.THStyle + nlsString + XSLConst.THStyleEnd);

      m_xsl.append("<tbody> \n");
      m_xsl.append("<xsl:for-each select=\"ControlfileAttributes/image\"> \n");
      m_xsl.append("<tr> \n");
      m_xsl.append(XSLConst.TDStyle);
      m_xsl.append("<xsl:value-of select=\"@filepath\"/> \n");  
      m_xsl.append("<xsl:value-of select=\"@name\"/> \n");  
      m_xsl.append(XSLConst.TDStyleEnd);
      m_xsl.append("</tr> \n");
      m_xsl.append("</xsl:for-each> \n");
      m_xsl.append("</tbody> \n");

      m_xsl.append(XSLConst.tableBdEnd);
    }

  /**
   * Emits the tablespace table for the open StorageAttributes template, one row per
   * TablespaceAttributes element sorted by id, with name, type and extent management columns.
   */
  private void generateTbSpaceParmXSL()
    {
      nlsString = m_rbundle.getString("TABLESPACES");
      m_xsl.append(XSLConst.titleHd + nlsString + XSLConst.titleHdEnd );
      m_xsl.append(XSLConst.tableBd);

      nlsString = m_rbundle.getString("NAME");
      m_xsl.append(XSLConst.THStyle + nlsString + XSLConst.THStyleEnd);

      nlsString = m_rbundle.getString("TYPE");
      m_xsl.append(XSLConst.THStyle + nlsString + XSLConst.THStyleEnd);

      nlsString = m_rbundle.getString("EXTENT_MANAGEMENT");
      m_xsl.append(XSLConst.THStyle + nlsString + XSLConst.THStyleEnd);

      m_xsl.append("<tbody> \n");
      m_xsl.append("<xsl:for-each select=\"TablespaceAttributes\"> \n");
      m_xsl.append("<xsl:sort select=\"@id\"/> \n");
      m_xsl.append("<tr> \n");
      m_xsl.append(XSLConst.TDStyle);
      m_xsl.append("<xsl:value-of select=\"@id\"/> \n");  
      m_xsl.append(XSLConst.TDStyleEnd);
      m_xsl.append(XSLConst.TDStyle);     
      // undoflag holds ", UNDO" when the undo child is 'true' and is empty otherwise. For example,
      // temporary='false' with undo='true' renders PERMANENT, UNDO, and a temporary value that is
      // neither 'true' nor 'false' leaves the cell empty.
      m_xsl.append("<xsl:variable name=\"undoflag\"> \n");
      m_xsl.append("<xsl:if test=\"./undo='true'\"> \n");
      m_xsl.append(", UNDO");
      m_xsl.append("</xsl:if> \n");
      m_xsl.append("</xsl:variable> \n");      
      m_xsl.append("<xsl:choose> \n");
      m_xsl.append("<xsl:when test=\"./temporary='true'\"> \n");
	  m_xsl.append("TEMPORARY<xsl:value-of select=\"$undoflag\" />\n");;
      m_xsl.append("</xsl:when> \n");
      m_xsl.append("<xsl:when test=\"./temporary='false'\"> \n");
      m_xsl.append("PERMANENT<xsl:value-of select=\"$undoflag\" />\n");;
      m_xsl.append("</xsl:when> \n");
      m_xsl.append("</xsl:choose> \n");      
      m_xsl.append(XSLConst.TDStyleEnd);
      m_xsl.append(XSLConst.TDStyle);  
      // The local child is rendered as LOCAL when it contains true and DICTIONARY when it contains
      // false.
      replaceNode("local", "LOCAL", "DICTIONARY");
      m_xsl.append(XSLConst.TDStyleEnd);
      m_xsl.append("</tr> \n");
      m_xsl.append("</xsl:for-each> \n");
      m_xsl.append("</tbody> \n");
      m_xsl.append(XSLConst.tableBdEnd);
    }

  /**
   * Emits the datafile table for the open StorageAttributes template, one row per
   * DatafileAttributes element sorted by its tablespace child, showing name, tablespace and size.
   */
  private void generateDatafileParmXSL()
    {
      nlsString = m_rbundle.getString("DATA_FILES");
      m_xsl.append(XSLConst.titleHd + nlsString + XSLConst.titleHdEnd );
      m_xsl.append(XSLConst.tableBd);

      nlsString = m_rbundle.getString("NAME");
      m_xsl.append(XSLConst.THStyle + nlsString + XSLConst.THStyleEnd);

      nlsString = m_rbundle.getString("TABLESPACE");
      m_xsl.append(XSLConst.THStyle + nlsString + XSLConst.THStyleEnd);

      nlsString = m_rbundle.getString("SIZE_M");
      m_xsl.append(XSLConst.THStyle + nlsString + XSLConst.THStyleEnd);

      // OMF is judged here by whether db_create_file_dest is included, not by isOMFMode as in the
      // other storage steps.
      boolean isOMFDB = m_host.getInitParamAttributes().getDBParameter("db_create_file_dest").isInclude();

      m_xsl.append("<tbody> \n");
      m_xsl.append("<xsl:for-each select=\"DatafileAttributes\"> \n");
      m_xsl.append("<xsl:sort select=\"tablespace\"/> \n");
      m_xsl.append("<tr> \n");
      m_xsl.append(XSLConst.TDStyle);
      if(isOMFDB)
      {
        // Every row gets the same literal <OMF> name. The brackets are escaped so the stylesheet
        // stays well-formed and the page shows them as text.
        m_xsl.append("&lt;OMF&gt;\n");      
      }
      else
      {
        m_xsl.append("<xsl:value-of select=\"@id\"/> \n");  
      }
      m_xsl.append(XSLConst.TDStyleEnd);
      m_xsl.append(XSLConst.TDStyle);
      m_xsl.append("<xsl:value-of select=\"tablespace\"/> \n");  
      m_xsl.append(XSLConst.TDStyleEnd);
      m_xsl.append(XSLConst.TDStyle);
      m_xsl.append("<xsl:value-of select=\"size\"/> \n");  
      m_xsl.append(XSLConst.TDStyleEnd);
      m_xsl.append("</tr> \n");
      m_xsl.append("</xsl:for-each> \n");
      m_xsl.append("</tbody> \n");

      m_xsl.append(XSLConst.tableBdEnd);
    }

  /**
   * Emits the redo log table for the open StorageAttributes template, one row per
   * RedoLogGroupAttributes element showing its id attribute and fileSize child.
   */
  private void generateRedoLogParmXSL()
    {
      nlsString = m_rbundle.getString("REDO_LOG_GROUPS");
      m_xsl.append(XSLConst.titleHd + nlsString + XSLConst.titleHdEnd );
      m_xsl.append(XSLConst.tableBd);

      nlsString = m_rbundle.getString("GROUP");
      m_xsl.append(XSLConst.THStyle + nlsString + XSLConst.THStyleEnd);

      nlsString = m_rbundle.getString("SIZE_K");
      m_xsl.append(XSLConst.THStyle + nlsString + XSLConst.THStyleEnd);


      m_xsl.append("<tbody> \n");
      m_xsl.append("<xsl:for-each select=\"RedoLogGroupAttributes\"> \n");
      m_xsl.append("<tr> \n");
      m_xsl.append(XSLConst.TDStyle);
      m_xsl.append("<xsl:value-of select=\"@id\"/> \n");  
      m_xsl.append(XSLConst.TDStyleEnd);
      m_xsl.append(XSLConst.TDStyle);
      m_xsl.append("<xsl:value-of select=\"fileSize\"/>");      
      m_xsl.append(XSLConst.TDStyleEnd);
      m_xsl.append("</tr> \n");
      m_xsl.append("</xsl:for-each> \n");
      m_xsl.append("</tbody> \n");

      m_xsl.append(XSLConst.tableBdEnd);
    }

  /**
   * Writes an xsl:choose that prints newTStr when the text of the orgNode child contains 'true'
   * and newFStr when it contains 'false'. The test is a substring match and the first true branch
   * wins; when neither matches, nothing is printed.
   */
  private void replaceNode(String orgNode, String newTStr, String newFStr)
    {
      m_xsl.append("<xsl:choose> \n");
	  // For orgNode "local" this produces the test contains(local/text(), 'true').
	  m_xsl.append("<xsl:when test=\"contains("+orgNode+"/text(), 'true')\"> " + "\n");
	  m_xsl.append(newTStr + "\n");
	  m_xsl.append("</xsl:when> \n");
	  m_xsl.append("<xsl:when test=\"contains("+orgNode+"/text(), 'false')\"> " + "\n");
	  m_xsl.append(newFStr + "\n");
	  m_xsl.append("</xsl:when> \n");
	  m_xsl.append("</xsl:choose> \n");
    }

  /**
   * Clone layout. It has the same header, init parameter and empty Variables/CustomScripts
   * templates as generateXSL, but its storage template lists datafiles first, then control files,
   * then redo logs, and it has no tablespace table.
   */
  private void generateCloneXSL(String templateName)
    {
    generateHeaderXSL(templateName);

    // The clone common table is written even when host mode 4096 is set.
    generateCloneCommonXSL();

    m_xsl.append("<xsl:template match = \"Variables\" >\n");
    m_xsl.append("</xsl:template>\n");    
    m_xsl.append("<xsl:template match = \"CustomScripts\" >\n");
    m_xsl.append("</xsl:template>\n");    

    if ( (m_host != null) && (m_host.isOPS()) ) {
      generateOPSInitParmXSL();
    }
    else { 
     generateInitParmXSL();
    }
    
    m_xsl.append("<xsl:template match= \"StorageAttributes\" > \n");
    // The datafile table reads DataFiles, TempFiles and the host's transportable datafiles, while
    // the control file and redo tables below reuse the regular element paths.
    generateCloneDatafileParmXSL();

    // Only OMF mode hides the control files here; mode 4096 is not checked as it is in
    // generateXSL.
    if(!m_host.getInitParamAttributes().isOMFMode())
      generateCtrlfileParmXSL();

     if ( (m_host != null) && (m_host.isOPS()) ) {
      generateOPSRedoLogParmXSL();
     } else {
      generateRedoLogParmXSL();
     }

    m_xsl.append("</xsl:template> \n");
    m_xsl.append("</xsl:stylesheet> \n");
    }

  /**
   * Control file table that reads the text of each Controlfiles/Name element. Like the other
   * storage steps, it needs an open template to sit in.
   */
  private void generateCloneCtrlfileParmXSL()
    {
      nlsString = m_rbundle.getString("CONTROL_FILES");
      m_xsl.append(XSLConst.titleHd + nlsString + XSLConst.titleHdEnd );
      m_xsl.append(XSLConst.tableBd);

      nlsString = m_rbundle.getString("CONTROLFILE");
      m_xsl.append(XSLConst.THStyle + nlsString + XSLConst.THStyleEnd);

      m_xsl.append("<tbody> \n");
      m_xsl.append("<xsl:for-each select=\"Controlfiles/Name\"> \n");
      m_xsl.append("<tr> \n");
      m_xsl.append(XSLConst.TDStyle);
      m_xsl.append("<xsl:value-of select=\".\"/> \n");  
      m_xsl.append(XSLConst.TDStyleEnd);
      m_xsl.append("</tr> \n");
      m_xsl.append("</xsl:for-each> \n");
      m_xsl.append("</tbody> \n");

      m_xsl.append(XSLConst.tableBdEnd);
    }

  /**
   * Writes one table for the open StorageAttributes template with three row groups: DataFiles/Name
   * elements, then TempFiles/Name elements, then the host's transportable datafiles.
   */
  private void generateCloneDatafileParmXSL()
    {
    nlsString = m_rbundle.getString("DATA_FILES");
    m_xsl.append(XSLConst.titleHd + nlsString + XSLConst.titleHdEnd );
    m_xsl.append(XSLConst.tableBd);

    nlsString = m_rbundle.getString("NAME");
    m_xsl.append(XSLConst.THStyle + nlsString + XSLConst.THStyleEnd);

    nlsString = m_rbundle.getString("TABLESPACE");
    m_xsl.append(XSLConst.THStyle + nlsString + XSLConst.THStyleEnd);

    nlsString = m_rbundle.getString("SIZE_M");
    m_xsl.append(XSLConst.THStyle + nlsString + XSLConst.THStyleEnd);

    m_xsl.append("<tbody> \n");
    m_xsl.append("<xsl:for-each select=\"DataFiles/Name\"> \n");
    m_xsl.append("<tr> \n");
    m_xsl.append(XSLConst.TDStyle);
    // Outside OMF mode the element's own text is the file name. In OMF mode the name cell shows
    // OMF_, the Tablespace attribute and then _DATAFILE, all between escaped angle brackets.
    if(!m_host.getInitParamAttributes().isOMFMode())
      m_xsl.append("<xsl:value-of select=\".\"/> \n");  
    else
    {
      m_xsl.append("&lt;OMF_");
      m_xsl.append("<xsl:value-of select=\"@Tablespace\"/> \n");  
      m_xsl.append("_DATAFILE&gt;");
    }
    m_xsl.append(XSLConst.TDStyleEnd);
    m_xsl.append(XSLConst.TDStyle);
    m_xsl.append("<xsl:value-of select=\"@Tablespace\"/> \n");  
    m_xsl.append(XSLConst.TDStyleEnd);
    m_xsl.append(XSLConst.TDStyle);
    m_xsl.append("<xsl:value-of select=\"@Size\"/> \n");  
    m_xsl.append(XSLConst.TDStyleEnd);
    m_xsl.append("</tr> \n");
    m_xsl.append("</xsl:for-each> \n");
    m_xsl.append("<xsl:for-each select=\"TempFiles/Name\"> \n");
    m_xsl.append("<tr> \n");
    m_xsl.append(XSLConst.TDStyle);
    // Temp files follow the same rule but end their OMF placeholder with _TEMPFILE.
    if(!m_host.getInitParamAttributes().isOMFMode())
      m_xsl.append("<xsl:value-of select=\".\"/> \n");  
    else
    {
      m_xsl.append("&lt;OMF_");
      m_xsl.append("<xsl:value-of select=\"@Tablespace\"/> \n");  
      m_xsl.append("_TEMPFILE&gt;");
    }
    m_xsl.append(XSLConst.TDStyleEnd);
    m_xsl.append(XSLConst.TDStyle);
    m_xsl.append("<xsl:value-of select=\"@Tablespace\"/> \n");  
    m_xsl.append(XSLConst.TDStyleEnd);
    m_xsl.append(XSLConst.TDStyle);
    m_xsl.append("<xsl:value-of select=\"@Size\"/> \n");  
    m_xsl.append(XSLConst.TDStyleEnd);
    m_xsl.append("</tr> \n");
    m_xsl.append("</xsl:for-each> \n");

      // These rows are fixed text taken from the host's clone attributes when the stylesheet is
      // built, in vector order. They appear in every transform after the XML-driven rows, inside
      // the same tbody.
      for(int i = 0; i < m_host.getCloneAttributes().m_transportableDatafiles.size(); i++)
    {
        CloneDatafileAttributes dAttr = m_host.getCloneAttributes().m_transportableDatafiles.elementAt(i);

        m_xsl.append("<tr> \n");
        m_xsl.append(XSLConst.TDStyle);
        m_xsl.append( dAttr.getName() );  
        m_xsl.append(XSLConst.TDStyleEnd);
        m_xsl.append(XSLConst.TDStyle);
        m_xsl.append( dAttr.m_tblSpace );  
        m_xsl.append(XSLConst.TDStyleEnd);
        m_xsl.append(XSLConst.TDStyle);
        m_xsl.append( dAttr.m_size );  
        m_xsl.append(XSLConst.TDStyleEnd);
        m_xsl.append("</tr> \n");
    }

    m_xsl.append("</tbody> \n");
    m_xsl.append(XSLConst.tableBdEnd);
    }

  /**
   * Redo log table that reads each RedoLogGroups/Group element's id and size attributes.
   */
  private void generateCloneRedoLogParmXSL()
    {
    nlsString = m_rbundle.getString("REDO_LOG_GROUPS");
    m_xsl.append(XSLConst.titleHd + nlsString + XSLConst.titleHdEnd );
    m_xsl.append(XSLConst.tableBd);

    nlsString = m_rbundle.getString("GROUP");
    m_xsl.append(XSLConst.THStyle + nlsString + XSLConst.THStyleEnd);

    nlsString = m_rbundle.getString("SIZE_K");
    m_xsl.append(XSLConst.THStyle + nlsString + XSLConst.THStyleEnd);

    m_xsl.append("<tbody> \n");
    m_xsl.append("<xsl:for-each select=\"RedoLogGroups/Group\"> \n");
    m_xsl.append("<tr> \n");
    m_xsl.append(XSLConst.TDStyle);
    m_xsl.append("<xsl:value-of select=\"@id\"/> \n");  
    m_xsl.append(XSLConst.TDStyleEnd);
    m_xsl.append(XSLConst.TDStyle);
    m_xsl.append("<xsl:value-of select=\"@size\"/> \n");  
    m_xsl.append(XSLConst.TDStyleEnd);
    m_xsl.append("</tr> \n");
    m_xsl.append("</xsl:for-each> \n");
    m_xsl.append("</tbody> \n");

    m_xsl.append(XSLConst.tableBdEnd);
    }


  /**
   * Cluster version of the init parameter table. It adds a leading instance column and drops the
   * character set table.
   */
  private void generateOPSInitParmXSL()
    {
      m_xsl.append("<xsl:template match = \"InitParamAttributes\" >\n");

      nlsString = m_rbundle.getString("INITIAL_OPTIONS");
      m_xsl.append(XSLConst.titleHd + nlsString + XSLConst.titleHdEnd );
      m_xsl.append(XSLConst.tableBd);

      nlsString = m_rbundle.getString("INSTANCE");
      m_xsl.append(XSLConst.THStyle + nlsString + XSLConst.THStyleEnd);

      nlsString = m_rbundle.getString("PARAM_NAME");
      m_xsl.append(XSLConst.THStyle + nlsString + XSLConst.THStyleEnd);

      nlsString = m_rbundle.getString("VALUE");
      m_xsl.append(XSLConst.THStyle + nlsString + XSLConst.THStyleEnd);

      m_xsl.append("<tbody>\n");
      m_xsl.append("<xsl:for-each select=\"InitParams/initParam\"> \n");
      // Parameters are sorted by instance first, then by name. Those without an instance get a key
      // that starts with the fixed separator, so they all sort together.
      m_xsl.append("<xsl:sort select=\"concat(@instance,'aaaaaaaa',@name)\"/> \n");
      m_xsl.append("<tr> \n");
      m_xsl.append(XSLConst.TDStyle);
      m_xsl.append("<xsl:choose> \n");
      // A parameter with no instance attribute gets a blank instance cell.
      m_xsl.append("<xsl:when test=\"not(@instance)\"> \n");
      m_xsl.append(" \n");
      m_xsl.append("</xsl:when> \n");
      m_xsl.append("<xsl:otherwise> \n");
      m_xsl.append("<xsl:value-of select=\"@instance\"/> \n");
      m_xsl.append("</xsl:otherwise> \n");
      m_xsl.append("</xsl:choose> \n");
      m_xsl.append(XSLConst.TDStyleEnd);     
      m_xsl.append(XSLConst.TDStyle);
      m_xsl.append("<xsl:value-of select=\"@name\"/> \n");  
      m_xsl.append(XSLConst.TDStyleEnd);
      m_xsl.append(XSLConst.TDCenterStyle); 
      m_xsl.append("<xsl:value-of select=\"@value\"/> \n");
      m_xsl.append("<xsl:value-of select=\"@unit\"/> \n");
      m_xsl.append(XSLConst.TDStyleEnd);
      m_xsl.append("</tr> \n");
      m_xsl.append("</xsl:for-each> \n");
      m_xsl.append("</tbody> \n");
      m_xsl.append(XSLConst.tableBdEnd);
      m_xsl.append("</xsl:template> \n");
    }


   /**
    * Cluster version of the redo log table. It adds a column for each group's Thread child after
    * id and fileSize.
    */
   private void generateOPSRedoLogParmXSL()
    {
      nlsString = m_rbundle.getString("REDO_LOG_GROUPS");
      m_xsl.append(XSLConst.titleHd + nlsString + XSLConst.titleHdEnd );
      m_xsl.append(XSLConst.tableBd);

      nlsString = m_rbundle.getString("GROUP");
      m_xsl.append(XSLConst.THStyle + nlsString + XSLConst.THStyleEnd);

      nlsString = m_rbundle.getString("SIZE_K");
      m_xsl.append(XSLConst.THStyle + nlsString + XSLConst.THStyleEnd);

      nlsString = m_rbundle.getString("THREAD");
      m_xsl.append(XSLConst.THStyle + nlsString + XSLConst.THStyleEnd);

      m_xsl.append("<tbody> \n");
      m_xsl.append("<xsl:for-each select=\"RedoLogGroupAttributes\"> \n");
      m_xsl.append("<tr> \n");
      m_xsl.append(XSLConst.TDStyle);
      m_xsl.append("<xsl:value-of select=\"@id\"/> \n");
      m_xsl.append(XSLConst.TDStyleEnd);
      m_xsl.append(XSLConst.TDStyle);
      m_xsl.append("<xsl:value-of select=\"fileSize\"/>");
      m_xsl.append(XSLConst.TDStyleEnd);
      m_xsl.append(XSLConst.TDStyle);
      m_xsl.append("<xsl:value-of select=\"Thread\"/> \n");
      m_xsl.append(XSLConst.TDStyleEnd);
      m_xsl.append("</tr> \n");
      m_xsl.append("</xsl:for-each> \n");
      m_xsl.append("</tbody> \n");

      m_xsl.append(XSLConst.tableBdEnd);

    }

}
