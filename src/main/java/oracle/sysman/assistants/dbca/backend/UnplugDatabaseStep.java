package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.InstallUtils;
import oracle.sysman.assistants.util.TarUtil;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.rmanEngine.RMANFatalErrorException;
import oracle.sysman.assistants.util.rmanUtil.RMANAttributes;
import oracle.sysman.assistants.util.rmanUtil.RMANConnectionInfo;
import oracle.sysman.assistants.util.rmanUtil.RMANUtil;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.assistants.util.storage.CloneDataFileAttributes;
import oracle.sysman.assistants.util.storage.CloneTempfileAttributes;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;

public class UnplugDatabaseStep extends Step 
{
  protected static final int PROGRESS_UNIT = 300;
  private static final String LOG_FILE_NAME = "unplugDatabase.log";
  ArrayList<String> m_pdbFiles = new ArrayList<String>();
  String m_describePath = null; //xml file to be created
  private Host m_host;
  private final String[] IGNORABLE_ERRORS = new String [] {"ORA-65020","ORA-65107"};
  private final String[] FATAL_ERRORS = new String[] {"ORA-01034", "ORA-03114", "ORA-04021"};


  /**
   * Construct a UnplugDatabase step.
   */
  public UnplugDatabaseStep()
  {
    super(DBCAStepID.UNPLUG_DATABASE, 
          DBCAStepID.getString("UNPLUG_DATABASE_NAME"),
          PROGRESS_UNIT);

    //treat those errors as fatal error and stop plugging database
    Vector fatal_errors = new Vector();
    for (int i = 0; i < FATAL_ERRORS.length; i++)
    {
      fatal_errors.addElement(FATAL_ERRORS[i]);
    }
    super.setFatalErrors(fatal_errors);

    //if those errors happen, ignore and move on to the next statement
    Vector errors = new Vector();
    for (int i = 0; i < IGNORABLE_ERRORS.length; i++)
    {
      errors.addElement(IGNORABLE_ERRORS[i]);
    }
    super.setIgnorableErrors(errors);

  }

  /**
   * Closes and unplugs the PDB, archives it if requested and drops it.
   *
   * @exception StepExecutionException if a SQL or I/O operation fails.
   * @exception InterruptedException if the step is interrupted.
   */

  protected void executeImpl(StepContext context)
    throws StepExecutionException
    , InterruptedException

