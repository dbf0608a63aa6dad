/* Replacement for the outside installer-commons flow condition: a <condition> of a state in
 * flow-config.xml, naming a ConditionRoutine class and the parameters handed to it. */
package oracle.install.commons.flow;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class Condition
{
  private final String m_routineClass;
  private final Map<String, String> m_parameters;

  Condition(String routineClass, Map<String, String> parameters)
  {
    m_routineClass = routineClass;
    m_parameters = Collections.unmodifiableMap(new LinkedHashMap<String, String>(parameters));
  }

  String getRoutineClass()
  {
    return m_routineClass;
  }

  public Map<String, String> getParameters()
  {
    return m_parameters;
  }
}
