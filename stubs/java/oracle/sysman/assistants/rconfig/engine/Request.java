/* Replacement for the outside request: the root of a parsed XML request, holding its steps and running them in order. */
package oracle.sysman.assistants.rconfig.engine;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.rconfig.parser.ConfigElement;
import oracle.sysman.assistants.rconfig.parser.RequestParser;

public abstract class Request
{
  protected RConfigStep _step = null;
  protected List<RConfigStep> _steps = new ArrayList<RConfigStep>();

  private final String m_name;

  protected Request(String name)
  {
    m_name = name;
  }

  public String getName()
  {
    return m_name;
  }

  public List<RConfigStep> getSteps()
  {
    return _steps;
  }

  /* reads the request file into this request (which must be a ConfigElement) */
  public void parse(File requestFile) throws Exception
  {
    new RequestParser((ConfigElement) this).parse(requestFile);
  }

  /* runs every step; step -> its result (SUCCESS) or the error message */
  public Map<RConfigStep, String> run()
  {
    Map<RConfigStep, String> results = new LinkedHashMap<RConfigStep, String>();
    for (RConfigStep step : _steps)
    {
      try
      {
        results.put(step, step.execute());
      }
      catch (Exception e)
      {
        Trace.out("Request " + m_name + ": step failed: " + e);
        results.put(step, e.getMessage());
      }
    }
    return results;
  }
}
