/* Stand-in for the request engine's start: reads an XML request into the root class the plug-in names (a Request
 * that is also a ConfigElement), runs its steps and prints each step's result; exit status 0 when all succeeded.
 * Usage: RequestRunner <request class> <request file> */
package oracle.sysman.assistants.rconfig.engine;

import java.io.File;
import java.util.Map;

public class RequestRunner
{
  public static void main(String[] args) throws Exception
  {
    if (args.length != 2)
    {
      System.err.println("usage: RequestRunner <request class> <request file>");
      System.exit(2);
    }
    Request request = (Request) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    request.parse(new File(args[1]));
    int failed = 0;
    for (Map.Entry<RConfigStep, String> result : request.run().entrySet())
    {
      System.out.println(result.getKey().getClass().getSimpleName() + ": " + result.getValue());
      failed += Step.SUCCESS.equals(result.getValue()) ? 0 : 1;
    }
    System.exit(failed == 0 ? 0 : 1);
  }
}
