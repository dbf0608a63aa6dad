/* Replacement for the outside installer-commons flow worker: runs long work of a page off the Swing
 * thread, with the flow's navigation locked until it ends. One worker per flow context. */
package oracle.install.commons.flow;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import oracle.ops.mgmt.trace.Trace;

/**
 * One worker per flow context, held in a weak map, runs each Callable on a single daemon thread,
 * with the flow engine marked busy from submission until the work ends.
 */
public class FlowWorker
{
  private static final Map<FlowContext, FlowWorker> m_workers = new WeakHashMap<FlowContext, FlowWorker>();

  private final FlowContext m_context;
  private final ExecutorService m_executor = Executors.newSingleThreadExecutor(r ->
  {
    Thread t = new Thread(r, "FlowWorker");
    t.setDaemon(true);
    return t;
  });

  private FlowWorker(FlowContext context)
  {
    m_context = context;
  }

  public static synchronized FlowWorker getInstance(FlowContext context)
  {
    FlowWorker worker = m_workers.get(context);
    if (worker == null)
    {
      worker = new FlowWorker(context);
      m_workers.put(context, worker);
    }
    return worker;
  }

  public <T> Future<T> perform(final Callable<T> work)
  {
    final FlowControl control = (m_context == null) ? null : m_context.getFlowControl();
    setLocked(control, true);
    return m_executor.submit(new Callable<T>()
    {
      public T call() throws Exception
      {
        try
        {
          return work.call();
        }
        catch (Exception e)
        {
          Trace.out(e);
          throw e;
        }
        finally
        {
          setLocked(control, false);
        }
      }
    });
  }

  private static void setLocked(FlowControl control, boolean busy)
  {
    if (control != null)
    {
      control.getEngine().setBusy(busy);
    }
  }
}
