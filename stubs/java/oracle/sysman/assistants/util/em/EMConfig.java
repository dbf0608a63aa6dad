/*
 * Replacement for the outside EM configuration tool: records what it is asked in an EM registry file under
 * ORACLE_BASE (cfgtoollogs/emca/em-registry.properties): which databases have EM configured and the requests made.
 */
package oracle.sysman.assistants.util.em;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.Properties;

import oracle.ops.mgmt.trace.Trace;

public class EMConfig
{
  static File registry()
  {
    String base = System.getProperty("ORACLE_BASE");
    if (base == null || base.length() == 0)
    {
      base = System.getenv("ORACLE_BASE");
    }
    if (base == null || base.length() == 0)
    {
      base = System.getProperty("java.io.tmpdir");
    }
    return new File(base, "cfgtoollogs" + File.separator + "emca" + File.separator + "em-registry.properties");
  }

  static synchronized Properties load()
  {
    Properties p = new Properties();
    File f = registry();
    if (f.isFile())
    {
      try (InputStream in = new FileInputStream(f))
      {
        p.load(in);
      }
      catch (IOException e)
      {
        Trace.out("EMConfig: cannot read " + f + ": " + e);
      }
    }
    return p;
  }

  static synchronized void store(Properties p)
  {
    File f = registry();
    f.getParentFile().mkdirs();
    try (OutputStream out = new FileOutputStream(f))
    {
      p.store(out, "EM configuration requests");
    }
    catch (IOException e)
    {
      Trace.out("EMConfig: cannot write " + f + ": " + e);
    }
  }

  /* records one request (numbered) */
  static synchronized void record(String request)
  {
    Properties p = load();
    int n = Integer.parseInt(p.getProperty("request.count", "0")) + 1;
    p.setProperty("request.count", String.valueOf(n));
    p.setProperty("request." + n, request);
    store(p);
    Trace.out("EM request: " + request);
  }

  public boolean isEMConfigured(String name)
  {
    // Reads only the configured.<name> mark in the registry file, which this class removes but
    // never sets, rather than whether EM is actually configured.
    return "true".equals(load().getProperty("configured." + name));
  }

  /* carries out the parameters set in ParamsManager: a deconfigure removes the database's EM mark */
  public void perform()
  {
    Map<String, String> params = ParamsManager.snapshot();
    // Nothing is configured or deconfigured here: the request is logged and, in delete mode, only
    // the registry marks are dropped.
    record("perform " + params);
    String db = params.get("DECONFIGURE_RAC_DB") != null ? params.get("DECONFIGURE_RAC_DB") : params.get("DECONFIGURE_DB");
    if (db != null && "true".equals(params.get("DEL_DB_MODE")))
    {
      Properties p = load();
      p.remove("configured." + db);
      if (params.get("SID") != null)
      {
        p.remove("configured." + params.get("SID"));
      }
      store(p);
    }
  }
}
