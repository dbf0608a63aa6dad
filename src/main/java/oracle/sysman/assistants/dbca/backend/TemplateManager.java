/*
 * Finds the template files under a templates folder, tracks which one is current and which one was
 * last loaded, and loads the current one into a Host. Loading validates the file against a schema
 * and then SAX-parses it. Element handlers collect beans during the parse, and getParsedAttributes
 * adjusts those beans from command-line arguments before storing them in the Host's storage and
 * init-parameter attributes. In the other direction, the document builders call each handler's
 * createElement in a fixed order under a DatabaseTemplate root, and saveXMlDocument writes the
 * result as UTF-8. Other methods relocate control files, datafiles, redo members, the password
 * file and the spfile, or delete a template along with its unshared backup files. The template
 * list, the current and loaded indexes, the jar file name and the CDB flag are state shared across
 * these calls.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.template.CloneDatafileHandler;
import oracle.sysman.assistants.dbca.backend.template.CloneTempfileHandler;
import oracle.sysman.assistants.dbca.backend.template.CommonHandler;
import oracle.sysman.assistants.dbca.backend.template.ControlFileHandler;
import oracle.sysman.assistants.dbca.backend.template.DatafileCloneHandler;
import oracle.sysman.assistants.dbca.backend.template.DatafileHandler;
import oracle.sysman.assistants.dbca.backend.template.InitParamHandler;
import oracle.sysman.assistants.dbca.backend.template.PluggableDatabaseHandler;
import oracle.sysman.assistants.dbca.backend.template.RedoLogGroupHandler;
import oracle.sysman.assistants.dbca.backend.template.RollbackSegmentHandler;
import oracle.sysman.assistants.dbca.backend.template.ScriptHandler;
import oracle.sysman.assistants.dbca.backend.template.TablespaceHandler;
import oracle.sysman.assistants.dbca.backend.template.TemplateLauncher;
import oracle.sysman.assistants.dbca.backend.template.VariableHandler;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.StringUtil;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;
import oracle.sysman.assistants.util.storage.CloneDataFileAttributes;
import oracle.sysman.assistants.util.storage.CloneDatabaseBean;
import oracle.sysman.assistants.util.storage.CloneTempfileAttributes;
import oracle.sysman.assistants.util.storage.ControlFile;
import oracle.sysman.assistants.util.storage.ControlFileBean;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;
import oracle.sysman.assistants.util.storage.RedoFile;
import oracle.sysman.assistants.util.storage.RedoLogGroupBean;
import oracle.sysman.assistants.util.storage.RollbackSegmentBean;
import oracle.sysman.assistants.util.storage.StorageDatafileBean;
import oracle.sysman.assistants.util.storage.StorageEntity;
import oracle.sysman.assistants.util.storage.StorageTablespaceBean;
import oracle.sysman.assistants.util.xmlParsing.ParseManager;
import oracle.sysman.assistants.util.xmlParsing.XMLUtils;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.SAXParser;
import oracle.xml.parser.v2.XMLAttr;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.SAXException;

/**
 * Acts as its own Comparator so fillTemplateList can sort templates by display name with
 * Collections.sort(m_templates, this); compare casts both arguments to Template, so it only suits
 * lists of templates.
 */
@SuppressWarnings( { "unchecked" })
public class TemplateManager implements Comparator
{
  /*------------------------------------------------------------------------
   constants 
   ------------------------------------------------------------------------*/
  public static final String TEMPLATES_FOLDER       = "assistants"
                                                      + CommonAttributes.FILE_SEPARATOR
                                                      + "dbca"
                                                      + CommonAttributes.FILE_SEPARATOR
                                                      + "templates";

  // fillTemplateList keeps only directory entries ending in this extension or in
  // CLONE_TEMPLATE_EXT; every other file in the folder is ignored.
  public static final String DEF_TEMPLATE_EXT       = ".dbt";
  public static final String CLONE_TEMPLATE_EXT     = ".dbc";
  public static final String CLONE_DATA_FILE_JAR_EXT= ".dfb";
  
  // Attribute name for the description on the DatabaseTemplate root; the instance-addition
  // document always writes it as an empty string.
  public static final String TEMPLATE_DESCRIPTION   = "description";
  public static final String TEMPLATE_NAME          = "name";
  // Charset used for reading templates in every parse method and for writing them in
  // saveXMlDocument, so saved and loaded files agree on encoding.
  public static final String UTF8                   = "UTF-8";

  //Current Template version value
  public static final String TEMPLATE_VERSION_VALUE = "12.1.0.2.0";
  // Name of the root attribute that carries TEMPLATE_VERSION_VALUE in each document this class
  // builds.
  public static final String TEMPLATE_VERSION       = "version";

  // Bit flags for getTemplates; ALL_TEMPLATES is DEF_TEMPLATES | CLONE_TEMPLATES (1 | 2 = 3), but
  // getTemplates compares with ==, so only these three exact values are recognised.
  public static final int DEF_TEMPLATES   = 0x1;

  public static final int CLONE_TEMPLATES = 0x2;

  public static final int ALL_TEMPLATES   = 0x3;

  // Home directory under which the templates folder is resolved in the constructor.
  private String m_oracleHome;

  // Index into m_templates of the selected template, or -1 when none is selected; every
  // setCurrentTemplate* call resets it to -1 before searching.
  private int    m_currentTemplate     = -1;

  // Index of the template whose contents were last loaded successfully into a Host;
  // loadCurrentTemplate skips reloading while it equals m_currentTemplate.
  private int    m_loadedTemplate      = -1;

  // Stays null until fillTemplateList runs on first use; getTemplates(ALL_TEMPLATES) hands out
  // this same list object.
  private ArrayList m_templates;

  // Full jar path of the clone data file, read from the last parsed clone template and still
  // holding unreplaced variables; deleteTemplate deletes jar files only when this is set.
  private String m_dataFileName        = null;

  private CommandLineArguments m_cmdArgs;

  // File name skipped by fillTemplateList in custom-create and interactive modes, so that template
  // is listed only in the remaining modes.
  private final String RMAN_TEMPLATE = "Recovery_Catalog_Database.dbc";

  // Resource path loaded through the system class loader; its values are matched against template
  // names to find message IDs.
  private static final String TEMPLATE_PROPERTIES_FILE = "oracle/sysman/assistants/dbca/backend/template/template.properties";

  // Template-name mappings from TEMPLATE_PROPERTIES_FILE; this stays empty if that file is missing
  // or fails to load, and then findTemplateMapping returns null for every name.
  private Properties m_templateIDs = new Properties();

  //defaultTemplateLocation DB_HOME/assistants/dbca/templates
  private String m_defaultTemplateLocation;

  // Set to true by getParsedAttributes when it computes a default recovery-area size; nothing in
  // this class sets it back to false.
  private boolean  m_dynamicFRA          = false;
  
  // True when the last getParsedAttributes call collected at least one PluggableDatabaseBean; it
  // decides whether relocated files go into per-container subfolders.
  private boolean  m_isCDBTemplate       = false;

  // Classpath resources passed to XMLUtils.validateXML; validateTemplate picks the clone schema
  // for clone templates and the plain schema otherwise.
  public static final String TEMPLATE_SCHEMA_FILE = "/oracle/sysman/assistants/dbca/backend/template/template_schema.xsd";
  public static final String CLONE_TEMPLATE_SCHEMA_FILE = "/oracle/sysman/assistants/dbca/backend/template/clone_template_schema.xsd";

  // Only stores the arguments and loads the name mappings; the template list is built lazily on
  // first use.
  public TemplateManager(String oracleHome, CommandLineArguments cmdArgs)
  {
    m_oracleHome = oracleHome;
    m_cmdArgs = cmdArgs;
    // For example, home "/u01/app" with "/" as separator gives
    // "/u01/app/assistants/dbca/templates/"; the trailing separator lets callers append a bare
    // file name.
    m_defaultTemplateLocation = m_oracleHome + CommonAttributes.FILE_SEPARATOR + TEMPLATES_FOLDER + CommonAttributes.FILE_SEPARATOR;
    try
    {
      // Loaded through the system class loader rather than this class's loader, so the file must
      // be visible on the system classpath.
      InputStream in =ClassLoader.getSystemResourceAsStream(TEMPLATE_PROPERTIES_FILE);
      if(in!=null)
      {
        // Any IOException or other exception raised while loading is swallowed, leaving
        // m_templateIDs empty or partly filled.
        m_templateIDs.load(in);
        in.close();
      }
      else
      {
        Trace.out("ERROR:NLS: " + TEMPLATE_PROPERTIES_FILE + " not found");
      }
    }
    catch(IOException ex)
    {
    }
    catch(Exception e)
    {
    }
  }
  
  public String getDefaultTemplateLocation()
  {
    return m_defaultTemplateLocation;
  }

