package oracle.sysman.assistants.dbca.backend.storage;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.TarUtil;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;

/**
 * This is responsible for untaring archived Data File.
 */
public class TarFileRestorer extends PDBRestorer
{
    public TarFileRestorer(Host host)
    {
        super(host);

    }
    
    /**
     * Un-archives the data files
     * @throws FileRestoreException 
     */
    @Override
    public void restoreFiles() throws FileRestoreException
    { 
    
        super.restoreFiles();
         
        CommonAttributes commonAttributes = m_host.getCommonAttributes();
        String untarLocation = null;
        HashMap<String,String> tarDatafileMap = this.m_pluggableDatabaseBean.getCustomPDBLocationMap();
        boolean doMapBasedUntar = false;
        boolean isCustomized = ( (tarDatafileMap != null) && !tarDatafileMap.isEmpty() );
        //Default untar location is same as log location
        String defaultUntarLocation =m_host.getLoggingFolder() ;

        try
        {
            if(this.m_pluggableDatabaseBean.useMetaDataFile())
            {
                //map based untar- pick up location from metadata file
                doMapBasedUntar = true;
                tarDatafileMap = this.m_pluggableDatabaseBean.getDatafileNamePathMapFromMDFile();
            }
            else
            {
                if(!(this.m_pluggableDatabaseBean.useOMFLocation() || this.m_pluggableDatabaseBean.isASM()) )
                {
                    if(isCustomized)
                    {
                        //if using custom locations then use map based untar
                        doMapBasedUntar = true;
                    }
                }
            }

            if(doMapBasedUntar)
            {
                untarMetaDataFile(defaultUntarLocation);
                untarArchiveUsingTarMap(tarDatafileMap);    
            }
            else
            {
                //if use OMF or ASM
                if( (this.m_pluggableDatabaseBean.useOMFLocation() || this.m_pluggableDatabaseBean.isASM()))
                {
                    untarLocation = this.m_pluggableDatabaseBean.m_workArea;
                    if(untarLocation == null || untarLocation.trim().length() == 0)
                        untarLocation = defaultUntarLocation;//in case if work area is empty

                     //replace VARIABLE
                    untarLocation = commonAttributes.replaceVariables(untarLocation);

                    //Create PDB home directory to un-archive datafiles
                    String pdbNameDir = this.m_pluggableDatabaseBean.m_pdbDBName;
                    //In case if cloning PDB$SEED, we need to create as pdbseed
                    if(this.m_pluggableDatabaseBean.m_pdbDBName.equals("PDB$SEED"))
                        pdbNameDir = "pdbseed";
                    untarLocation = untarLocation + CommonAttributes.FILE_SEPARATOR + pdbNameDir;
                }

                if(untarLocation == null)
                {
                    untarLocation = this.m_pluggableDatabaseBean.getPdbDatafileFolder();
                     //replace VARIABLE
                    untarLocation = commonAttributes.replaceVariables(untarLocation);
                    Trace.out("Files will be untarred at="+untarLocation);
                }

                 //create untar directory and untar
                untarArchive(untarLocation);    
                if((this.m_pluggableDatabaseBean.useOMFLocation() || this.m_pluggableDatabaseBean.isASM()))
                    markWorkDirContentsToBeDeleted(untarLocation);
            }
        }
        catch(IOException ioexp)
        {
            throw new FileRestoreException(ioexp.getMessage());
        }
        catch (VariableNotFoundException e)
        {
            throw new FileRestoreException(e.getMessage());
        }
        catch (VariableFormatException e)
        {
            throw new FileRestoreException(e.getMessage());
        }       
    }

    /**
     * Untars Meta Data file which is embedded inside the PDB archive
     */
     
    private void untarMetaDataFile(String unTarLoc) throws FileRestoreException, IOException, VariableFormatException, VariableNotFoundException
    {

        TarUtil tarUtil = new TarUtil();
        String archiveFile = m_pluggableDatabaseBean.m_tarFileLocation + CommonAttributes.FILE_SEPARATOR +  m_pluggableDatabaseBean.m_tarFileName;

        //create destination directory if they don't exist
        if(createDestFolder(m_host, unTarLoc))
        {           
            tarUtil.extractPDBMetaDataFile(archiveFile,m_pluggableDatabaseBean.m_metaDataFileName,unTarLoc);
            //Now set this MDF location into PDB bean
            m_pluggableDatabaseBean.setClonePDBXmlLoc(unTarLoc + CommonAttributes.FILE_SEPARATOR+m_pluggableDatabaseBean.m_metaDataFileName);
        }
        else
            throw new FileRestoreException(BackendResource.getBackendResource().getMessageResource().getString("PDB_FILEDEST_CREATE_FAILED"));
    }
    
    /**
     * Un-Tars the tarred archive file into the directories given by the
     * map, creating those directories first.
     */
    private void untarArchiveUsingTarMap(HashMap<String,String> tarMap) throws FileRestoreException, IOException, VariableFormatException, VariableNotFoundException
    {
        TarUtil tarUtil = new TarUtil();
        String archiveFile = m_pluggableDatabaseBean.m_tarFileLocation + CommonAttributes.FILE_SEPARATOR +  m_pluggableDatabaseBean.m_tarFileName;

        //create destination directory if they don't exist
        Iterator<Map.Entry<String, String>> it = tarMap.entrySet().iterator();
        while(it.hasNext())
        {        
            Map.Entry<String, String> entry = it.next();
            //replace VARIABLE
            String customDirectory = m_host.getCommonAttributes().replaceVariables(entry.getValue());
            entry.setValue(customDirectory);
            if(!createDestFolder(this.m_host, customDirectory))
            {
                //if folder creation fails, throw exception
                throw new FileRestoreException(BackendResource.getBackendResource().getMessageResource().getString("PDB_FILEDEST_CREATE_FAILED"));
            }
        }      
        //if custom locations are created successfully, then untar
        tarUtil.unTar(archiveFile,tarMap);
    }
    /**
     * Un-Tars the tarred archive file at the given location, creating it
     * first.
     */
    private void untarArchive(String untarLoc) throws FileRestoreException, IOException, VariableFormatException, VariableNotFoundException
    {
        TarUtil tarUtil = new TarUtil();
        String archiveFile = m_pluggableDatabaseBean.m_tarFileLocation + CommonAttributes.FILE_SEPARATOR +  m_pluggableDatabaseBean.m_tarFileName;

        //create destination directory if they don't exist
        if(createDestFolder(m_host, untarLoc))
        {
            tarUtil.unTar(archiveFile,untarLoc);
            //Now set this MDF location into PDB bean
            m_pluggableDatabaseBean.setClonePDBXmlLoc(untarLoc + CommonAttributes.FILE_SEPARATOR+m_pluggableDatabaseBean.m_metaDataFileName);
        }
        else
            throw new FileRestoreException(BackendResource.getBackendResource().getMessageResource().getString("PDB_FILEDEST_CREATE_FAILED"));
    }
    
    private void markWorkDirContentsToBeDeleted(String workdirPath)
    {
        File dirPathObj = new File(workdirPath);
        if(dirPathObj.exists() && dirPathObj.isDirectory() )
        {
            File[] filesToDel = dirPathObj.listFiles();
            if(filesToDel == null ) return;
            dirPathObj.deleteOnExit();
            for (File file : filesToDel)
            {
                if(file.isDirectory())
                    markWorkDirContentsToBeDeleted(file.getPath());
                else
                {
                    Trace.out(file.getPath()+CommonAttributes.FILE_SEPARATOR+file.getName()+ " is marked for deletion");
                    file.deleteOnExit();
                }
            }
        }
    }
    
}
