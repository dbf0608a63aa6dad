package oracle.sysman.assistants.dbca.backend.storage;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;

/**
 * This class will prepare the PDB for plugin operation
 */

public class PDBRestorer extends FileRestorer{
  /**
   * PluggableDatabaseBean attribute.
   */
  protected PluggableDatabaseBean m_pluggableDatabaseBean;

  /**
   * Host Object.
   */
  protected Host m_host;

  /**
   * Constructor.
   *
   * @param host Host object.
   */
  public PDBRestorer(Host host){
    m_host = host;
    m_pluggableDatabaseBean = m_host.getDBStorageAtributes().getPluggableDatabaseBean();
  }

  /**
   * This will perform the file creation necessary for PDB plugin.
   */
  @Override
  public void restoreFiles() throws FileRestoreException{
    if(!m_pluggableDatabaseBean.useOMFLocation()){
      for(String userDatafilePath: m_pluggableDatabaseBean.getUserDatafilePaths()){
        try{
          Trace.out("Creating folder for user tablespace=" + userDatafilePath);
          createDestFolder(m_host, userDatafilePath );
        }catch(VariableNotFoundException e){
          throw new FileRestoreException(e.getMessage());
        }catch(VariableFormatException e){
          throw new FileRestoreException(e.getMessage());
        }
      }
    }
  }
}
