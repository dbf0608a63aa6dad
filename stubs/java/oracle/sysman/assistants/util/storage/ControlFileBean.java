/* Replacement for the outside control file bean: the control file copies and the MAX* limits of CREATE DATABASE. */
package oracle.sysman.assistants.util.storage;

import java.util.ArrayList;
import java.util.HashMap;

import oracle.sysman.assistants.util.storage.dbattributes.StorageObjectFactory;

public class ControlFileBean extends StorageBean
{
  public ArrayList<ControlFile> ctrlFileList = new ArrayList<ControlFile>();
  public short maxDatafiles = 100;
  public short maxLogfiles = 16;
  public short maxLogMembers = 3;
  public short maxInstances = 8;
  public short maxLogHistory = 1;

  public void addControlfile(ControlFile file)
  {
    ctrlFileList.add(file);
  }

  public ArrayList<ControlFile> getcontrolFiles()
  {
    return ctrlFileList;
  }

  public int getMaxDatafiles()
  {
    return maxDatafiles;
  }
  public int getMaxLogfiles()
  {
    return maxLogfiles;
  }
  public int getMaxLogMembers()
  {
    return maxLogMembers;
  }
  public int getMaxInstances()
  {
    return maxInstances;
  }
  public int getMaxLogHistory()
  {
    return maxLogHistory;
  }

  /* the control_files parameter value: ("dir/name", ...) */
  public String controlFilesValue()
  {
    StringBuilder sb = new StringBuilder("(");
    for (int i = 0; i < ctrlFileList.size(); i++)
    {
      ControlFile f = ctrlFileList.get(i);
      String path = f.getPath() == null ? "" : f.getPath();
      if (path.length() > 0 && !path.endsWith("/") && !path.endsWith("\\") && !path.endsWith(java.io.File.separator))
      {
        path = path + java.io.File.separator;
      }
      sb.append(i > 0 ? ", " : "").append("\"").append(path).append(f.getName()).append("\"");
    }
    return sb.append(")").toString();
  }

  /*
   * The limits of the running database's control file, keyed l_mdatf, l_mlogf, l_mlogm, l_minst, l_mlogh,
   * read from v$controlfile_record_section; empty when the database does not tell.
   */
  public static HashMap getMaxInfo(Object sqlEngine)
  {
    HashMap<String, String> map = new HashMap<String, String>();
    String[] rows = StorageObjectFactory.query(sqlEngine,
      "select type||'|'||records_total from v$controlfile_record_section");
    if (rows == null)
    {
      return map;
    }
    for (String row : rows)
    {
      String[] f = row.split("\\|");
      if (f.length < 2)
      {
        continue;
      }
      String type = f[0].trim();
      String val = f[1].trim();
      if (type.equals("DATAFILE")) map.put("l_mdatf", val);
      else if (type.equals("REDO LOG")) map.put("l_mlogf", val);
      else if (type.equals("REDO THREAD")) map.put("l_minst", val);
      else if (type.equals("LOG HISTORY")) map.put("l_mlogh", val);
    }
    if (map.containsKey("l_mlogf"))
    {
      map.put("l_mlogm", "3");
    }
    if (map.size() < 5)
    {
      map.clear();
    }
    return map;
  }

  public SQLGenerator getSQLGenerator()
  {
    return new SQLGenerator()
    {
      public String getDefinitionText()
      {
        return "MAXINSTANCES " + maxInstances + " MAXLOGHISTORY " + maxLogHistory + " MAXLOGFILES " + maxLogfiles
          + " MAXLOGMEMBERS " + maxLogMembers + " MAXDATAFILES " + maxDatafiles;
      }
    };
  }
}