  // Affects listing, loading, saving and deleting from then on; a template list that has already
  // been built is not rebuilt for the new location.
  public void setDefaultTemplateLocation(String location)
  {
    m_defaultTemplateLocation = location;
  }


  // Returns null when nothing is selected; otherwise returns the list entry at m_currentTemplate.
  public Template getCurrentTemplate()
  {
    if (m_currentTemplate == -1)
    {
      return null;
    }
    return (Template) m_templates.get(m_currentTemplate);
  }

  /**
   * Return the current template id
   * m_currentTemplate
   */
  public int getCurrentTemplateId()
  {
    return m_currentTemplate;
  }

  // Selects the first template whose name matches and whose clone flag equals isClone, so a .dbt
  // and a .dbc with the same name can be told apart; it returns false, with no selection, for a
  // null or empty name or when nothing matches.
  public boolean setCurrentTemplate(String templateName, boolean isClone)
  {
    m_currentTemplate = -1;
    if ((templateName == null) || (templateName.equals("")))
    {
      return false;
    }
    // Builds the list on first use; fillTemplateList itself calls this method, and by then
    // m_templates is already non-null, so there is no recursion.
    if (m_templates == null)
    {
      fillTemplateList();
    }
    for (int i = 0; i < m_templates.size(); i++)
    {
      Template template = (Template) m_templates.get(i);
      if (template.hasSameName(templateName) && (template.isClone() == isClone))
      {
        m_currentTemplate = i;
        return true;
      }
    }
    return false;
  }

  // Selects the first template for which hasSameFileName is true, ignoring the clone flag; on a
  // miss the selection is left at -1.
  public boolean setCurrentTemplateFile(String templateFile)
  {
    m_currentTemplate = -1;
    if ((templateFile == null) || (templateFile.equals("")))
    {
      return false;
    }
    if (m_templates == null)
    {
      fillTemplateList();
    }
    for (int i = 0; i < m_templates.size(); i++)
    {
      Template template = (Template) m_templates.get(i);
      if (template.hasSameFileName(templateFile))
      {
        m_currentTemplate = i;
        return true;
      }
    }
    return false;
  }

  /**
   * Adds the template to the list of templates. If setCurrent is set true then
   * the current template is set to the the passed template
   */
  public void addTemplate(Template template)
  {
    addTemplate(template, true);
  }

  // The list must already exist, which means getTemplates or a setCurrentTemplate* call has run;
  // m_templates is null before that.
  public void addTemplate(Template template, boolean setCurrent)
  {
    m_templates.add(template);
    if (setCurrent)
    {
      // Selection goes through a name lookup, so if an earlier entry has the same name and clone
      // flag, that earlier entry becomes current instead of the one just added.
      setCurrentTemplate(template.getName(), template.isClone());
    }
  }

  public ArrayList getTemplates()
  {
    return getTemplates(ALL_TEMPLATES);
  }

  // DEF_TEMPLATES and CLONE_TEMPLATES return new filtered lists, while ALL_TEMPLATES returns the
  // internal list, so changes to that one reach this manager directly.
  public ArrayList getTemplates(int type)
  {
    if (m_templates == null)
    {
      fillTemplateList();
    }
    if (type == ALL_TEMPLATES)
    {
      return m_templates;
    }

    if (type == DEF_TEMPLATES)
    {
      ArrayList defTemplates = new ArrayList();
      for (int i = 0; i < m_templates.size(); i++)
      {
        Template template = (Template) m_templates.get(i);
        if (!template.isClone())
        {
          defTemplates.add(template);
        }
      }
      return defTemplates;
    }
    else if (type == CLONE_TEMPLATES)
    {
      ArrayList clones = new ArrayList();
      for (int i = 0; i < m_templates.size(); i++)
      {
        Template template = (Template) m_templates.get(i);
        if (template.isClone())
        {
          clones.add(template);
        }
      }
      return clones;
    }
    // Any type value other than 1, 2 or 3 yields null.
    return null;
  }

  // Validates the template, unless skipped, then resets the Host's attributes and parses the file
  // into them; it returns false on failed validation or on any IOException or SAXException during
  // parsing.
  public boolean loadTemplate(Template template, Host host)
  {
    String defaultPath = getDefaultTemplateLocation();
    try
    {
      String templatePath = defaultPath + template.getFileName();
      boolean valid = true;

      //Validation can be skipped through a system property
      if(!Boolean.getBoolean("oracle.sysman.assistant.dbca.skipTemplateValidation"))
      {
        // Boolean.getBoolean is true only when the system property is set to "true", so validation
        // runs by default.
        valid = validateTemplate(templatePath, host, template.isClone());
      }
      if (!valid)
      {
        return false;
      }

      // Attributes are reset before parsing so values from a previously loaded template do not mix
      // with the new ones.
      host.initializeAttributes();
      if (template.isClone())
      {
        parseCloneTemplate(defaultPath + template.getFileName(), host);
      }
      else
      {
        parseTemplate(defaultPath + template.getFileName(), host);
      }

      return true;
    }
    catch (IOException e)
    {
      Trace.out(e);
    }
    catch (SAXException e)
    {
      Trace.out(e);
    }
    return false;
  }

  // Returns false only when the validator reports a non-empty error message, after showing a
  // message to the user; an empty path, or an exception while building the URLs or validating,
  // counts as a pass.
  public boolean validateTemplate(String templateXMLPath, Host host, boolean isCloneTemplate)
  {
    //if templateXMLPath is null we should go ahead to check of other errors
    if (templateXMLPath != null && templateXMLPath.trim().length() > 0)
    {
      File template = new File(templateXMLPath);
      URL templateXML;
      URL templateSchema;
      try
      {
        templateXML = template.toURI().toURL();
        // The schema is loaded from the classpath through this class, while the template is
        // addressed as a file URL.
        templateSchema = TemplateManager.class.getResource(isCloneTemplate ? CLONE_TEMPLATE_SCHEMA_FILE : TEMPLATE_SCHEMA_FILE);
        String errorMessage = XMLUtils.validateXML(templateXML, templateSchema);
        if (errorMessage != null && errorMessage.length() > 0)
        {
          host.getMessageHandler().showMessage(MessageFormat.format(BackendResource.getBackendResource().getMessageResource()
              .getString("TEMPALTE_XML_SYNTACTICALLY_INCORRECT"), new String[] { templateXMLPath }), 2,
              1, 0);
          Trace.out("Tempalte validation failed with message: " + errorMessage);
          return false;
        }
        else
        {
          // success
          Trace.out("Validation of template is succussful");
          return true;
        }
      }
      catch (Exception e)
      {
        Trace.out(e);
        // Failures here are logged and treated as valid, so loading continues and any problem
        // shows up when the file is parsed.
        return true;
      }
    }
    return true;
  }
  // Caches by index: when the current index equals the loaded one, nothing is reparsed and true is
  // returned; when both are -1, the result is true even though nothing is loaded.
  public boolean loadCurrentTemplate(Host host)
  {
    boolean loaded = true;
    if (m_currentTemplate != m_loadedTemplate)
    {
      // Cleared before loading so deleteTemplate never uses a jar name left over from another
      // template; parseCloneTemplate sets it again for clone templates.
      m_dataFileName = null;
      loaded = loadTemplate(getCurrentTemplate(), host);
      if (loaded)
      {
        // The loaded index advances only on success, so a failed load is retried on the next call;
        // clearLoadedTemplate forces a reload.
        m_loadedTemplate = m_currentTemplate;
      }
    }
    return loaded;
  }

