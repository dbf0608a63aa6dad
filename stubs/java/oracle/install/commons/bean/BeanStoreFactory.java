/* Replacement for the outside installer-commons bean store factory registry: one factory per factory
 * class, made on first request. */
package oracle.install.commons.bean;

import java.util.HashMap;
import java.util.Map;

public abstract class BeanStoreFactory
{
  private static final Map<Class<?>, BeanStoreFactory> m_factories = new HashMap<Class<?>, BeanStoreFactory>();

  protected BeanStoreFactory()
  {
  }

  public static synchronized BeanStoreFactory getInstance(Class<? extends BeanStoreFactory> cls)
  {
    BeanStoreFactory factory = m_factories.get(cls);
    if (factory == null)
    {
      try
      {
        factory = cls.getDeclaredConstructor().newInstance();
      }
      catch (ReflectiveOperationException e)
      {
        throw new IllegalArgumentException("Cannot create bean store factory " + cls.getName(), e);
      }
      m_factories.put(cls, factory);
    }
    return factory;
  }
}
