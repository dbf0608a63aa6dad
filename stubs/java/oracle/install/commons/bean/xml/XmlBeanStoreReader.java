/* Replacement for the outside installer-commons XML bean store reader: fills a bean from an open XML bean
 * store. The bean is found as <bean name="BeanDefName"> (or an element named after the bean), else the
 * whole document is searched. Each getter marked @PropertyDef("name") takes its value from, in order:
 * <property name="name" value="..."/> (or its text), an element or attribute called "name", or an element
 * or attribute called like the getter's property (any case, e.g. <DatafileJarLocation> for
 * getDatafileJarLocation); the value goes to the matching setter, converted to its parameter type. */
package oracle.install.commons.bean.xml;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import oracle.install.commons.bean.BeanStoreException;
import oracle.install.commons.bean.annotation.BeanDef;
import oracle.install.commons.bean.annotation.PropertyDef;
import oracle.install.commons.util.Bean;

public class XmlBeanStoreReader
{
  private XmlBeanStore m_store;

  XmlBeanStoreReader()
  {
  }

  public void open(XmlBeanStore store) throws BeanStoreException
  {
    store.getDocument();
    m_store = store;
  }

  public void close() throws BeanStoreException
  {
    m_store = null;
  }

  public void read(Bean bean) throws BeanStoreException
  {
    if (m_store == null)
    {
      throw new BeanStoreException("The bean store reader is not open");
    }
    Document doc = m_store.getDocument();
    BeanDef def = bean.getClass().getAnnotation(BeanDef.class);
    String beanName = (def == null) ? bean.getClass().getSimpleName() : def.value();
    Element scope = findBean(doc.getDocumentElement(), beanName);
    if (scope == null)
    {
      scope = doc.getDocumentElement();
    }
    for (Method getter : bean.getClass().getMethods())
    {
      PropertyDef prop = getter.getAnnotation(PropertyDef.class);
      if (prop == null)
      {
        continue;
      }
      String property = propertyName(getter.getName());
      String value = findValue(scope, prop.value(), property);
      if (value != null)
      {
        set(bean, property, getter.getReturnType(), value);
      }
    }
  }

  private static Element findBean(Element root, String beanName)
  {
    for (Element e : all(root))
    {
      if (("bean".equals(local(e)) && beanName.equals(e.getAttribute("name"))) || beanName.equals(local(e)))
      {
        return e;
      }
    }
    return null;
  }

  private static String findValue(Element scope, String name, String property)
  {
    for (Element e : all(scope))
    {
      if ("property".equals(local(e)) && name.equals(e.getAttribute("name")))
      {
        return e.hasAttribute("value") ? e.getAttribute("value") : e.getTextContent().trim();
      }
    }
    String v = byName(scope, name, false);
    return (v != null || property == null) ? v : byName(scope, property, true);
  }

  private static String byName(Element scope, String name, boolean ignoreCase)
  {
    for (Element e : all(scope))
    {
      String tag = local(e);
      if (ignoreCase ? tag.equalsIgnoreCase(name) : tag.equals(name))
      {
        return e.hasAttribute("value") ? e.getAttribute("value") : e.getTextContent().trim();
      }
      for (int i = 0; i < e.getAttributes().getLength(); i++)
      {
        Node a = e.getAttributes().item(i);
        String an = (a.getLocalName() == null) ? a.getNodeName() : a.getLocalName();
        if (ignoreCase ? an.equalsIgnoreCase(name) : an.equals(name))
        {
          return a.getNodeValue();
        }
      }
    }
    return null;
  }

  private static java.util.List<Element> all(Element root)
  {
    java.util.List<Element> list = new java.util.ArrayList<Element>();
    list.add(root);
    NodeList nodes = root.getElementsByTagName("*");
    for (int i = 0; i < nodes.getLength(); i++)
    {
      list.add((Element) nodes.item(i));
    }
    return list;
  }

  private static String local(Element e)
  {
    return (e.getLocalName() == null) ? e.getTagName() : e.getLocalName();
  }

  private static String propertyName(String getter)
  {
    if (getter.startsWith("get") && getter.length() > 3)
    {
      return getter.substring(3);
    }
    if (getter.startsWith("is") && getter.length() > 2)
    {
      return getter.substring(2);
    }
    return null;
  }

  private static void set(Bean bean, String property, Class<?> type, String value) throws BeanStoreException
  {
    try
    {
      Method setter = bean.getClass().getMethod("set" + property, type);
      setter.invoke(bean, convert(type, value));
    }
    catch (NoSuchMethodException e)
    {
      throw new BeanStoreException("No setter for the property " + property + " of " + bean.getClass().getName(), e);
    }
    catch (IllegalAccessException | InvocationTargetException | IllegalArgumentException e)
    {
      throw new BeanStoreException("Cannot set the property " + property + " to " + value + ": " + e.getMessage(), e);
    }
  }

  private static Object convert(Class<?> type, String value)
  {
    if (type == String.class || type == Object.class)
    {
      return value;
    }
    if (type == boolean.class || type == Boolean.class)
    {
      return Boolean.valueOf(value);
    }
    if (type == int.class || type == Integer.class)
    {
      return Integer.valueOf(value.trim());
    }
    if (type == long.class || type == Long.class)
    {
      return Long.valueOf(value.trim());
    }
    if (type == double.class || type == Double.class)
    {
      return Double.valueOf(value.trim());
    }
    throw new IllegalArgumentException("Unsupported property type " + type.getName());
  }
}