  // get the list of templates
  private void fillTemplateList()
  {

    // Assigned first so that setCurrentTemplate, called at the end, sees a non-null list and does
    // not recurse, and so that the list stays empty if the directory cannot be read.
    m_templates = new ArrayList();

    String templateDirName = getDefaultTemplateLocation();
    File templateDir = new File(templateDirName);
    String[] templates = null;
    ResourceBundle rbundle = BackendResource.getBackendResource().getStringResource();
    try
    {
      // File.list returns null when the path is not a readable directory; that, or a
      // SecurityException, leaves an empty list.
      templates = templateDir.list();
    }
    catch (SecurityException e)
    {
      e.printStackTrace();
    }

    if (templates == null) return;
    for (int i = 0; i < templates.length; i++)
    {
      // In custom-create and interactive modes the file named RMAN_TEMPLATE is left out; in every
      // other mode it is listed like any other template.
      if (((m_cmdArgs.isCustomCreate()) || (m_cmdArgs.isInteractive()))
          && (templates[i].equals(RMAN_TEMPLATE)))
      {
        continue;// in custom create and interactive mode
        // the rman template is not listed
      }
      if (templates[i].endsWith(DEF_TEMPLATE_EXT) || templates[i].endsWith(CLONE_TEMPLATE_EXT))
      {
        Template template = new Template(templates[i]);
        // Spaces become underscores before the lookup, so a name such as "General Purpose" is
        // looked up as "General_Purpose"; the match result is then used as a key into the string
        // bundle.
        String templateMsgID = findTemplateMapping(template.getName().replace(' ', '_'));
        if (templateMsgID != null && !(templateMsgID.trim().equals("")))
        {
          try
          {
            // When the bundle has no such key, the display name is left as Template set it.
            template.setDisplayName(rbundle.getString(templateMsgID.trim()));
          }
          catch (MissingResourceException ex)
          {
          }
        }
        m_templates.add(template);
      }
    }
    if (m_templates.size() > 0)
    {
      // Sorts by display name, then moves every template whose name contains "General" to the
      // front, keeping the sorted order within each group; for example, display names A, B and
      // General X become General X, A, B.
      Collections.sort(m_templates, this);
      ArrayList gpList = new ArrayList();
      ArrayList nonGpList = new ArrayList();
      // General Purpose is set as the current template explicitly
      String name = null;
      Template nameTemplate = null;
      //Put GP templates always first in the template list
      for (int i = 0; i < m_templates.size(); i++)
      {
        nameTemplate = (Template) m_templates.get(i);
        name = nameTemplate.getName();
        // This test uses getName, not the display name that was used for sorting.
        if (name.contains("General"))
        {
          gpList.add(m_templates.get(i));
        }
        else
        {
          nonGpList.add(m_templates.get(i));
        }
      }
      
      for (int j = 0; j < nonGpList.size(); j++)
      {
        gpList.add(nonGpList.get(j));
      }
      m_templates = gpList;
      // Prefers the clone template named "General Purpose" as the default; when none exists, the
      // first entry of the reordered list becomes current.
      setCurrentTemplate("General Purpose", true);
      if (m_currentTemplate == -1)
      {
        m_currentTemplate = 0;
      }
    }
  }

  // Scans every property and returns the matching value, not its key, compared case-insensitively;
  // a null result means the name has no mapping.
  private String findTemplateMapping(String templateName)
  {
    String key = null;
    for (Enumeration e = m_templateIDs.propertyNames(); e.hasMoreElements();)
    {
      key = (String) e.nextElement();
      String value = m_templateIDs.getProperty(key);
      if (value.equalsIgnoreCase(templateName))
      {
        return value;
      }
    }
    return null;
  }

  // Builds the document that fits the current template type and the Host's mode, then writes it
  // under the default template location with templateFile as the file name.
  public void createTemplate(String templateFile, Host host) throws IOException
  {
    Trace.out("Creating TemplateDocument");
    XMLDocument doc = createTemplateDocument(host);
    Trace.out("Saving XML Document");
    saveXMlDocument(doc, templateFile, host);
    Trace.out("After Saving XML Document");
  }

  // Re-reads the current template file from disk into a DOM tree without whitespace-only text; a
  // SAXException is ignored and whatever the parser produced is returned, so a current template
  // must be selected first.
  public XMLDocument createTemplateDocument() throws IOException
  {
    Template template = getCurrentTemplate();
    String templateFile = getDefaultTemplateLocation() + template.getFileName();
    DOMParser parser = new DOMParser();
    parser.setPreserveWhitespace(false);
    URL xmlURL = TemplateLauncher.createFileURL(templateFile);
    try
    {
      parser.parse(xmlURL);
    }
    catch (SAXException e)
    {
    }
    return parser.getDocument();
  }

  // Picks the builder: a current clone template gives a clone document, a cluster Host in mode
  // 4096 gives an instance-addition document, and every other case builds the regular database
  // document.
  public XMLDocument createTemplateDocument(Host host) throws IOException
  {
    Template template = getCurrentTemplate();
    if((template != null) && (template.isClone()))
      return createCloneTemplateDocument(host);
    if (host.isOPS())
    {
      Trace
          .out("TemplateManager->createTemplateDocument: Creating Summary Template for OPS");
      if (host.isModeSet(4096))
      {
        Trace
            .out("TemplateManager->createTemplateDocument: in add instance selection mode");
        return addInstanceTemplateDocument(host);
      }
      else
      {
        Trace
            .out("TemplateManager->createTemplateDocument: in create db mode");
        return createOPSDBTemplateDocument(host);
      }
    }
    else
    {
      return createDBTemplateDocument(host);
    }
  }

  // Writes a slimmer document than createDBTemplateDocument: only init parameters and the
  // datafiles, tablespaces and redo log groups under StorageAttributes, with no common attributes,
  // variables, scripts or control file section.
  public XMLDocument addInstanceTemplateDocument(Host host)
      throws IOException
  {
    XMLDocument doc = new XMLDocument();

    DatabaseStorageAttributes m_storageAttr = host.getDBStorageAtributes();

    XMLElement root = (XMLElement) doc.createElement("DatabaseTemplate");
    XMLAttr attr = (XMLAttr) doc.createAttribute("name");
    ResourceBundle rbundle = BackendResource.getBackendResource()
        .getStringResource();

    // The instance and node names fill positions {0} and {1} of the INSTANCE_ADDITION message, and
    // the formatted text becomes the template name.
    String[] values = new String[2];
    values[0] = host.getCommonAttributes().getOPSAttributes()
        .getModifiedInstanceName();
    values[1] = host.getCommonAttributes().getOPSAttributes()
        .getModifiedNodeName();
    String headerString = MessageFormat.format(rbundle
        .getString("INSTANCE_ADDITION"), (Object[]) values);
    attr.setNodeValue(headerString);

    root.setAttributeNode(attr);
    attr = (XMLAttr) doc.createAttribute(TEMPLATE_DESCRIPTION);
    attr.setNodeValue("");
    root.setAttributeNode(attr);
    // update version attribute
    attr = (XMLAttr) doc.createAttribute(TEMPLATE_VERSION);
    attr.setNodeValue(TEMPLATE_VERSION_VALUE);
    root.setAttributeNode(attr);

    // The root is attached before handlers run, because they add their elements under it.
    doc.appendChild(root);

    new InitParamHandler(host).createElement(doc, root);
    XMLElement storageRoot = (XMLElement) doc
        .createElement("StorageAttributes");
    root.appendChild(storageRoot);

    String[] datafilesNames = m_storageAttr.getDatafileNames();
    for (int i = 0; i < datafilesNames.length; i++)
    {
      new DatafileHandler(m_storageAttr.getDatafile(datafilesNames[i]),
          datafilesNames[i]).createElement(doc, storageRoot);
    }

    String[] tblSpaceNames = m_storageAttr.getTablespaceNames();
    for (int i = 0; i < tblSpaceNames.length; i++)
    {
      new TablespaceHandler(m_storageAttr.getTablespace(tblSpaceNames[i]),
          tblSpaceNames[i]).createElement(doc, storageRoot);
    }

    String[] redoGroupIds = m_storageAttr.getRedoLogGroupIDs();
    for (int i = 0; i < redoGroupIds.length; i++)
    {
      new RedoLogGroupHandler(m_storageAttr
          .getRedoLogBean(redoGroupIds[i]), redoGroupIds[i])
          .createElement(doc, storageRoot);
    }

    return doc;
  }

  public XMLDocument createOPSDBTemplateDocument(Host host)
      throws IOException
  {
    //Common method for both OPS and non OPS
    return createDBTemplateDocument(host);
  }

