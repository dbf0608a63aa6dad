/* Replacement for the outside redo log group bean: a group, its thread, size and members. */
package oracle.sysman.assistants.util.storage;

import java.util.ArrayList;

public class RedoLogGroupBean extends StorageBean
{
  private String m_groupId = "";
  private int m_thread = 1;
  private int m_fileSize = 0;
  private String m_fileUnit = StorageEntity.KBYTES.stringValue();
  private boolean m_reuse = false;
  private ArrayList<RedoFile> m_members = new ArrayList<RedoFile>();

  public String getGroupId()
  {
    return m_groupId;
  }
  public void setGroupId(String id)
  {
    m_groupId = id;
  }
  public int getThread()
  {
    return m_thread;
  }
  public void setThread(int thread)
  {
    m_thread = thread;
  }
  public int getFileSize()
  {
    return m_fileSize;
  }
  public void setFileSize(int size)
  {
    m_fileSize = size;
  }
  public void setFileSize(Integer size)
  {
    m_fileSize = size.intValue();
  }
  public void setFileSize(long size)
  {
    m_fileSize = (int) size;
  }
  public String getFileUnit()
  {
    return m_fileUnit;
  }
  public void setFileUnit(String unit)
  {
    m_fileUnit = unit;
  }
  public boolean isReuse()
  {
    return m_reuse;
  }
  public void setReuse(Boolean b)
  {
    m_reuse = b.booleanValue();
  }
  public ArrayList<RedoFile> getRedoMembers()
  {
    return m_members;
  }

  public void addRedoMember(RedoFile member)
  {
    m_members.add(member);
  }

  public String[] getRedoMemberNames()
  {
    String[] names = new String[m_members.size()];
    for (int i = 0; i < names.length; i++)
    {
      names[i] = m_members.get(i).getName();
    }
    return names;
  }

  public RedoFile getRedoMember(String name)
  {
    for (RedoFile f : m_members)
    {
      if (f.getName() != null && f.getName().equals(name))
      {
        return f;
      }
    }
    return null;
  }

  public SQLGenerator getSQLGenerator()
  {
    return new SQLGenerator()
    {
      /* ('f1', 'f2') SIZE n[K|M] [REUSE]; no names in OMF mode */
      public String filespecsClause()
      {
        StringBuilder sb = new StringBuilder();
        if (!OMFMode && !m_members.isEmpty())
        {
          sb.append("(");
          for (int i = 0; i < m_members.size(); i++)
          {
            sb.append(i > 0 ? ", " : "").append("'").append(m_members.get(i).fullName()).append("'");
          }
          sb.append(") ");
        }
        sb.append("SIZE ").append(sizeClause(m_fileSize, m_fileUnit));
        if (m_reuse && !OMFMode)
        {
          sb.append(" REUSE");
        }
        return sb.toString();
      }

      public String getDefinitionText()
      {
        return "ALTER DATABASE ADD LOGFILE THREAD " + m_thread + " GROUP " + m_groupId + " " + filespecsClause() + ";";
      }
    };
  }
}