  {
    Writer output = null;

    try
    {
      // Host context object has access to all the information we need
      m_host = (Host)context;

      // extract attributes from host object
      CommonAttributes comnAtr = m_host.getCommonAttributes();

      StepSQLInterface engine = m_host.getStepSQLInterface();
      StepErrorHandler errHandler = m_host.getStepErrorHandler();
      engine.setSqlStepLogging(getStepLogFileName());
      errHandler.setErrorListener(this);
      engine.setSQLErrorHandler(errHandler);
      engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                     comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                     "SYSDBA");
      engine.setEchoOn();

      // create spool in the log directory
      engine.setSpool(getStepLogFile());

      //get the bean to manipulate storage attributes
      DatabaseStorageAttributes storageAttr = m_host.getDBStorageAtributes();
      //then, get the real bean for unplug database
      PluggableDatabaseBean pdbAttr =  storageAttr.getPluggableDatabaseBean();
      m_describePath = m_host.getTemplateManager().getDefaultTemplateLocation() + pdbAttr.m_pdbDBName + ".xml";
      //During Unplug set up the metadata file if
      //the output type is TAR, not in dbcx mode and
      //the folder or file name of metadata is null
      if(pdbAttr.getPDBArchiveType() ==1 && !m_host.isDbcxMode() && (pdbAttr.m_metaDataFileLocation == null || pdbAttr.m_metaDataFileName == null) )
      {
        if(pdbAttr.m_metaDataFileLocation ==null)
        {
          pdbAttr.m_metaDataFileLocation = pdbAttr.m_tarFileLocation + CommonAttributes.FILE_SEPARATOR +
          comnAtr.getDBUniqueName() + "_" + InstallUtils.getTimeStamp();
        }
        if(pdbAttr.m_metaDataFileName ==null)
        {
          pdbAttr.m_metaDataFileName = comnAtr.getDBUniqueName() + "_" + pdbAttr.m_pdbDBName + ".xml";
        }
        File metaDataFileLocation = new File(pdbAttr.m_metaDataFileLocation);
        if (!metaDataFileLocation.exists())
        {
          metaDataFileLocation.mkdir();
          metaDataFileLocation.deleteOnExit();
        }
      }
      if(pdbAttr.m_metaDataFileLocation !=null && pdbAttr.m_metaDataFileName !=null )
      {
        m_describePath = pdbAttr.m_metaDataFileLocation + CommonAttributes.FILE_SEPARATOR +
                         pdbAttr.m_metaDataFileName ;
      }

      //advance progress by 10 percent
      progressByPercentage(10);
      
      // need to set "_oracle_script"=TRUE to unplug PDB$SEED
      if (pdbAttr.m_pdbDBName.equalsIgnoreCase("PDB$SEED"))
      {
       
    	  engine.executeSql("alter session set \"_oracle_script\"=TRUE;");
    	  
      }

      // issue alter pdb close command
      if(m_host.isOPS())
      {
        engine.executeSql("alter pluggable database " + pdbAttr.m_pdbDBName + " CLOSE IMMEDIATE instances=all;");
      }
      else
      { 
        engine.executeSql("alter pluggable database " + pdbAttr.m_pdbDBName + " CLOSE IMMEDIATE;");
      }
      // issue alter pdb unplug command
      engine.executeSql("alter pluggable database " + pdbAttr.m_pdbDBName + " unplug into " + "'" + m_describePath +"'"); //xml file to be created

      //include the xml file in the list of PDB files
      m_pdbFiles.add(m_describePath);


      progressByPercentage(20);
      //attempt to create TAR/GZip archive for PDB
      //attempt performRMAN back up if user selected RMAN archival.
      if(pdbAttr.getPDBArchiveType() == 1)
      {
        createTARArchive(pdbAttr);
      }
      else if(pdbAttr.getPDBArchiveType() == 2)
      {
        createBackUp(pdbAttr);
      }

      progressByPercentage(30);
      // issue drop PDB command depending on the option selected for unplug
      if (pdbAttr.getPDBArchiveType() == 3)
      {
        engine.executeSql("drop pluggable database " + pdbAttr.m_pdbDBName + ";");
      }
      else
      {
        engine.executeSql("drop pluggable database " + pdbAttr.m_pdbDBName + " including datafiles;");
      }

      progressByPercentage(10);
    }catch(IOException e){
      if (output!=null)
      {
        try{output.close();}
        catch(IOException ex){}
      }
      throw new StepExecutionException(e.getMessage());

    }catch(SQLFatalErrorException e){
      throw new StepExecutionException(e.getMessage());
    }



  }

  /**
   * Creates TAR/GzipArchive of the PDB datafiles pathlist for user selected
   * TAR location.
   * @param pdbAttr
   * @throws StepExecutionException
   */
  private void createTARArchive(PluggableDatabaseBean pdbAttr) throws StepExecutionException
  {
    boolean isDbcxMode = m_host.isDbcxMode();
    ArrayList<CloneDataFileAttributes> datafileList = pdbAttr.getDatafiles();
    Vector<CloneTempfileAttributes> tempFileList = pdbAttr.m_tempfiles;
    Vector<CloneDataFileAttributes> transDFList = pdbAttr.m_transportableDatafiles;


    String tarDest =  pdbAttr.m_tarFileLocation;
    try
    {
      //datafilelist
      for (CloneDataFileAttributes cdfAttr: datafileList) {
        m_pdbFiles.add(cdfAttr.getName());
      }
      for (CloneDataFileAttributes cdfAttr: transDFList) {
        m_pdbFiles.add(cdfAttr.getName());
      }
      //create TAR Archive to a file.
      TarUtil tarUtil = new TarUtil();
      String [] pathList = new String[m_pdbFiles.size()];
      m_pdbFiles.toArray(pathList);
      String fileName = pdbAttr.m_tarFileName;
      if (fileName == null  ||  fileName.trim().length() == 0)
      {
        fileName = pdbAttr.m_pdbDBName + ".pdb";
      }
      tarUtil.createTarGz(pathList, tarDest + CommonAttributes.FILE_SEPARATOR +
                       fileName);

    }catch(IOException e){
      throw new StepExecutionException(e.getMessage());
    }

    for(String delFil: m_pdbFiles)
    {
        //for dbcx mode, don't delete describe.xml
        if (isDbcxMode && delFil.equals(m_describePath)) {
          continue;
        }
        File file = new File(delFil);
        if (file.exists())
        {
          //delete files on exit
          Trace.out("Marking file to delete on exit");
          file.deleteOnExit();

        }

    }

  }

  /**
   * Performs Rman Backup of PDB
   * @param pdbAttr
   * @throws StepExecutionException
   */
  private void createBackUp(PluggableDatabaseBean pdbAttr) throws StepExecutionException{

    RMANConnectionInfo info = m_host.getRMANConnectionInfo();
    try{

      RMANAttributes attribs     = new RMANAttributes();
      String bkpFileLoc = pdbAttr.m_tarFileLocation;
      String fileName = pdbAttr.m_tarFileName;
      if (fileName == null  ||  fileName.trim().length() == 0)
      {
        fileName = pdbAttr.m_pdbDBName  + ".dfb";
      }
      String backupFormat = m_host.getCommonAttributes().replaceVariables(bkpFileLoc + CommonAttributes.FILE_SEPARATOR +
                       fileName);
      if (pdbAttr.getDatafiles().size() > 1024)
      {
        Trace.out("Number of Datafiles : " +  pdbAttr.getDatafiles().size());
        backupFormat = backupFormat + "%s";
      }
      Trace.out(" filename to compress PDB to " + backupFormat);
      attribs.setFormat(backupFormat);
      attribs.setPDBName(pdbAttr.m_pdbDBName);

      Trace.out(" filename to compress database to backupset: " + backupFormat);

      RMANUtil util = RMANUtil.getRMANUtil(info, attribs);
      util.backUpPDBDataFiles();
    }catch(VariableNotFoundException e){
      throw new StepExecutionException(e.getMessage());
    }catch(VariableFormatException e){
      throw new StepExecutionException(e.getMessage());
    }catch(RMANFatalErrorException e){
      throw new StepExecutionException(e.getMessage());
    }
  }

  @Override
  public String getStepLogFileName()
  {
    return(LOG_FILE_NAME);
  }
}