  // Children of the root are added in this order: common attributes, variables, scripts, pluggable
  // databases (only when PDB beans exist), init parameters, then StorageAttributes with the
  // control file, datafiles, tablespaces and redo groups.
  public XMLDocument createDBTemplateDocument(Host host)
  {
    DatabaseStorageAttributes m_storageAttr = host.getDBStorageAtributes();

    XMLDocument doc = new XMLDocument();

    XMLElement root = (XMLElement) doc.createElement("DatabaseTemplate");
    XMLAttr attr = (XMLAttr) doc.createAttribute("name");

    String templName = host.getTemplateName();

    // A missing name or description is written as a single space rather than being left out.
    if (templName == null)
    {
      templName = " ";
    }
    attr.setNodeValue(templName);
    root.setAttributeNode(attr);

    String templDesc = null;
      attr = (XMLAttr) doc.createAttribute(TEMPLATE_DESCRIPTION);
      templDesc = host.getTemplateDesc();
      if (templDesc == null)
      {
        templDesc = " ";
      }
      attr.setNodeValue(templDesc);
      root.setAttributeNode(attr);

    //Template version
    attr = (XMLAttr) doc.createAttribute(TEMPLATE_VERSION);
    attr.setNodeValue(TEMPLATE_VERSION_VALUE);
    root.setAttributeNode(attr);

    doc.appendChild(root);

    new CommonHandler(host).createElement(doc, root);
    
    new VariableHandler(host).createElement(doc, root);
    
    new ScriptHandler(host).createElement(doc, root);

    if (host.getDBStorageAtributes().m_pdbBeanList.size() > 0)
      new PluggableDatabaseHandler(host.getDBStorageAtributes()).createElement(doc, root);

    new InitParamHandler(host).createElement(doc, root);

    XMLElement storageRoot = (XMLElement) doc
        .createElement("StorageAttributes");
    root.appendChild(storageRoot);

    ControlFileBean ctlFileBean   = m_storageAttr.getControlFileAttribute();
    new ControlFileHandler(ctlFileBean, "Controlfile").createElement(doc, storageRoot);

    /*
    * Datafiles and tablespaces (per container id) are written in sorted order
    */
    
    String[] datafilesNames = m_storageAttr.getDatafileNames();
    // Arrays.asList wraps the array returned by getDatafileNames, so sorting the list sorts that
    // array as well; datafiles are then written in ascending name order.
    List<String>  datafilesNamesList = Arrays.asList(datafilesNames);
    Collections.sort(datafilesNamesList);
    for (String dataFileName : datafilesNamesList)
    {
      new DatafileHandler(m_storageAttr.getDatafile(dataFileName), dataFileName).createElement(doc, storageRoot);
    }
    
    HashMap<Integer, ArrayList<String>> conIdtbNameMap =  m_storageAttr.getConIdTableSpaceNameMap();
    // Container IDs are copied into a list and sorted, so tablespaces are written per container in
    // ascending ID order, for example 1, 2, then 3.
    List<Integer> conIdKeys = Arrays.asList(conIdtbNameMap.keySet().toArray(new Integer[0]));
    Collections.sort(conIdKeys);
    
    for (Integer conId : conIdKeys)
    {
      ArrayList<String> tbNamesList = conIdtbNameMap.get(conId);
      // This sorts the list stored in the storage attributes' map in place, not a copy.
      Collections.sort(tbNamesList);
      String[] tblSpaceNames = new String[tbNamesList.size()];
      tbNamesList.toArray(tblSpaceNames);
      for (int i = 0; i < tblSpaceNames.length; i++)
      {
        // The lookup passes the container ID as well, so tablespaces with the same name in
        // different containers each get their own element.
        new TablespaceHandler(m_storageAttr.getTablespace(tblSpaceNames[i], conId), tblSpaceNames[i]).createElement(doc, storageRoot);
      }
    }

    String[] redoGroupIds = m_storageAttr.getRedoLogGroupIDs();

    for (int i = 0; i < redoGroupIds.length; i++)
    {
      new RedoLogGroupHandler(m_storageAttr
          .getRedoLogBean(redoGroupIds[i]), redoGroupIds[i])
          .createElement(doc, storageRoot);
    }
    return doc;
  }

  public void createDBTemplate(String templateFile, Host host)
      throws IOException
  {
    XMLDocument doc = createDBTemplateDocument(host);
    saveXMlDocument(doc, templateFile, host);
  }

