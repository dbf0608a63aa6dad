/* Replacement for the outside installer-commons factory of XML bean stores. */
package oracle.install.commons.bean.xml;

import oracle.install.commons.bean.BeanStoreException;
import oracle.install.commons.bean.BeanStoreFactory;

public class XmlBeanStoreFactory extends BeanStoreFactory
{
  public XmlBeanStoreFactory()
  {
  }

  public XmlBeanStore newBeanStore(XmlBeanStoreSource source) throws BeanStoreException
  {
    if (source == null || source.getSourceURL() == null)
    {
      throw new BeanStoreException("The bean store source has no document URL: " + source);
    }
    return new XmlBeanStore(source);
  }
}
