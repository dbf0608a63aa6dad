/*
 * Replacement for the outside tracing library: writes trace lines to the file named by the
 * system property "oracle.trace.file" (none when unset), and traceToStdOut also to standard output.
 */
package oracle.ops.mgmt.trace;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

public class Trace
{
  private static PrintWriter s_writer;

  public static String getTraceFile()
  {
    return System.getProperty("oracle.trace.file");
  }

  public static void out()
  {
    write("");
  }

  public static void out(Object msg)
  {
    write(text(msg));
  }

  public static void out(String msg, Object... extras)
  {
    StringBuilder sb = new StringBuilder(String.valueOf(msg));
    for (Object extra : extras)
    {
      sb.append(' ').append(text(extra));
    }
    write(sb.toString());
  }

  public static void traceToStdOut(String msg)
  {
    System.out.print(msg);
    System.out.flush();
    write(msg.trim());
  }

  private static String text(Object o)
  {
    if (o instanceof Object[])
    {
      StringBuilder sb = new StringBuilder();
      for (Object e : (Object[]) o)
      {
        sb.append(text(e)).append(' ');
      }
      return sb.toString().trim();
    }
    if (o instanceof Throwable)
    {
      StringWriter sw = new StringWriter();
      ((Throwable) o).printStackTrace(new PrintWriter(sw));
      return sw.toString();
    }
    return String.valueOf(o);
  }

  private static synchronized void write(String line)
  {
    String file = getTraceFile();
    if (file == null)
    {
      return;
    }
    try
    {
      if (s_writer == null)
      {
        s_writer = new PrintWriter(new FileWriter(file, true), true);
      }
      s_writer.println("[" + Thread.currentThread().getName() + "] " + line);
    }
    catch (IOException e)
    {
      s_writer = null;
    }
  }
}
