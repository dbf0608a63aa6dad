/* Stand-in for the request engine's start: reads an XML request into the root class the plug-in names (a Request
 * that is also a ConfigElement), runs its steps and prints each step's result; exit status 0 when all succeeded.
 * For an information task class, the file gives the task's context and the task's answer is printed; a task that
 * also validates is validated first (its answer depends on it), and its status and messages printed before.
 * Usage: RequestRunner <request or information task class> <request file> */
package oracle.sysman.assistants.rconfig.engine;

import java.io.File;
import java.util.List;
import java.util.Map;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.ValidationMessage;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTask;
import oracle.sysman.assistants.rconfig.parser.RequestParser;

public class RequestRunner
{
  public static void main(String[] args) throws Exception
  {
    if (args.length != 2)
    {
      System.err.println("usage: RequestRunner <request class> <request file>");
      System.exit(2);
    }
    Object root = Class.forName(args[0]).getDeclaredConstructor().newInstance();
    if (!(root instanceof Request))
    {
      System.out.println(extractInformation(root, new File(args[1])));
      System.exit(0);
    }
    Request request = (Request) root;
    request.parse(new File(args[1]));
    int failed = 0;
    for (Map.Entry<RConfigStep, String> result : request.run().entrySet())
    {
      System.out.println(result.getKey().getClass().getSimpleName() + ": " + result.getValue());
      failed += Step.SUCCESS.equals(result.getValue()) ? 0 : 1;
    }
    System.exit(failed == 0 ? 0 : 1);
  }

  /* an information task: the file gives its context (<OracleHome>, <DatabaseInfo>, <Parameter>...) */
  private static String extractInformation(Object task, File contextFile) throws Exception
  {
    RConfigStep context = new RConfigStep(task.getClass().getSimpleName())
    {
      protected String runStep(List warnings)
      {
        return SUCCESS;
      }
    };
    new RequestParser(context).parse(contextFile);
    if (context.getConfigContext().getSourceHome() == null)
    {
      context.getConfigContext().setSourceHome(System.getProperty("ORACLE_HOME"));
    }
    StringBuilder out = new StringBuilder();
    if (task instanceof ValidationTask)
    {
      ValidationResultSet result = ((ValidationTask) task).validate(context.getConfigContext());
      out.append(result.getStatus()).append('\n');
      for (Object msg : result.getValidationMsgs())
        out.append(((ValidationMessage) msg).getType()).append(": ").append(((ValidationMessage) msg).getMessage()).append('\n');
    }
    Object info = task.getClass().getMethod("extractInformation", ConfigContext.class).invoke(task, context.getConfigContext());
    return info == null ? out.toString().trim() : out.append(info).toString();
  }
}
