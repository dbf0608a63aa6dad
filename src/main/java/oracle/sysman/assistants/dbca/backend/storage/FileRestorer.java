package oracle.sysman.assistants.dbca.backend.storage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;

/**
 * Prepares for file restoration. Restoration
 * may include creating directories before performing the
 * actual file restoration.
 *
 * @see         FileRestoreException
 * @see         Host
 */

public abstract class FileRestorer {

  //initially empty list which will get populated if we need to
  //restore destination folders
  private java.util.List <String> m_restoredDirectoryList = new ArrayList<String>();

   /**
    * This method will call the methods for restoring files.
    * @exception FileRestoreException restoration exceptions.
    */
   public abstract void restoreFiles() throws FileRestoreException;

   /**
    * This method creates the destination folder if it
    * is not present. During the cleanup, newly created
    * directories will also be deleted.
    *
    * @param host Host object.
    * @param destFolder destination folder
    * @return create status of folder.
    */
   public boolean createDestFolder(Host host, String destFolder)
    throws VariableFormatException, VariableNotFoundException
   {
     boolean isSuccess = true;

    //A file name that starts with + might be an ASM location. We do not
    //want to create a folder for it.
    if (destFolder != null && destFolder.startsWith("+"))
    {
       return isSuccess;
    }

    destFolder = host.getCommonAttributes().replaceVariables(destFolder);

    //in mode 2 the directory is created through the SQL engine's host command
    if(host.getCurrentMode() == 2)
    {
        try
        {

          String mkdirOption = ( OsUtilsBase.isUnix() ) ? "-p " : "";
          String mkdirCmd = "host mkdir " + mkdirOption + (destFolder.indexOf(' ') >= 0 ? "\"" + destFolder + "\"" : destFolder);

          host.getStepSQLInterface().executeSql(mkdirCmd);
        }
        catch (InterruptedException e)
        {
          Trace.out(e.getMessage());
        }
        catch (SQLFatalErrorException e)
        {
          Trace.out(e.getMessage());
        }
    }
    else if (destFolder != null && destFolder.trim().length() > 0)
    {


      File destFolder_f = new File(destFolder);

      //Make sure that the destination folder exists
      if (!destFolder_f.isDirectory())
      {
         String directoryToDelete = destFolder_f.getAbsolutePath();

         File parent = destFolder_f.getParentFile();
         //this loop finds the topmost missing directory,
         //as we create directories with mkdirs in the end
         while(parent != null && !parent.isDirectory() )
         {
           directoryToDelete = parent.getAbsolutePath();
           parent = parent.getParentFile();
         }
         Trace.out("Creating Destination file directory=" + destFolder);
         isSuccess = destFolder_f.mkdirs();
         Trace.out("Destination folder " + destFolder + " creation status = " + isSuccess);

         //add the folder to the list which needs to be deleted when restoration is canceled
         if(directoryToDelete !=null && !getRestoredDirectoryList().contains(directoryToDelete))
         {
           Trace.out("Adding " + directoryToDelete + " for deletion during cancel");
            getRestoredDirectoryList().add(directoryToDelete);
         }

        } //end  if (!destFolder_f.isDirectory())
      }// end else

      return isSuccess;
    }
  /**
  * If the restore is canceled clean up method will delete the
  * newly created folders.
  */
  public void cleanupRestoredDirectories()
  {
    for(String directoryPath : getRestoredDirectoryList () )
    {
    	File directoryToBeDeleted = new File(directoryPath);
      directoryToBeDeleted.delete();
    }
  }

  public void setRestoredDirectoryList(List<String> restoredDirectoryList)
  {
    m_restoredDirectoryList = restoredDirectoryList;
  }

  public List<String> getRestoredDirectoryList ()
  {
    return m_restoredDirectoryList;
  }
}
