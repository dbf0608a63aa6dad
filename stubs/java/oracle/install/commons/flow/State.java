/* Replacement for the outside installer-commons flow state: one <state> of flow-config.xml with its
 * view, action, validators, conditions and routes. */
package oracle.install.commons.flow;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class State
{
  private final String m_id;
  String m_title;
  String m_view;
  String m_action;
  String m_next;
  final List<String> m_validators = new ArrayList<String>();
  final List<Condition> m_conditions = new ArrayList<Condition>();
  final Map<String, String> m_routes = new LinkedHashMap<String, String>();

  State(String id)
  {
    m_id = id;
  }

  public String getId()
  {
    return m_id;
  }

  @Override
  public String toString()
  {
    return m_id;
  }
}
