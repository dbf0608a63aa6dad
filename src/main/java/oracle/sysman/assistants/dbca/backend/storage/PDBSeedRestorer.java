/*
 * Prepares the destination folders and the source-to-destination file map used when plugging a PDB
 * from the seed or, for create type 5, from a CDB template. restoreFiles first runs the parent's
 * folder creation for user datafile paths, then, unless OMF locations are used, works on the
 * bean's custom location map. If that map already has entries, only their destination folders are
 * created. Otherwise the seed's files (container 2) are queried and each one is mapped either to
 * the common PDB folder or to the matching tablespace file in the template bean. Checked failures
 * are rethrown as FileRestoreException.
 */
package oracle.sysman.assistants.dbca.backend.storage;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.SQLQueryExecutionHelper;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.assistants.util.storage.StorageDatafileBean;
import oracle.sysman.assistants.util.storage.StorageTablespaceBean;

/**
 * This class will prepare PDB$Seed database for PDB plugin.
 *
 * @see         PDBRestorer
 * @see         RestorationFactory
 * @see         RmanFileRestorer
 * @see         TarFileRestorer
 */
public class PDBSeedRestorer extends PDBRestorer{

  //StepSQLInterface Engine
  private StepSQLInterface m_engine = null;

  /**
   * Constructor.
   *
   * @param host Host object.
   */

  public PDBSeedRestorer(Host host){
    super(host);
    // The engine is kept so the seed's datafiles and tempfiles can be queried later in
    // restoreFiles.
    m_engine = host.getStepSQLInterface();
  }

