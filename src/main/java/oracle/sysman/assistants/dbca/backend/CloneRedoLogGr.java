/*
 * Holds one redo log group for cloning: its name, its size with a unit, its thread, and an ordered
 * list of member file names. A new group has no members and thread 1, and its size and unit stay 0
 * until setSize.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.Vector;

public class CloneRedoLogGr
{
  private String m_name;
  private int m_size;
  private short m_sizeUnit;
  private Vector m_members;
  private short m_thread;

  public CloneRedoLogGr(String name)
  {
    m_name = name;
    m_members = new Vector();
    m_thread = 1;
  }

  public String getName() {
        return m_name;
  }
  public short getSizeUnit() {
        return m_sizeUnit;
  }
  public int getSize() {
        return m_size;
  }
  public void setSize(int value, short unit) {
        m_size = value;
        m_sizeUnit = unit;
  }
  public void addmember(String name) {
        m_members.addElement(name);
  }

  public int countMembers() {
        return m_members.size();
  }

  public String memberAt(int index) {
        // Members keep insertion order; an index outside 0 to countMembers()-1 throws
        // ArrayIndexOutOfBoundsException.
        return (String)(m_members.elementAt(index));
  }
  public short getThread() {
    return m_thread;
  }
  public void setThread(short thread)
  {
    m_thread = thread;
  }
}
