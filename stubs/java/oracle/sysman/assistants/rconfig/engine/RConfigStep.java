/*
 * Replacement for the outside request-engine step: a Step that is also an element of the parsed request.
 * It reads the parts every operation shares into its ConfigContext: <OracleHome>, <DatabaseInfo>/<SourceDBInfo>,
 * <Nodes><Node name=""/></Nodes>, <ServerPools><ServerPool name="" cardinality="" new="" category=""/></ServerPools>,
 * <Parameter name="" value=""/>.
 */
package oracle.sysman.assistants.rconfig.engine;

import java.util.ArrayList;

import org.xml.sax.Attributes;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.cfgdata.DatabaseInfo;
import oracle.sysman.assistants.rconfig.parser.ConfigElement;

public abstract class RConfigStep extends Step implements ConfigElement
{
  private final ConfigContext m_context = new ConfigContext();
  /* set by an operation once it has read an element of its own */
  protected boolean _isParsed = false;
  /* the database the request names (<DatabaseInfo> or <SourceDBInfo>), once read */
  protected DatabaseInfo sourceDbInfo;

  protected RConfigStep(String requestName)
  {
    super(requestName);
  }

  public ConfigContext getConfigContext()
  {
    return m_context;
  }

  public ConfigElement startChild(String uri, String localName, String qName, Attributes attributes, String chData)
  {
    if (localName.equals("DatabaseInfo") || localName.equals("SourceDBInfo"))
    {
      DatabaseInfo info = new DatabaseInfo(m_context.getSourceHome(), 0, null);
      info.readAttributes(attributes);
      m_context.setSourceDbInfo(info);
      sourceDbInfo = info;
      return info;
    }
    if (localName.equals("Node"))
    {
      String name = attributes.getValue("name");
      if (name != null)
      {
        nodeList().add(new Node(name.trim()));
      }
    }
    else if (localName.equals("ServerPool"))
    {
      String name = attributes.getValue("name");
      String card = attributes.getValue("cardinality");
      if (name != null)
      {
        serverPoolList().add(new ServerPool(name.trim(), card == null ? 0 : Integer.parseInt(card.trim()),
          Boolean.parseBoolean(attributes.getValue("new")), attributes.getValue("category")));
      }
    }
    else if (localName.equals("Parameter"))
    {
      String name = attributes.getValue("name");
      if (name != null)
      {
        m_context.getParameters().put(name, attributes.getValue("value"));
      }
    }
    return null;
  }

  public void endChild(String uri, String localName, String name, String chData)
  {
    if (localName.equals("OracleHome") || localName.equals("SourceHome"))
    {
      m_context.setSourceHome(chData);
    }
  }

  private ArrayList nodeList()
  {
    if (m_context.getNodeList() == null)
    {
      m_context.setNodeList(new ArrayList());
    }
    return m_context.getNodeList();
  }

  private ArrayList serverPoolList()
  {
    if (m_context.getServerpoolList() == null)
    {
      m_context.setServerpoolList(new ArrayList());
    }
    return m_context.getServerpoolList();
  }
}