  /**
   * Writes the document as UTF-8 into the default template location.
   */
  private void saveXMlDocument(XMLDocument doc, String templateName,
      Host host) throws IOException
  {
    // templateName is a file name relative to the default template location, not a full path; an
    // existing file with that name is overwritten.
    String defaultPath = getDefaultTemplateLocation();
    
    // If the file cannot be opened, the IOException is thrown before the try block, so there is no
    // writer to close.
    PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(defaultPath
        + templateName), UTF8));

    try
    {
      doc.print(out);
    }
    finally
    {
      out.close();
    }
  }

  //Clone XML Template creation
  public XMLDocument createCloneTemplateDocument(Host host) throws IOException
  {
    // Mirrors createDBTemplateDocument, but under StorageAttributes it writes the clone datafile
    // and tempfile sections instead of per-datafile and per-tablespace elements, and it passes
    // true to InitParamHandler.
    DatabaseStorageAttributes m_storageAttr = host.getDBStorageAtributes();

    XMLDocument doc = new XMLDocument();
    // document version is set to 1.0
    doc.setVersion("1.0");
    XMLElement root = (XMLElement) doc.createElement("DatabaseTemplate");
    XMLAttr attr = (XMLAttr) doc.createAttribute("name");

    String templName = host.getTemplateName();

    if (templName == null)
      templName = " ";

    attr.setNodeValue(templName);
    root.setAttributeNode(attr);

    attr = (XMLAttr) doc.createAttribute(TEMPLATE_DESCRIPTION);
    String templDesc = host.getTemplateDesc();

    if (templDesc == null)
    {
      templDesc = " ";
    }

    attr.setNodeValue(templDesc);
    root.setAttributeNode(attr);

    //Template version
    attr = (XMLAttr) doc.createAttribute(TEMPLATE_VERSION);
    attr.setNodeValue(TEMPLATE_VERSION_VALUE);
    root.setAttributeNode(attr);

    doc.appendChild(root);

    new CommonHandler(host).createElement(doc, root);

    new VariableHandler(host).createElement(doc, root);
    
    new ScriptHandler(host).createElement(doc, root);

    if (host.getDBStorageAtributes().m_pdbBeanList.size() > 0)
    new PluggableDatabaseHandler(host.getDBStorageAtributes()).createElement(doc, root);

    // Creating init params and pfile section
    new InitParamHandler(host, true).createElement(doc, root);

    XMLElement storageRoot = (XMLElement) doc
        .createElement("StorageAttributes");
    root.appendChild(storageRoot);

    // creating datafiles info
    new DatafileCloneHandler(host.getDBStorageAtributes().getCloneDatabaseBean(), host).createElement(doc, storageRoot);

    // creating TempFiles section
    new CloneTempfileHandler(host.getDBStorageAtributes()).createElement(doc, storageRoot);

    // Controlfile Attributes creation
    ControlFileBean ctlFileBean = m_storageAttr.getControlFileAttribute();
    new ControlFileHandler(ctlFileBean, "Controlfile").createElement(doc, storageRoot);

    String[] redoGroupIds = m_storageAttr.getRedoLogGroupIDs();
    for (int i = 0; i < redoGroupIds.length; i++)
    {
      new RedoLogGroupHandler(
          m_storageAttr.getRedoLogBean(redoGroupIds[i]), redoGroupIds[i])
          .createElement(doc, storageRoot);
    }

    return doc;
  }

  // Builds the clone document from the Host and saves it under the default template location as
  // templateName.
  public void createCloneTemplate(String templateName, Host host)
      throws IOException
  {
    XMLDocument doc = createCloneTemplateDocument(host);
    saveXMlDocument(doc, templateName, host);
  }

  //parsing of the clone template
  public void parseCloneTemplate(String templateName, Host host)
      throws IOException, SAXException
  {
    // Each element name is tied to a handler, and the beans the parse produces are read back
    // afterwards through parseMngr.getAttributeList.
    SAXParser parser = new SAXParser();
    ParseManager parseMngr = new ParseManager();

    // Kept in a local variable because its tempfile list is read directly after parsing instead of
    // through the attribute list.
    CloneTempfileHandler tempHandler = new CloneTempfileHandler(host.getDBStorageAtributes());

    parseMngr.setElementHandler("CommonAttributes", new CommonHandler(host));
    parseMngr.setElementHandler("Variables", new VariableHandler(host));
    parseMngr.setElementHandler("PluggableDatabase", new PluggableDatabaseHandler());
    parseMngr.setElementHandler("CustomScripts", new ScriptHandler(host));
    parseMngr.setElementHandler("InitParamAttributes",
        new InitParamHandler(host));
    parseMngr.setElementHandler("DataFiles", new DatafileCloneHandler());
    parseMngr.setElementHandler("TempFiles", tempHandler);
    parseMngr.setElementHandler("ControlfileAttributes",
        new ControlFileHandler());
    parseMngr.setElementHandler("RedoLogGroupAttributes",
        new RedoLogGroupHandler());

    parser.setContentHandler(parseMngr);
    InputStreamReader in = new InputStreamReader(
        new FileInputStream(templateName), UTF8);
    try
    {
      parser.parse(in);
    }
    finally
    {
      in.close();
    }
   
    // Beans are stored first, so the clone bean read next is the one this template supplied.
    getParsedAttributes(host, parseMngr.getAttributeList());

    CloneDatabaseBean cloneDBBean = host.getDBStorageAtributes().getCloneDatabaseBean();
    // The full jar path is kept in m_dataFileName for deleteTemplate, while the bean keeps the
    // name and the directory separately; for example, "/t/seed.dfb" gives the name "seed.dfb" and
    // the location "/t/".
    m_dataFileName = cloneDBBean.getJarFileName();

    // Splits the data file path into name and location in the cloneDatabaseBean
    File jarFile = new File(m_dataFileName);
    cloneDBBean.setJarFileName(jarFile.getName());
    cloneDBBean.setJarFileLocation(jarFile.getParent() + CommonAttributes.FILE_SEPARATOR);

    // tempfile data from template parsing
    cloneDBBean.m_tempfiles = (Vector) tempHandler.getAttributes();

    // transportable tablespace datafiles are generated from sample schema only
    cloneDBBean.m_transportableDatafiles.removeAllElements();
    Trace.out("See for any transportable datafiles in TemplateManager.....");
    // Requires a selected current template, because isInstallTemplate reads it; the single entry
    // is added only for a template whose name has a mapping and only when sample schemas are
    // requested.
    if (host.needSampleSchema() && isInstallTemplate() )
    {
      DatabaseOption option = host.getStepManager().
      getOption(StepID.SAMPLE_SCHEMA);

      String fileName = host.getCommonAttributes()
          .getDatafileFolderInVars()
          + option.getDefaultDatafileName();
      Trace.out("create new clone data file for tp file.......");

      // The datafile path is the datafile folder from the variables plus the option's default file
      // name, and the tablespace is the option's default tablespace.
      cloneDBBean.m_transportableDatafiles.addElement(new CloneDataFileAttributes(
          fileName, option.getDefaultTablespaceName(), "-1", StringUtil.getDoubleValue("130"), "PERMANENT"));
    }
    host.getDBStorageAtributes().setCloneDatabaseBean(cloneDBBean);

    InitParamAttributes initAttr = host.getInitParamAttributes();
    DBParameter param = initAttr.getDBParameter("control_files");
    // Without OMF, the control_files parameter is included as the template gave it; with OMF it is
    // made optional and left out, and a command-line datafile destination, when given, replaces
    // db_create_file_dest.
    if (!initAttr.isOMFMode())
      param.setInclude(true);
    else
    {
      //If dataFileDestination is passed from the command line set it db_create_file_dest parameters
      if(m_cmdArgs.m_datafileDest != null && m_cmdArgs.m_datafileDest.length() > 0)
      {
        DBParameter omfparam = initAttr.getDBParameter("db_create_file_dest");
        Trace.out("dataFileDestination value is passed "+m_cmdArgs.m_datafileDest);
        Trace.out("db_create_file_dest parameter is specified as : "+omfparam.getStringValue());
        Trace.out("updating db_create_file_dest parameter to dataFileDestination :  "+m_cmdArgs.m_datafileDest);
        omfparam.setValue(m_cmdArgs.m_datafileDest);
      }
      param.setMandatory(false);
      param.setInclude(false);
    }
  }

  //Parsing of the XML Template
  public void parseTemplate(String templateName, Host host)
      throws IOException, SAXException
  {
    // Registers handlers for the regular template elements, including per-datafile, rollback
    // segment and tablespace attributes, then stores the collected beans through
    // getParsedAttributes.
    SAXParser parser = new SAXParser();
    ParseManager parseMngr = new ParseManager();

    parseMngr.setElementHandler("CommonAttributes",
        new CommonHandler(host));
    parseMngr.setElementHandler("Variables",
        new VariableHandler(host));
    parseMngr.setElementHandler("CustomScripts",
        new ScriptHandler(host));
    parseMngr.setElementHandler("InitParamAttributes",
        new InitParamHandler(host));
    parseMngr.setElementHandler("PluggableDatabase",
        new PluggableDatabaseHandler());

    parseMngr.setElementHandler("ControlfileAttributes",
        new ControlFileHandler());
    parseMngr.setElementHandler("DatafileAttributes",
        new DatafileHandler());
    parseMngr.setElementHandler("RedoLogGroupAttributes",
        new RedoLogGroupHandler());
    parseMngr.setElementHandler("RollbackSegmentAttributes",
        new RollbackSegmentHandler());
    parseMngr.setElementHandler("TablespaceAttributes",
        new TablespaceHandler());
    parser.setContentHandler(parseMngr);
    InputStreamReader in = new InputStreamReader(
        new FileInputStream(templateName), UTF8);
    try
    {
      parser.parse(in);
    }
    finally
    {
      in.close();
    }

    getParsedAttributes(host, parseMngr.getAttributeList());

    host.getDBOptionAttributes();

    InitParamAttributes initAttr = host.getInitParamAttributes();
    DatabaseStorageAttributes storageAttr = host.getDBStorageAtributes();

    // Without OMF, control_files is rebuilt from the parsed control file bean and included; with
    // OMF it is handled as in parseCloneTemplate.
    DBParameter param = initAttr.getDBParameter("control_files");
    if (!initAttr.isOMFMode())
      param.setValue(storageAttr.getControlFilesForInitParam(), true);
    else
    {
        //If dataFileDestination is passed from the command line set it db_create_file_dest parameters
        if(m_cmdArgs.m_datafileDest != null && m_cmdArgs.m_datafileDest.length() > 0)
        {
          DBParameter omfparam = initAttr.getDBParameter("db_create_file_dest");
          Trace.out("dataFileDestination value is passed "+m_cmdArgs.m_datafileDest);
          Trace.out("db_create_file_dest parameter is specified as : "+omfparam.getStringValue());
          Trace.out("updating db_create_file_dest parameter to dataFileDestination :  "+m_cmdArgs.m_datafileDest);
          omfparam.setValue(m_cmdArgs.m_datafileDest);
        }
      param.setMandatory(false);
      param.setInclude(false);
    }
  }

  // Parses only the DataFiles section and returns the jar file name it declares, which may be
  // null; deleteTemplate uses this to compare jar files across clone templates.
  public String parseCloneTemplateForJarFile(String templateName, Host host)
      throws IOException, SAXException
  {
    SAXParser parser = new SAXParser();
    Trace.out("parsing " + templateName);
    ParseManager parseMngr = new ParseManager();
    CloneDatafileHandler dataHandler = new CloneDatafileHandler(host.getCloneAttributes());
    parseMngr.setElementHandler("DataFiles", dataHandler);
    parser.setContentHandler(parseMngr);
    InputStreamReader in = new InputStreamReader(new FileInputStream(
        templateName), UTF8);
    try
    {
      parser.parse(in);
    }
    finally
    {
      in.close();
    }
    return dataHandler.getDatafilesJarFile();
  }

  // Copies the parsed beans into the Host's storage attributes by type, applies command-line
  // overrides for the recovery area, database name and redo log size, and then may derive a
  // default recovery-area size.
  private void getParsedAttributes(Host host, Vector attributeList)
  {
    DatabaseStorageAttributes newStorageAttr = host
        .getDBStorageAtributes();

    InitParamAttributes initAttr = host.getInitParamAttributes();

    DBParameter param = initAttr.getDBParameter("db_recovery_file_dest");
    Vector datafileList = new Vector();
    ArrayList<PluggableDatabaseBean> pdbBeans = new ArrayList<PluggableDatabaseBean>();
    // Any exception inside this block is logged and the rest of the block is skipped, so beans
    // after the failing step are not stored, but the recovery-size step below still runs.
    try
    {
      //Resetting db_recovery_file_dest if recoveryAreaDestination is passed as NONE 
      if (!m_cmdArgs.isInteractive() && param.isInclude() && (!host.getCommandLineArguments().m_bSetRecoveryArea))
      {
        Trace.out("Unsetting DB_RECOVERY_FILE_DEST as recoveryAreaDestination is passed as NONE ");
        param.setInclude(false);
        initAttr.getDBParameter("db_recovery_file_dest_size").setInclude(
            false);
        host.getCommonAttributes().setAutomaticBackupSelected(false);
      }

      //Resetting db_recovery_file_dest for OPS if the template sets it, no recovery dest is passed from command line
      //and the path is not shared by the nodes
      if (!m_cmdArgs.isInteractive()&&host.isOPS()
          && param.isInclude()
          && host.getCommandLineArguments().m_recoveryAreaDest == null
          && host.getCommandLineArguments().m_recoveryGroupName == null)
      {
        // The path is compared after variable replacement, because sharing is checked on the real
        // directory.
        String path = host.getCommonAttributes().replaceVariables(
            param.getStringValue());
        String[] nodes = host.getCommonAttributes().getOPSAttributes()
            .getNodeNames();
        // A node list with exactly one entry always causes a file-system recovery path to be
        // dropped, without checking whether it is shared; a path starting with "+" is always kept,
        // for example "+FRA" stays while "/u01/fra" on one node is dropped.
        boolean bOUIOneNodeCase = (nodes != null && nodes.length == 1);
        if (!path.startsWith("+")
            && (bOUIOneNodeCase == true || !ClusterUtils.isShared(path,
                nodes)))
        {
          Trace.out("Unsetting DB_RECOVERY_FILE_DEST "+bOUIOneNodeCase+" "+path);
          param.setInclude(false);
          initAttr.getDBParameter("db_recovery_file_dest_size")
              .setInclude(false);
          host.getCommonAttributes().setAutomaticBackupSelected(false);
        }
      }
      
      //Set the Recovery Area passed as command line argument into template 
      if (host.getCommandLineArguments().m_recoveryAreaDest != null 
          && host.getCommandLineArguments().m_recoveryAreaDest.trim().length() > 0)
      {
        Trace.out("Setting DB_RECOVERY_FILE_DEST: "
            + host.getCommandLineArguments().m_recoveryAreaDest);
        // The command-line destination replaces the template value but does not change whether the
        // parameter is included.
        param.setValue(host.getCommandLineArguments().m_recoveryAreaDest);
      }
      
      if (host.getCommandLineArguments().m_gdbname != null)
      {
        host.getCommonAttributes().setGDBName(m_cmdArgs.m_gdbname);
      }
      // Each bean is handled by its runtime type; a bean of any other type is ignored.
      for (int i = 0; i < attributeList.size(); i++)
      {
        if (attributeList.elementAt(i) instanceof ControlFileBean)
        {
          ControlFileBean ctlAttr = (ControlFileBean) attributeList.elementAt(i);
          //Handle adjustment of control file parameters here
          
          if ((ctlAttr != null))
          {
            // The control file limits are adjusted before the OMF flag is copied onto the bean.
            updateControlfileAttributes(host, ctlAttr);
            ctlAttr.OMFMode = initAttr.isOMFMode();
          }
          newStorageAttr.setControlFileAttribute(ctlAttr);
        }
        else if (attributeList.elementAt(i) instanceof StorageDatafileBean)
        {
          // Datafiles are added to the storage attributes
          // after all other attributes are read
          datafileList.addElement(attributeList.elementAt(i));
        }
        else if (attributeList.elementAt(i) instanceof RedoLogGroupBean)
        {
          RedoLogGroupBean redoLogAttr = (RedoLogGroupBean) attributeList
              .elementAt(i);
          redoLogAttr.OMFMode = initAttr.isOMFMode();
          // A positive command-line redo size replaces the template's size and sets the unit to
          // megabytes; zero or a negative value keeps the template values.
          if (host.getCommandLineArguments().m_redoLogFileSize > 0)
          {
            redoLogAttr.setFileSize(host.getCommandLineArguments().m_redoLogFileSize);
            redoLogAttr.setFileUnit(StorageEntity.MBYTES.stringValue());
          }
          newStorageAttr.addRedoLogGroup(redoLogAttr);
        }
        else if (attributeList.elementAt(i) instanceof RollbackSegmentBean)
        {
          RollbackSegmentBean tbsAttr = (RollbackSegmentBean) attributeList
              .elementAt(i);
          newStorageAttr.addRollbackSegment(tbsAttr);

        }
        else if (attributeList.elementAt(i) instanceof StorageTablespaceBean)
        {
          StorageTablespaceBean tbsAttr = (StorageTablespaceBean) attributeList
              .elementAt(i);
          Trace.out("Tablespace name before replacement : "
              + tbsAttr.getTablespaceName());
          // Variables in tablespace names are replaced before storage, so later lookups by name
          // use the resolved names.
          String newTName = host.getCommonAttributes().replaceVariables(
              tbsAttr.getTablespaceName(), true);
          tbsAttr.setTablespaceName(newTName);
          Trace.out("Tablespace name after replacement : "
              + tbsAttr.getTablespaceName());
          tbsAttr.OMFMode = initAttr.isOMFMode();
          newStorageAttr.addTablespace(tbsAttr);
        }
        else if (attributeList.elementAt(i) instanceof CloneDatabaseBean)
        {
          CloneDatabaseBean tbsAttr = (CloneDatabaseBean) attributeList.elementAt(i);
          newStorageAttr.setCloneDatabaseBean(tbsAttr);
          newStorageAttr.setIsClone(true);
        }
        else if (attributeList.elementAt(i) instanceof PluggableDatabaseBean)
        {
          PluggableDatabaseBean tbsAttr = (PluggableDatabaseBean) attributeList.elementAt(i);
          pdbBeans.add(tbsAttr);
        }
      }
      // The CDB flag comes from whether any PDB beans were parsed, while the Host's CDB setting
      // comes from the clone bean's source flag.
      Trace.out("is Template a CDB " + (pdbBeans.size() > 0));
      setTemplateAsCDB(pdbBeans.size() > 0);     
      host.getCommonAttributes().setIsCDB(host.getDBStorageAtributes().getCloneDatabaseBean().isSourceACDB());
      newStorageAttr.m_pdbBeanList = pdbBeans;
      newStorageAttr.setPdbCount(pdbBeans.size());
      
      // Datafiles are added only after every tablespace has been stored, and their tablespace
      // names are resolved the same way as the tablespace beans so the two match.
      for (int i = 0; i < datafileList.size(); i++)
      {
        if (datafileList.elementAt(i) instanceof StorageDatafileBean)
        {
          StorageDatafileBean dfAttr = (StorageDatafileBean) datafileList.get(i);
          dfAttr.OMFMode = initAttr.isOMFMode();
          Trace.out("container id for " + dfAttr.getName() + " is " + dfAttr.getContainerID());
          Trace.out("Tablespace before replacement : " + dfAttr.getTablespace());
          String newTbs = host.getCommonAttributes().replaceVariables(dfAttr.getTablespace(), true);
          dfAttr.setTablespace(newTbs);
          Trace.out("Tablespace after replacement : " + dfAttr.getTablespace());
          newStorageAttr.addDatafile(dfAttr);
        }
      }

      // Set the datafile list of tablespace bean.
      Collection<StorageTablespaceBean> tableSpaces = newStorageAttr.getTablespaces();
      for (Iterator<StorageTablespaceBean> it = tableSpaces.iterator(); it.hasNext();)
      {
        StorageTablespaceBean stb = it.next();
        // Each tablespace is given the datafiles that match both its name and its container ID.
        List<StorageDatafileBean> newDatafilesList = newStorageAttr.getDatafilesOfTablespace(stb.getTablespaceName(), stb.getContainerID());
        Trace.out("Total number of datafile for " + stb.getTablespaceName() + " with container id " + stb.getContainerID() + " is " + newDatafilesList.size());
        stb.setDatafilesList(newDatafilesList);
      }
    }
    catch (Exception e)
    {
      Trace.out(e);
    }

    // Applies only in database-creation mode or mode 2; when the recovery destination is included
    // but its size is missing or zero, the size becomes three times the verifier's database size
    // in megabytes, so 2048 becomes 6144.
    if (host.isDBCreationMode() || host.isModeSet(2))
    {
      DBParameter paramRecoveryDest = initAttr.getDBParameter("db_recovery_file_dest");
      
      if (paramRecoveryDest.isInclude())
      {
        DBParameter paramRecoverySize = initAttr.getDBParameter("db_recovery_file_dest_size");
        
        if (!paramRecoverySize.isInclude() || (paramRecoverySize.getValueInMB() == 0))
        {
          long fraSize = 3L * host.getVerifier().getDatabaseSize();
          Trace.out("Setting DB_RECOVERY_FILE_SIZE to default size: " + fraSize);
          paramRecoverySize.setValue(String.valueOf(fraSize));
          paramRecoverySize.setUnit(StorageEntity.MBYTES.intValue());
          m_dynamicFRA = true;
        }
      }
      Trace.out("Dynamic FRA " + m_dynamicFRA);
    }
  }

  // Applies only to a cluster database in creation mode, where it raises the template's control
  // file limits to cluster minimums and clamps them to fixed maxima; otherwise the bean is left
  // unchanged.
  public void updateControlfileAttributes(Host host, ControlFileBean ctlAttr)
  {
    CommonAttributes commonAttr = host.getCommonAttributes();     
    if (commonAttr.isOPS() && host.isDBCreationMode())
    {
      // Raise the control file limits for cluster databases, capped at the server maxima
      int dbAttr = ctlAttr.maxDatafiles > 1024 ? ctlAttr.maxDatafiles : 1024;
      int serverMax = Math.min(2000000, 65534);
      
      dbAttr = dbAttr < serverMax ? dbAttr : serverMax;
      ctlAttr.maxDatafiles = (short) dbAttr;
      
      int maxInstances;
      try
      {
        // The instance limit starts at 8 per cluster node with a floor of 32, or 32 if the node
        // list fails; for example, 3 nodes give 24, which is raised to 32, and a template value
        // above that wins, capped at 128.
        maxInstances = 8 * host.getClusterUtils().getNodes().length;
        maxInstances = maxInstances > 32 ? maxInstances : 32;
      } 
      catch(ClusterException ce)
      {
        maxInstances = 32;
      }
      
      maxInstances = ctlAttr.maxInstances > maxInstances ? ctlAttr.maxInstances : maxInstances;
      serverMax = 128;
      maxInstances = maxInstances < serverMax ? maxInstances : serverMax;
      ctlAttr.maxInstances = (short) maxInstances;
      
      // Log members are kept between 3 and 5; for example, a template value of 2 becomes 3 and a
      // value of 7 becomes 5.
      dbAttr = ctlAttr.maxLogMembers > 3 ? ctlAttr.maxLogMembers : 3;
      serverMax = 5;
      dbAttr = dbAttr < serverMax ? dbAttr : serverMax;
      ctlAttr.maxLogMembers = (short) dbAttr;
      
      // Log files are at least instances × 2 × members, for example 32 × 2 × 3 = 192, unless the
      // template value is larger, and are capped at 1024.
      dbAttr = maxInstances * 2 * ctlAttr.maxLogMembers;
      dbAttr = ctlAttr.maxLogfiles > dbAttr ? ctlAttr.maxLogfiles : dbAttr;
      serverMax = 1024;
      dbAttr = dbAttr < serverMax ? dbAttr : serverMax;
      ctlAttr.maxLogfiles = (short) dbAttr;
    }
  }
  // Deletes the current template file and, for a loaded clone template, also its data files and
  // backup control file when no other clone template refers to the same jar; a current template
  // must be selected.
  public void deleteTemplate(Host host) throws VariableNotFoundException,
      VariableFormatException, IOException, SAXException
  {
    CommonAttributes comnAttr = host.getCommonAttributes();
    Template template = getCurrentTemplate();
    String templateFile = getDefaultTemplateLocation() + template.getFileName();

    Trace.out("deleting template "+template.getFileName());

    // delete the jar file of the clone template
    if (template.isClone() && m_dataFileName != null)
    {
      // Variables are replaced so the comparison below and the file deletion use the real path.
      String strDataFile = comnAttr.replaceVariables(m_dataFileName);

      boolean bShared = false;
      // checking whether the jar file is used in other clone template
      // files
      ArrayList cloneTemplates = getTemplates(CLONE_TEMPLATES);
      for (int i = 0; i < cloneTemplates.size(); i++)
      {
        Template currTemplate = (Template) cloneTemplates.get(i);
        // Every other clone template is parsed for its jar name, and a match after variable
        // replacement means the files are shared and are kept.
        if (!template.getFileName().equals(currTemplate.getFileName()))
        {
          Trace.out("checking for "+strDataFile+" file in "+currTemplate.getFileName());
          String jarFile = parseCloneTemplateForJarFile(
              getDefaultTemplateLocation() + currTemplate.getFileName(), host);

          Trace.out("jarfile found: "+jarFile);

          if (jarFile != null
              && strDataFile.equals(comnAttr.replaceVariables(jarFile)))
          {
            bShared = true;
            break;
          }
        }
      }
      if (!bShared)
      {
        File datafile = new File(strDataFile);
        File parentDirectory = datafile.getParentFile();
        // The jar file name followed by optional digits is matched against the files in its
        // directory, so "seed.dfb", "seed.dfb1" and "seed.dfb12" are all deleted.
        Pattern pattern = Pattern.compile(datafile.getName()+"[0-9]*");
        String[] files = parentDirectory != null ? parentDirectory.list() : null;
        if (files != null)
        {
          for (String file : files)
          {
            Matcher matcher = pattern.matcher(file);
            if (matcher.matches())
            {
              File dataFile = new File(parentDirectory, file);
              Trace.out("Deleting datafile:"+dataFile.getPath());
              dataFile.delete();
            }
          }
        }
        // The backup control file name is taken from the Host's clone bean, so it belongs to the
        // template loaded into that Host.
        String bkupCtrlFileName = host.getDBStorageAtributes().getCloneDatabaseBean().getBackupControlfileName();
        // the backup control file name may be missing
        if(bkupCtrlFileName != null)
        {
          String controlFileName = host.getCommonAttributes().replaceVariables(bkupCtrlFileName);
          File controlFile = new File(controlFileName);
          controlFile.delete(); // delete backup control file
        }
      }
    }

    // delete the template file
    File file = new File(templateFile);
    // The template file is deleted whether or not any data files were removed.
    file.delete();
  }

  // Points control file images at controlFileDir, starting at startIndex and taking every image or
  // every second one; this lets two calls split the images between two directories, and
  // control_files is then rebuilt with its include flag kept.
  public void updateControlFiles(Host host, String controlFileDir,
      int startIndex, boolean bAlternate)
  {
    DatabaseStorageAttributes storageAttributes = host.getDBStorageAtributes();
    String dbUnique = "{DB_UNIQUE_NAME}";
    ControlFileBean controlAttr = storageAttributes.getControlFileAttribute();
    ArrayList<ControlFile> imageList = controlAttr.getcontrolFiles();
    InitParamAttributes initAttr = host.getInitParamAttributes();
    int incr = 1;
    if (bAlternate)
    {
      incr = 2;
    }
    for (int i = startIndex; i < imageList.size(); i += incr)
    {
      ControlFile image = imageList.get(i);
      // A "{DB_UNIQUE_NAME}" subfolder is appended once, since the reassigned directory already
      // contains it on later iterations; for example, "/u01/data" becomes
      // "/u01/data/{DB_UNIQUE_NAME}" with "/" as separator.
      if (!controlFileDir.contains(dbUnique))
      {
        controlFileDir = controlFileDir
            + CommonAttributes.FILE_SEPARATOR + "{"
            + "DB_UNIQUE_NAME" + "}";
      }
      image.setPath(controlFileDir);
      imageList.set(i, image);
    }
    // The parameter is rebuilt even when startIndex is past the end and no image changed.
    DBParameter param = initAttr.getDBParameter("control_files");
    param.setValue(storageAttributes.getControlFilesForInitParam(),
        param.isInclude());

  }

  // Moves datafiles, clone files, tempfiles and redo members under datafileDir plus a
  // DB_UNIQUE_NAME subfolder, and moves control files as well; a null directory changes nothing.
  public void updateDatafileDestination(Host host, String datafileDir)
  {
    Trace.out("updateDatafiles:datafileDir=" + datafileDir);

    // The control file path keeps the directory as passed in, because updateControlFiles adds its
    // own DB_UNIQUE_NAME subfolder.
    String controlPath = datafileDir;
    if (datafileDir != null)
    {
      host.getCommonAttributes();
      InitParamAttributes initAttr = host.getInitParamAttributes();
      // double check here for the last character
      if (!datafileDir.endsWith(CommonAttributes.FILE_SEPARATOR))
        datafileDir = datafileDir + CommonAttributes.FILE_SEPARATOR;
      // For example, "/u01/data" becomes "/u01/data/", then the marked DB_UNIQUE_NAME variable,
      // then another "/".
      datafileDir = datafileDir
          + CommonAttributes
              .getVariableWithMarkers("DB_UNIQUE_NAME")
          + CommonAttributes.FILE_SEPARATOR;

      // password and spfile locations for OPS and the grid management database
      if (host.isOPS() || HADatabaseUtils.isGridMgmtDB(m_cmdArgs.m_gdbname))
      {
        updatePasswordAndSPFiles(datafileDir, host);
      }

      DatabaseStorageAttributes storageAttributes = host.getDBStorageAtributes();

      // With a recovery area the control files alternate between the
      // datafile location and the recovery area
      DBParameter paramRecovery = initAttr.getDBParameter(
          "db_recovery_file_dest");
      DatabaseStorageAttributes dbStorageAttr = host.getDBStorageAtributes();
      // With a recovery area, images 0, 2, 4 and so on go to the datafile directory and images 1,
      // 3 and so on go to the recovery destination; without one, every image goes to the datafile
      // directory.
      if (paramRecovery.isInclude())
      {
        updateControlFiles(host, controlPath, 0, true);
        updateControlFiles(host, paramRecovery.getStringValue(), 1, true);
      }
      else
      {
        updateControlFiles(host, controlPath, 0, false);
      }

      // Updating the Datafile destination for PDB
      for (PluggableDatabaseBean pluggableDatabase : host.getDBStorageAtributes().getPdbBeanList())
      {
        for (StorageTablespaceBean userTablespace : pluggableDatabase.getUserTableSpaces())
        {
          for (StorageDatafileBean userDatafile : userTablespace.getDatafilesList())
          {
            File name = new File(userDatafile.getName());
            // User datafiles of each PDB keep their file names but move into a subfolder named
            // after that PDB.
            String updatedDFDir = datafileDir + pluggableDatabase.m_pdbDBName + CommonAttributes.FILE_SEPARATOR;
            userDatafile.setName(updatedDFDir + name.getName());            
          }
        }
      }

      // For clone templates only the directories of the clone files are set; for regular templates
      // each datafile name is rebuilt as the new directory plus its old file name.
      if (getCurrentTemplate().isClone())
      {
        CloneDatabaseBean cloneDBBean = storageAttributes.getCloneDatabaseBean();
        for (int i = 0; i < cloneDBBean.getDatafiles().size(); i++)
        {
          CloneDataFileAttributes datafile = ((CloneDataFileAttributes) cloneDBBean.getDatafiles().get(i));
          if (isTemplateCDB())
            datafile.m_filepath = getDatafilePathForCDB(datafileDir, datafile.m_conId, dbStorageAttr);
          else
            datafile.m_filepath = datafileDir;
        }
        for (int i = 0; i < cloneDBBean.m_tempfiles.size(); i++)
        {
          CloneTempfileAttributes tempfile = (CloneTempfileAttributes) cloneDBBean.m_tempfiles.elementAt(i);
          if (isTemplateCDB())
            tempfile.m_filepath = getDatafilePathForCDB(datafileDir, tempfile.m_conId, dbStorageAttr);
          else
            tempfile.m_filepath = datafileDir;          
        }
        for (int i = 0; i < cloneDBBean.m_transportableDatafiles.size(); i++)
        {
          CloneDataFileAttributes datafile = ((CloneDataFileAttributes) cloneDBBean.m_transportableDatafiles.elementAt(i));
          if (isTemplateCDB())
            datafile.m_filepath = getDatafilePathForCDB(datafileDir, datafile.m_conId, dbStorageAttr);
          else
            datafile.m_filepath = datafileDir;
        }
      }
      else
      {
        // Names are looked up without a container ID, then each datafile in a tablespace's list is
        // renamed.
        String[] tablespaceNames = storageAttributes.getTablespaceNames();

        for (int i = 0; i < tablespaceNames.length; i++)
        {
          StorageTablespaceBean tbsAttr = storageAttributes.getTablespace(tablespaceNames[i]);

          for (int j = 0; j < tbsAttr.getDatafilesList().size(); j++)
          {
            StorageDatafileBean dfAttr = (StorageDatafileBean) tbsAttr.getDatafilesList().get(j);
            File name = new File(dfAttr.getName());
            String updatedDFDir = datafileDir;
            if (isTemplateCDB())
              updatedDFDir = getDatafilePathForCDB(datafileDir, dfAttr.getContainerID(), dbStorageAttr);
            dfAttr.setName(updatedDFDir + name.getName());
          }
        }

        String[] datafileNames = storageAttributes.getDatafileNames();

        for (int j = 0; j < datafileNames.length; j++)
        {
          StorageDatafileBean dataAttr = storageAttributes.getDatafile(datafileNames[j]);
          // The entry is removed while its old name still identifies it, and added back after
          // renaming.
          storageAttributes.removeDatafile(datafileNames[j]);
          File name = new File(dataAttr.getName());
          String updatedDFDir = datafileDir;
          if (isTemplateCDB())
            updatedDFDir = getDatafilePathForCDB(datafileDir, dataAttr.getContainerID(), dbStorageAttr);
          dataAttr.setName(updatedDFDir + name.getName());
          storageAttributes.addDatafile(dataAttr);
        }
      }

      // The original group IDs are handed to the Host before the members are moved, and every redo
      // member is placed directly in the new datafile directory.
      String[] redoLogGrNames = storageAttributes.getRedoLogGroupIDs();
      host.setOriginalRedoLogGrNames(redoLogGrNames);

      for (int redo = 0; redo < redoLogGrNames.length; redo++)
      {
        Trace.out("From template, RedoLogGrName=" + redoLogGrNames[redo]);
        RedoLogGroupBean redoLogGroup = storageAttributes.getRedoLogBean(redoLogGrNames[redo]);
        ArrayList<RedoFile> members = redoLogGroup.getRedoMembers();
        for (int m = 0; m < members.size(); m++)
        {
          RedoFile member = members.get(m);
          // move the member to the new path
          member.setPath(datafileDir);
          Trace.out("new file name " + member.getName());
          members.set(m, member);
        }
      }
    }
  }
  
  // Root files (container 1), files of a template that is not a CDB and files of an unknown PDB
  // stay in datafileDir; container 2 goes into "pdbseed", and any other container goes into its
  // PDB's name, for example datafileDir + "pdb1" + separator.
  private String getDatafilePathForCDB(String datafileDir, int conId, DatabaseStorageAttributes dbStorageAttr)
  {
    String dataFilePath = null;
    if( isTemplateCDB() &&  (conId != 1))
    {
      
      if (conId == 2)
      {
        dataFilePath = datafileDir + "pdbseed" + CommonAttributes.FILE_SEPARATOR;
      }
      else
      {
        PluggableDatabaseBean pdbattr = dbStorageAttr.getPluggableDB(conId);
        if(pdbattr != null)
          dataFilePath = datafileDir + pdbattr.m_pdbDBName + CommonAttributes.FILE_SEPARATOR;
        else
        {
          Trace.out("ERROR > No PDB with con_id " + conId + " defined in Template. updating the datafile path to CDB root path");
          dataFilePath = datafileDir;
        }
      }
      return dataFilePath;
    }
    return datafileDir;  
  }
  
  // handling password file 
  public void updatePasswordAndSPFiles(String datafileDir, Host host)
  {
    // ASM paths use '/' as separator
    if (datafileDir.startsWith("+"))
    {
      if (!datafileDir.endsWith("/"))
      {
        datafileDir += "/";
      }
    }
    else
    {
      if (!datafileDir.endsWith(CommonAttributes.FILE_SEPARATOR))
      {
        datafileDir += CommonAttributes.FILE_SEPARATOR;
      }
    }

    // In mode 32 the spfile is named "spfile{SID}.ora" with the variable kept; otherwise the
    // current spfile name is kept and only its directory changes.
    if (host.getInitParamAttributes().useSPFile())
    {
      if (host.isModeSet(32))
      {
        String sidVar = "{SID}";
        host.getInitParamAttributes().setSPFile(
            datafileDir + "spfile" + sidVar + ".ora");
      }
      else
      {
        File spfile = new File(host.getInitParamAttributes().getSPFile());
        host.getInitParamAttributes().setSPFile(
            datafileDir + spfile.getName());
      }
    }
    // The password file is "orapw" plus the SID in the same directory, for example
    // "/u01/data/orapwdb1".
    String pwdfile = "orapw" + host.getCommonAttributes().getSID();
    pwdfile = datafileDir + pwdfile;

    Trace.out("pwdfile: = " + pwdfile);
    
    // When variable replacement fails, the error is logged and the unreplaced path is stored.
    try
    {
      pwdfile = host.getCommonAttributes().replaceVariables(pwdfile);
    }
    catch (VariableNotFoundException e)
    {
      Trace.out(e.getMessage());
    }
    catch (VariableFormatException e)
    {
      Trace.out(e.getMessage());
    }
    
    host.getCommonAttributes().setPasswordFile(pwdfile.trim());    
  }

  // Holds the full jar path with variables as parsed; setJarFileName replaces it without touching
  // the Host's clone bean.
  public String getJarFileName()
  {
    return m_dataFileName;
  }

  public void setJarFileName(String jarFileName)
  {
    m_dataFileName = jarFileName;
  }

  // True when the current template's name, with spaces turned into underscores, matches a value in
  // template.properties; a current template must be selected.
  public boolean isInstallTemplate()
  {
    Trace.out("Selected Template by user:="+getCurrentTemplate().getName());
    String templateMsgID = findTemplateMapping(getCurrentTemplate().getName().replace(
        ' ', '_'));
    Trace.out("The Message Id to be searched:="+templateMsgID);
    if (templateMsgID != null && !(templateMsgID.trim().equals("")))
        return true;
    else
        return false;
  }

  // Reflects only the last getParsedAttributes call or an explicit setTemplateAsCDB.
  public boolean isTemplateCDB()
  {
    return m_isCDBTemplate;
  }
  
  public void setTemplateAsCDB(boolean isCDB)
  {
    m_isCDBTemplate = isCDB;
  }

  //Resetting the loaded template
  public void clearLoadedTemplate()
  {
    // Forces the next loadCurrentTemplate to reparse, even if the same template is still current.
    m_loadedTemplate = -1;
  }

  public int compare(Object param1, Object param2)
  {
    Template t1 = (Template) param1;
    Template t2 = (Template) param2;

    // Plain String.compareTo on display names, so the order is case-sensitive and uppercase
    // letters sort before lowercase.
    return (t1.getDisplayName().compareTo(t2.getDisplayName()));
  }

  // True once any load has defaulted the recovery-area size in this manager.
  public boolean isDynamicFRA()
  {
    return m_dynamicFRA;
  }
  
  // Needs at least one argument, since args[0] is passed to SilentHost; it only builds the Host
  // and touches its common and clone attributes.
  public static void main(String args[])
  {
    CommandLineArguments cmdArgs = new CommandLineArguments(args);
    Host host = new SilentHost(args[0], cmdArgs);
    host.getCommonAttributes();
    host.getCloneAttributes(); 
  }
}
