/* Replacement for the outside database identification helper: the naming rules for SIDs, PDBs, users and pools (null when valid, else the message). */
package oracle.sysman.assistants.common.validation;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.assistants.common.resource.ValidationResourceBundle;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.hasi.HAUtils;

public class DBIdentificationHelper
{
  static final List<String> RESERVED_PDB = Arrays.asList("PDB$SEED", "CDB$ROOT", "PDBSEED");
  static final List<String> RESERVED_USERS = Arrays.asList("SYS", "SYSTEM", "DBSNMP", "SYSMAN", "OUTLN", "XDB",
    "ANONYMOUS", "AUDSYS", "PUBLIC", "SYSBACKUP", "SYSDG", "SYSKM");

  private DBIdentificationHelper()
  {
  }

  static String msg(String key, Object... args)
  {
    String text = ResourceBundle.getBundle(ValidationResourceBundle.class.getName()).getString(key);
    return args.length == 0 ? text : MessageFormat.format(text, args);
  }

  /* dbType "RAC" allows 8 characters (a number is added per instance), else 12; a SID already in use is refused */
  public static String getSIDError(String oracleHome, String sid, String dbType)
  {
    if (sid == null || sid.trim().length() == 0)
    {
      return msg("SID_EMPTY");
    }
    if (!sid.matches("[A-Za-z][A-Za-z0-9_]*"))
    {
      return msg("SID_INVALID", sid);
    }
    int max = "RAC".equalsIgnoreCase(dbType) ? 8 : 12;
    if (sid.length() > max)
    {
      return msg("SID_TOO_LONG", sid, String.valueOf(max));
    }
    String db = HAUtils.getInstance(oracleHome).getDBWithSameSID(sid);
    if (db == null && !"RAC".equalsIgnoreCase(dbType))
    {
      try
      {
        // a single instance: the home's instance entries (oratab) hold its SID under the database's name
        db = InstanceEntryManager.getInstanceEntryManipulator(oracleHome).isSIDPresent(sid) ? sid : null;
      }
      catch (InstanceAccessException e)
      {
        oracle.ops.mgmt.trace.Trace.out(e);
      }
    }
    if (db != null)
    {
      return msg("SID_IN_USE", sid, db);
    }
    return null;
  }

  public static String getPDBNameError(String pdbName, String dbUniqueName)
  {
    if (pdbName == null || pdbName.trim().length() == 0)
    {
      return msg("PDB_NAME_EMPTY");
    }
    if (RESERVED_PDB.contains(pdbName.toUpperCase()))
    {
      return msg("PDB_NAME_RESERVED", pdbName);
    }
    if (!pdbName.matches("[A-Za-z][A-Za-z0-9_]{0,29}"))
    {
      return msg("PDB_NAME_INVALID", pdbName);
    }
    if (dbUniqueName != null && pdbName.equalsIgnoreCase(dbUniqueName))
    {
      return msg("PDB_NAME_SAME_AS_DB", pdbName);
    }
    return null;
  }

  /* with a count above 1 the names get a number appended; a RAC One Node service must differ too */
  public static String getPDBNameError(String pdbName, String dbUniqueName, int count, boolean racOne, String serviceName)
  {
    String err = getPDBNameError(pdbName, dbUniqueName);
    if (err != null)
    {
      return err;
    }
    if (count > 1 && (pdbName + count).length() > 30)
    {
      return msg("PDB_NAME_INVALID", pdbName + count);
    }
    if (racOne && serviceName != null && pdbName.equalsIgnoreCase(serviceName))
    {
      return msg("PDB_NAME_SAME_AS_SERVICE", pdbName);
    }
    return null;
  }

  public static String getUserNameError(String userName)
  {
    if (userName == null || userName.trim().length() == 0)
    {
      return msg("USER_NAME_EMPTY");
    }
    if (!userName.matches("[A-Za-z][A-Za-z0-9_$#]{0,127}"))
    {
      return msg("USER_NAME_INVALID", userName);
    }
    if (RESERVED_USERS.contains(userName.toUpperCase()))
    {
      return msg("USER_NAME_RESERVED", userName);
    }
    return null;
  }

  public static String getServerPoolSameNameError(String serverPool, String pqPool)
  {
    if (serverPool != null && pqPool != null && serverPool.trim().equalsIgnoreCase(pqPool.trim()))
    {
      return msg("SP_SAME_NAME", serverPool);
    }
    return null;
  }
}
