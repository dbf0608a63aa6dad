/*
 * Replacement for the outside job command block helper: prints the command blocks a job system reads from the
 * program's standard output, one block per line: <JobCmdBlk name="...">content</JobCmdBlk> (content XML-escaped).
 */
package oracle.sysman.assistants.common.util;

import java.io.File;
import java.util.ArrayList;

public class JobCmdBlkHelper
{
  private JobCmdBlkHelper()
  {
  }

  static String escape(String s)
  {
    if (s == null)
    {
      return "";
    }
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }

  private static synchronized void print(String name, String content)
  {
    System.out.println("<JobCmdBlk name=\"" + escape(name) + "\">" + content + "</JobCmdBlk>");
    System.out.flush();
  }

  public static void printProgressPercentage(int percentage)
  {
    print("progress", String.valueOf(percentage));
  }

  public static void printCurrentStepIndex(int index)
  {
    print("currentStep", String.valueOf(index));
  }

  public static void printStepsList(JobStep[] steps)
  {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; steps != null && i < steps.length; i++)
    {
      sb.append("<Step name=\"").append(escape(steps[i].getName())).append("\" status=\"")
        .append(escape(steps[i].getStatus())).append("\" log=\"").append(escape(steps[i].getLogFile())).append("\"/>");
    }
    print("steps", sb.toString());
  }

  public static void printRemoteLogsLocation(String folder)
  {
    print("logsLocation", escape(folder));
  }

  public static void printCurrentLogText(String logFile, String text)
  {
    print("logText", "<File>" + escape(logFile) + "</File><Text>" + escape(text) + "</Text>");
  }

  public static void printAddJobParamCmdBlk(String name, String value)
  {
    print("addJobParam", "<Param name=\"" + escape(name) + "\">" + escape(value) + "</Param>");
  }

  public static void printAddJobListParamCmdBlk(String name, ArrayList<String> values)
  {
    StringBuilder sb = new StringBuilder("<ListParam name=\"" + escape(name) + "\">");
    for (String v : values)
    {
      sb.append("<Value>").append(escape(v)).append("</Value>");
    }
    print("addJobListParam", sb.append("</ListParam>").toString());
  }

  /* announces a log file the job system may fetch; false when there is no such file */
  public static boolean registerRemoteLogFile(String logFile)
  {
    if (logFile == null || !new File(logFile).isFile())
    {
      return false;
    }
    print("registerLog", escape(logFile));
    return true;
  }
}
