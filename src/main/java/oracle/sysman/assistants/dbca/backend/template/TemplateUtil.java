package oracle.sysman.assistants.dbca.backend.template;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.install.commons.base.util.ComponentConfigSource;
import oracle.install.commons.bean.BeanStoreException;
import oracle.install.commons.bean.BeanStoreFactory;
import oracle.install.commons.bean.annotation.BeanDef;
import oracle.install.commons.bean.annotation.PropertyDef;
import oracle.install.commons.bean.xml.XmlBeanStore;
import oracle.install.commons.bean.xml.XmlBeanStoreFactory;
import oracle.install.commons.bean.xml.XmlBeanStoreFormat;
import oracle.install.commons.bean.xml.XmlBeanStoreReader;
import oracle.install.commons.bean.xml.XmlBeanStoreSource;
import oracle.install.commons.util.Bean;

/**
 * DBCA Template Utility class
 * This class is not to be considered thread safe unless it is using
 * in a synchronized manner
 */
public class TemplateUtil
{
  /**
   * XSL conversion tool to read the extensions used by the newer templates but it
   * understands the old template format
   */
  public static final String TEMPLATE_LOAD_XSL = "/oracle/sysman/assistants/dbca/backend/template/template_ext2raw_transformer.xsl";

  private static final Logger logger = Logger.getLogger(TemplateUtil.class.getName());

  private static TemplateUtil instance;

  protected TemplateUtil()
  {
  }

  /**
   * Get the instance of the TemplateUtil.
   * 
   * @return instance of the TemplateUtil
   */
  public static TemplateUtil getInstance()
  {
    if (instance == null)
      instance = new TemplateUtil();
    return instance;
  }

 /*
 * Reads the Database Template file and gets the datafile JAR location value
 * @param templateFile Database Template file
 * @return location of the datafile JAR
 */
  public String getDatafileJarLocation(File templateFile) throws Exception 
  {
    TemplateSettings bean = new TemplateSettings();
    loadTemplateDataToBean(templateFile, bean);

    if(bean != null)
    { 
      return bean.getDatafileJarLocation();
    }
    else
    {
      return null;
    }
  }
  

  /**
   * Read the template and populate the properties of the Bean.
   *
   * @param templateToLoad template to read
   * @param bean the bean to set properties on
   */
  public <T extends Bean> void loadTemplateDataToBean(File templateToLoad, T bean) throws Exception
  {
    if (templateToLoad == null || templateToLoad.getPath() == null || templateToLoad.getPath().isEmpty())
       return;

    XmlBeanStoreReader beanStoreReader = null;
    XmlBeanStore beanStore = null;

    try
    {
      URL templateXml = templateToLoad.toURI().toURL();
      URL xslURL = ComponentConfigSource.class.getResource(TEMPLATE_LOAD_XSL);
      XmlBeanStoreSourceEx beanStoreSource = new XmlBeanStoreSourceEx("template_bean_store", templateXml, xslURL);
      XmlBeanStoreFactory xmlBeanStoreFactory = (XmlBeanStoreFactory)BeanStoreFactory.getInstance(XmlBeanStoreFactory.class);
      beanStore = xmlBeanStoreFactory.newBeanStore(beanStoreSource);
      beanStoreReader = beanStore.newBeanStoreReader();
      beanStoreReader.open(beanStore);
      logger.log(Level.INFO, "Restoring " + bean.getClass() + " from " + beanStoreSource.getSourceURL());
      beanStoreReader.read(bean);
    } catch (BeanStoreException e)
    {
      logger.log(Level.WARNING, "loadTemplateDataToBean: Error while reading: " + e.getMessage());
      throw e;
    } catch (MalformedURLException e)
    {
      logger.log(Level.WARNING, "Could not create URL object for template file while loading tempalte. [" + templateToLoad.getPath() + " ]", e);
    } finally
    {
      try
      {
        if (beanStoreReader != null)
          beanStoreReader.close();
      } catch (BeanStoreException e)
      {
        logger.log(Level.WARNING, "loadTemplateDataToBean: Error while closing: " + e.getMessage());
      }

      try
      {
        if (beanStore != null)
          beanStore.close();
      } catch (BeanStoreException e)
      {
        logger.log(Level.WARNING, "loadTemplateDataToBean: Error while closing: " + e.getMessage());
      }
    }
  }

  public class XmlBeanStoreSourceEx extends XmlBeanStoreSource implements Comparable<XmlBeanStoreSourceEx>
  {
    private URL xmlURL;

    public XmlBeanStoreSourceEx(String beanStoreName, URL xmlURL, URL xslURL)
    {
      super(beanStoreName);
      if (xmlURL != null)
      {
        this.xmlURL = xmlURL;
        final XmlBeanStoreFormat format = new XmlBeanStoreFormat(null, null, xslURL, null);
        setSourceURL(this.xmlURL);
        setFormat(format);
      }
    }

    public URL getXmlURL()
    {
      return xmlURL;
    }

    public void setXmlURL(URL xmlURL)
    {
      this.xmlURL = xmlURL;
    }

    public boolean equals(Object o)
    {
      return compareTo((XmlBeanStoreSourceEx)o) == 0;
    }

    public int compareTo(XmlBeanStoreSourceEx o)
    {
      int ret = 1;

      if (o != null)
        ret = xmlURL.getPath().compareTo(o.getXmlURL().getPath());

      return ret;
    }

    public int hashCode()
    {
      return xmlURL != null ? xmlURL.getPath().hashCode() : super.hashCode();
    }
  }

  /**
   * Store Template Location Properties. 
   * PropertyDef annotation should have "oracle_sysman_assistants_dbca_template" + "comp-name" string.
   */
  @BeanDef("TemplateSettings")
  public static class TemplateSettings extends Bean
  {
    private String datafileJarLocation;

    @PropertyDef("oracle_sysman_assistants_dbca_template_datafileJarLocation")
    public String getDatafileJarLocation()
    {
      return datafileJarLocation;
    }

    public void setDatafileJarLocation(String datafileJarLocation)
    {
      this.datafileJarLocation = datafileJarLocation;
    }
  }
}
