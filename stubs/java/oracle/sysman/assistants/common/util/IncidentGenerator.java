/*
 * Replacement for the outside incident generator: copies the given logs into a new incident folder
 * (<folder>/incident_<time>, by default ORACLE_BASE/diag/incidents).
 */
package oracle.sysman.assistants.common.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import oracle.ops.mgmt.trace.Trace;

public class IncidentGenerator
{
  private IncidentGenerator()
  {
  }

  /* true when an incident with at least one log was written */
  public static boolean triggerIncident(String incidentFolder, ArrayList<String> logFiles)
  {
    String base = incidentFolder;
    if (base == null)
    {
      String ob = System.getProperty("ORACLE_BASE");
      if (ob == null)
      {
        ob = System.getenv("ORACLE_BASE");
      }
      base = (ob == null ? System.getProperty("java.io.tmpdir") : ob) + File.separator + "diag" + File.separator + "incidents";
    }
    File dir = new File(base, "incident_" + System.currentTimeMillis());
    int copied = 0;
    for (String log : logFiles)
    {
      File src = new File(log);
      if (!src.isFile())
      {
        continue;
      }
      try
      {
        dir.mkdirs();
        Files.copy(src.toPath(), new File(dir, src.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        copied++;
      }
      catch (IOException e)
      {
        Trace.out("IncidentGenerator: cannot copy " + log + ": " + e.getMessage());
      }
    }
    Trace.out("IncidentGenerator: " + copied + " logs in " + dir);
    return copied > 0;
  }
}