  @Override
  public void restoreFiles() throws FileRestoreException{
    // Creates the user datafile folders first; like this method, the parent does nothing when OMF
    // locations are used.
    super.restoreFiles();
    if(!m_pluggableDatabaseBean.useOMFLocation()){
      // contains the (user datafile and tablspace) combination that
      // the user has selected for custom location.

      HashMap<String, String> customLocationMap =
        m_pluggableDatabaseBean.getCustomPDBLocationMap();
      final boolean isCustomized = customLocationMap !=null && !customLocationMap.isEmpty();
      try {
        // A non-empty map means destinations are already chosen, so only their folders are made,
        // and none on ASM.
        if(isCustomized){
          //create the destination folders of the custom locations
          if(!m_pluggableDatabaseBean.isASM()){
          for (Iterator it = customLocationMap.entrySet().iterator();
            it.hasNext(); ) {
            Map.Entry e = (Map.Entry)it.next();
            createDestFolder(m_host,(String)e.getValue());
          }
          }
        } else {
          String commonPdbLocation = m_pluggableDatabaseBean.getPdbDatafileFolder();
          String dataFiles[] = null;
          String tempFiles[] = null;
          // Type 5 is one of the two create types that RestorationFactory routes to this class; it
          // takes destinations from the template's tablespaces instead of one common folder.
          final boolean isSeedCreationFromCdbTemplate = m_pluggableDatabaseBean.getCreatePDBType() == 5;

          if(!isSeedCreationFromCdbTemplate)
          {
            Trace.out("PDB Data folder = " + commonPdbLocation);
            //create PDB folder.
            if(!m_pluggableDatabaseBean.isASM()) {
              createDestFolder(m_host,commonPdbLocation);
            }
          }
          if(isSeedCreationFromCdbTemplate)
          {

            // Each row joins file and tablespace with '|', such as
            // "/u01/seed/system01.dbf|SYSTEM", so both can be split out below.
            dataFiles = 
              SQLQueryExecutionHelper.executeQuery((SQLEngine)m_engine,
                                                   "select FILE_NAME||'|'||TABLESPACE_NAME from  cdb_data_files where con_id = 2;",
                                                   true);
		
          }
          else
          {
            dataFiles = m_engine.executeQuery("select name from v$datafile  where con_id=2;");
          }
        	// Tempfiles are read from v$tempfile in both modes.
        	tempFiles =
                m_engine.executeQuery("select name from v$tempfile where con_id =2;");
          for(String dataFile : dataFiles)
          {
            if(isSeedCreationFromCdbTemplate)
            {
              //get the file name and tspname from CDB first.

              String datafile = null;
              String tblSpName = null;
              // Note - Tokens are separated by | which has a string of "|"
              StringTokenizer tok = new StringTokenizer(dataFile,"|");
              // Each row holds one pair, so after the loop datafile is "/u01/seed/system01.dbf"
              // and tblSpName is "SYSTEM".
              while ( tok.hasMoreTokens() )
              {
                datafile = tok.nextToken().trim();
                tblSpName = tok.nextToken().trim();
              }
              StorageTablespaceBean stbBean =  m_pluggableDatabaseBean.getTableSpace(tblSpName);
              Trace.out("source file : " + datafile);
              Trace.out("Tablespace Name : " + tblSpName);
              Trace.out("datafile size : " + stbBean.getDatafilesList().size());

              // The destination is the first datafile listed for the template tablespace with the
              // same name as the source's tablespace.
              String destFile = ((StorageDatafileBean)stbBean.getDatafilesList().get(0)).getName();
              Trace.out("Destination file : " + destFile);
              destFile = m_host.getCommonAttributes().replaceVariables(destFile);

              //Add datafile and its destination to the map.
              customLocationMap.put(datafile, destFile);
              if(!m_pluggableDatabaseBean.isASM())
              {
                if (destFile !=null)
                {
                  // A destination such as "/u02/pdb/system01.dbf" is cut back to "/u02/pdb" so
                  // only the folder is created; a value lacking either a dot or a separator is
                  // kept as it is and treated as the folder.
                  int dotIndex = destFile.lastIndexOf(".");
                  int lastSeparator = destFile.lastIndexOf(CommonAttributes.FILE_SEPARATOR);
                  if (dotIndex !=-1 && lastSeparator !=-1)
                  {
                    destFile = destFile.substring(0,lastSeparator);
                  }
                }
                createDestFolder(m_host,destFile);
              }
            }
            else
            {
              // Outside type 5, every seed datafile is sent to the common PDB folder.
              customLocationMap.put(dataFile, commonPdbLocation);
            }

          }

          //get the location of tempFiles from CDB
          int tempFileCount  = 0;
          for(String tempFile: tempFiles){

            tempFileCount = tempFileCount + 1;


            // In type 5 the destination comes from the template's temp tablespace, using its first
            // file name.
            if (isSeedCreationFromCdbTemplate)
            {

              //get the temp tablespace from target template bean.
              StorageTablespaceBean stbBean = m_pluggableDatabaseBean.getATempTableSpace();
              //get the temp file name from the tablespace bean.
              String destFile = m_host.getCommonAttributes().replaceVariables(((StorageDatafileBean)stbBean.getDatafilesList().get(0)).getName());
              customLocationMap.put(tempFile, destFile);
              if(!m_pluggableDatabaseBean.isASM())
              {
                if (destFile !=null)
                {
                  int dotIndex = destFile.lastIndexOf(".");
                  int lastSeparator = destFile.lastIndexOf(CommonAttributes.FILE_SEPARATOR);
                  if (dotIndex !=-1 && lastSeparator !=-1)
                  {
                    destFile = destFile.substring(0,lastSeparator);
                  }
                }
                createDestFolder(m_host,destFile);
              }

              // Only the first seed tempfile is mapped in type 5, since all would resolve to the
              // same single template file.
              if (tempFileCount == 1) break;
            }
            else
            {
              // Outside type 5, every seed tempfile goes to the common PDB folder, just as the
              // datafiles do.
              customLocationMap.put(tempFile, commonPdbLocation);
            }
          } //for loop on temp files
        } //end else for non-customized location

      } catch(VariableNotFoundException e){
        // Variable, SQL and interrupt failures are all rethrown with only their message, so
        // callers handle a single exception type.
        throw new FileRestoreException(e.getMessage());
      }catch(VariableFormatException e){
        throw new FileRestoreException(e.getMessage());
      }catch(SQLFatalErrorException e){
        throw new FileRestoreException(e.getMessage());
      }catch(InterruptedException e){
        throw new FileRestoreException(e.getMessage());
      }
    }
  }

}
