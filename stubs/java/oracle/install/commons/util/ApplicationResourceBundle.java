/* Replacement for the outside installer-commons resource bundle whose subclasses give their entries as
 * {key, value} pairs from getData(); keys may be error-code enum constants or ResourceKey strings. Built
 * over the JDK's ResourceBundle. */
package oracle.install.commons.util;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

public abstract class ApplicationResourceBundle extends ResourceBundle
{
  private Map<String, Object> m_table;

  public abstract Object[][] getData();

  private synchronized Map<String, Object> table()
  {
    if (m_table == null)
    {
      Map<String, Object> table = new HashMap<String, Object>();
      Object[][] data = getData();
      if (data != null)
      {
        for (Object[] entry : data)
        {
          if (entry != null && entry.length >= 2 && entry[0] != null)
          {
            String key = ResourceKey.valueOf(entry[0]);
            table.put(key, entry[1]);
            if (entry[0] instanceof Enum<?>)
            {
              // an enum key can also be looked up by its plain name
              table.putIfAbsent(((Enum<?>) entry[0]).name(), entry[1]);
            }
          }
        }
      }
      m_table = table;
    }
    return m_table;
  }

  @Override
  protected Object handleGetObject(String key)
  {
    return table().get(key);
  }

  @Override
  public Enumeration<String> getKeys()
  {
    return Collections.enumeration(table().keySet());
  }
}
