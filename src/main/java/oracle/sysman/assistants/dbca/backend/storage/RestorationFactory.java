package oracle.sysman.assistants.dbca.backend.storage;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;

/**
 * The factory which creates the FileRestorer
 * matching the create-PDB type of the PluggableDatabaseBean.
 *
 * @see         FileRestorer
 * @see         PDBRestorer
 * @see         PDBSeedRestorer
 * @see         RmanFileRestorer
 * @see         TarFileRestorer
 */
public class RestorationFactory {
  public static FileRestorer getRestorer(Host host)
  {
    FileRestorer restorer = null;
    int action = host.getDBStorageAtributes().getPluggableDatabaseBean().getCreatePDBType();
    switch(action){
    case 1:
    case 5:

      Trace.out("Performing pdb seed restore");
      restorer = new PDBSeedRestorer(host);
      break;
    case 2:
      Trace.out("Performing Tar restore");
      restorer = new TarFileRestorer(host);
      break;
    case 3:
      Trace.out("Performing Rman restore");
      restorer = new RmanFileRestorer(host);
      break;
    default:
      Trace.out("Not a valid Plug DB operation specified. No restoration done");
    }
    return restorer;
  }
}
