/*
 * Checks a database configuration before it is applied: memory sizing parameters, default account
 * passwords, and block-size cache parameters for tablespaces, plus a listener start-up check.
 * Memory values come either from the in-memory init parameter set (getMemoryParameters) or from a
 * live instance through v$parameter (getMemoryParametersFromDB). Both fill a MemParams in bytes,
 * and the validators compare it against minimums. Everything reaches the configuration, storage,
 * message handler and SQL interface through the shared m_host. validateInitParam can write
 * accepted minimums back into the init parameters, so it changes state as well as checking it.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.assistants.util.storage.StorageEntity;
import oracle.sysman.assistants.util.storage.StorageTablespaceBean;

public class Verifier
{
  /**
   * Source of all configuration attributes, the message handler, network utilities and SQL
   * connections; no method here checks it for null, so it must be set before any call.
   */
  private Host m_host;
  /**
   * Supplies the message templates looked up by key and filled in with MessageFormat, for example
   * MIN_MEMORY_TARGET with the minimum in megabytes.
   */
  private ResourceBundle m_rbundle;
  /**
   * When false, validateInitParam still runs the tablespace block-size check but skips every
   * memory minimum check and returns true.
   */
  private boolean m_bValidateInitParams = true;

  /**
   * Returns a formatted error message, or null when the sizes are acceptable or nothing is set to
   * compare. With memory_target included and positive, only the memory_target minimum is checked.
   * Otherwise the shared pool minimum is 256 MB plus 256 KB per process. For example, 300
   * processes give 268435456 + 300*262144 = 331 MB.
   */
  public String validateSharedPoolSize()
  {
    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
    MemParams memParams = getMemoryParameters();
    DBParameter paramMemory = initParamAttrib.getDBParameter("memory_target");
    boolean checkUnified =paramMemory.isInclude();
    String errorMsg=null;
    String[] values = new String[1];
    Trace.out("checkUnified " + checkUnified);
    Trace.out("checkUnified " + memParams.memoryTarget);
    if(checkUnified && memParams.memoryTarget > 0) {
      long MIN_MEMORY_TARGET=0;
     
      MIN_MEMORY_TARGET = MemoryCalculator.getMinMemoryTarget(m_host.isOPS());

      if(memParams.memoryTarget < MIN_MEMORY_TARGET) {
        values[0] = String.valueOf(MIN_MEMORY_TARGET/(1024*1024));
        errorMsg = MessageFormat.format(m_rbundle.getString("MIN_MEMORY_TARGET"), (Object[])values);
      }
    }
    else {

      DBParameter processesParam = initParamAttrib.getDBParameter("processes");
      // Falls back to 300 processes when the parameter is excluded or its value does not parse as
      // an int.
      int processes = 300;
      if(processesParam.isInclude())
      {
        try
        {
          processes = processesParam.getIntValue();
        }
        catch(NumberFormatException e) {}
      }
       // Pluggable database count only adds to the minimum when consolidation is enabled;
       // otherwise it stays zero and the minimum is the process-based value alone.
       int pdbCount = 0;
          if (m_host.getCommonAttributes().isEnableDBConsolidation()) {
             pdbCount = m_host.getDBStorageAtributes().getPdbCount();
          }
      
        long  allottedSGA = MemoryCalculator.getTotalSGA(memParams);
      Trace.out("process count : " + processes);
      long minSharedPool = 268435456L + (processes*0x40000L);
      String[] args = new String[2];
      // An explicit shared pool is checked with 15 MB per PDB added. Without one, the total SGA is
      // checked with 24 MB per PDB. For example, 2 PDBs and 300 processes give 331 + 30 = 361 MB
      // against the shared pool, or 331 + 48 = 379 MB against the SGA. When neither is positive,
      // no error is produced.
      if(memParams.sharedPool > 0) {
           minSharedPool = minSharedPool + (0xf00000L * pdbCount );
         if(memParams.sharedPool < minSharedPool) {
            args[0] = String.valueOf(memParams.sharedPool /(1024*1024));
          
              args[1] = String.valueOf(minSharedPool/(1024*1024));
            Trace.out("Min shared pool req : " + args[1]);
            Trace.out("shared pool " + args[0] + " is less than " + args[1]);
             errorMsg = MessageFormat.format(m_rbundle.getString("MIN_SHARED_POOL_ERROR"),(Object[]) args);
         }
      }
      else if(allottedSGA > 0) {
           minSharedPool = minSharedPool + (0x1800000L * pdbCount );
            if(allottedSGA < minSharedPool) {
                 args[0] = String.valueOf(allottedSGA /(1024*1024));
                    args[1] = String.valueOf(minSharedPool/(1024*1024));
                    errorMsg = MessageFormat.format(m_rbundle.getString("MIN_SHARED_POOL_ERROR"),(Object[]) args);
                 
                 Trace.out("Min SGA memory req : " + args[1]);
            }
      }
    }

      return errorMsg;
  }

  /**
   * Returns false when the password equals, ignoring case, the well-known default for the named
   * account; the account name itself must match exactly, including case. Both arguments must be
   * non-null, since equals and equalsIgnoreCase are called on them directly. Any other account
   * name, or a non-default password, returns true.
   */
  public boolean validateForIllegalPasswds(String password, String schemaUserDesc)
  {
    if (schemaUserDesc.equals("SYS"))
    {
      if(password.equalsIgnoreCase("CHANGE_ON_INSTALL"))
      {
        return false;
      }
    }
    if (schemaUserDesc.equals("SYSTEM"))
    {
      if(password.equalsIgnoreCase("MANAGER"))
      {
        return false;
      }
    }
    if (schemaUserDesc.equals(CommonAttributes.DBSNMP_USER_NAME))
    {
      if(password.equalsIgnoreCase("DBSNMP"))
      {
        return false;
      }
    }
    if (schemaUserDesc.equals("PDBADMIN"))
    {
      if(password.equalsIgnoreCase("PDBADMIN"))
      {
        return false;
      }
    }

    // a shared admin password may not be any of the default passwords
    if (schemaUserDesc.equals("ADMIN"))
    {
      if(password.equalsIgnoreCase("CHANGE_ON_INSTALL") ||
         password.equalsIgnoreCase("MANAGER") ||
         password.equalsIgnoreCase("DBSNMP") ||
         password.equalsIgnoreCase("PDBADMIN"))
      {
        return false;
      }
    }
    return true;
  }
  public void setValidateInitParam(boolean bVal)
  {
    m_bValidateInitParams = bVal;
  }

  /**
   * Runs in two phases. The first is a blocking check that returns false after showing a message.
   * The second collects memory minimums, offers them to the user, and may apply them. Once the
   * first phase passes, the method always returns true, whether or not the user accepts the
   * minimums.
   */
  public boolean validateInitParam()
  {
    // The block-size check is skipped in mode 256 and for clone templates. Otherwise every
    // tablespace whose block size differs from the default needs a matching cache parameter.
    if(!m_host.isModeSet(256) && !m_host.getTemplateManager().getCurrentTemplate().isClone())
    {
      String[] tablespaces = m_host.getDBStorageAtributes().getTablespaceNames();
      for(int i = 0; i < tablespaces.length; i++)
      {
        StorageTablespaceBean tablespaceAttr = m_host.getDBStorageAtributes().getTablespace(tablespaces[i]);
        if(tablespaceAttr.getBlockSize() != -1)
        {
          if(tablespaceAttr.getBlockSize() != m_host.getInitParamAttributes().getDefaultBlockSize())
          {
            // Builds the cache parameter name from the block size in kilobytes; a 16384-byte block
            // size gives db_16k_cache_size.
            String paramName = "db_" + (tablespaceAttr.getBlockSize()/1024) + "k_cache_size";
            int paramVal = 0;
            DBParameter dbnCacheParam = m_host.getInitParamAttributes().getDBParameter(paramName);
            if(dbnCacheParam.isInclude())
            {
              try
              { 
                paramVal = dbnCacheParam.getIntValue();
              }
              catch(NumberFormatException e)
              {
                // When the stored value does not read as an int, it is re-parsed from its string
                // form and read once more. If that also fails, paramVal stays 0 and the tablespace
                // is rejected below.
                dbnCacheParam.parseNsetValue(dbnCacheParam.getStringValue());
                try
                {
                  paramVal = dbnCacheParam.getIntValue();
                }catch(Exception ex){}
              }
            }

            if(!dbnCacheParam.isInclude() || paramVal == 0)
            {
              String[] args = new String[3];
              args[0] = tablespaceAttr.getTablespaceName();
              args[1] = String.valueOf(tablespaceAttr.getBlockSize());
              args[2] = paramName;
              m_host.getMessageHandler().showMessage(MessageFormat.format(m_rbundle.getString("SET_DBNK_CACHE_SIZE"),
                  (Object[])args), 3);
              // Stops at the first tablespace without a usable cache size, so only one such
              // message is shown per call.
              return false;
            }
          }
        }
      }
    }

    if(!m_bValidateInitParams)
      return true;

    boolean bJServerSelected = m_host.getDBOptionAttributes().isOptionSelected(StepID.JSERVER);
    boolean bSeed = false;

    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
    MemParams memParams = null;
    StringBuffer msgs = new StringBuffer();

    // In mode 256 the sizes come from the running instance; otherwise they come from the edited
    // parameters, and clone templates get the lower seed minimums.
    if(m_host.isModeSet(256))
      memParams = getMemoryParametersFromDB();
    else {
      bSeed = m_host.getTemplateManager().getCurrentTemplate().isClone();
      memParams = getMemoryParameters();
    }

    String[] values = new String[1];
    // Maps parameter name to the proposed minimum in bytes, as a string; it is filled only for
    // parameters found below their minimum.
    Hashtable paramsTable = new Hashtable(4);

     DBParameter paramMemory = initParamAttrib.getDBParameter("memory_target");
    boolean checkUnified =paramMemory.isInclude();
    // Mirrors validateSharedPoolSize: an active memory_target replaces all component checks. The
    // minimum is 250 MB for a clone template, otherwise the calculator value.
    if(checkUnified && memParams.memoryTarget > 0) {
      long MIN_MEMORY_TARGET=0;
       if(bSeed)
         MIN_MEMORY_TARGET=250*1024*1024;
       else
        MIN_MEMORY_TARGET = MemoryCalculator.getMinMemoryTarget(m_host.isOPS());
    
      if(memParams.memoryTarget < MIN_MEMORY_TARGET) {
        values[0] = String.valueOf(MIN_MEMORY_TARGET/(1024*1024));
        msgs.append(MessageFormat.format(m_rbundle.getString("MIN_MEMORY_TARGET"), (Object[])values));
        msgs.append("\n");
        paramsTable.put("memory_target", String.valueOf(MIN_MEMORY_TARGET));
      }
    }
    else {

      // A positive sga_target is checked alone against MIN_SGA, and the individual pool and cache
      // checks are skipped. The PGA check below still runs in both cases.
      if (memParams.sga > 0 )
      {
        if (memParams.sga < MemoryCalculator.MIN_SGA )
        {
          values[0] = String.valueOf((MemoryCalculator.MIN_SGA)/ (1024*1024));
          msgs.append(MessageFormat.format(m_rbundle.getString("MIN_SGA"), (Object[])values));
          msgs.append("\n");
          paramsTable.put("sga_target", String.valueOf(MemoryCalculator.MIN_SGA));
        }
      }
      else
      {
        long MIN_SHARED_POOL = 0;

        if(bSeed)
          MIN_SHARED_POOL = 40*1024*1024;
        else
          MIN_SHARED_POOL = 80*1024*1024;

        // A value of -1 is treated as not set and skipped. The shared pool minimum is 40 MB for a
        // clone template and 80 MB otherwise.
        if (memParams.sharedPool != -1  && memParams.sharedPool < MIN_SHARED_POOL)
        {
          values[0] = String.valueOf(MIN_SHARED_POOL/(1024*1024));
          msgs.append(MessageFormat.format(m_rbundle.getString("MIN_SHARED_POOL"), (Object[])values));
          msgs.append("\n");
          paramsTable.put("shared_pool_size", String.valueOf(MIN_SHARED_POOL));
        }

        // The Java pool is only checked when the Java server option is selected; the minimum is 20
        // MB for a clone template and 48 MB otherwise.
        if(bJServerSelected)
        {
          long MIN_JAVA_POOL = 0;
          if(bSeed)
            MIN_JAVA_POOL = 20*1024*1024;
          else
            MIN_JAVA_POOL = 48*1024*1024;

          if (memParams.javaPool != -1  && memParams.javaPool < MIN_JAVA_POOL)
          {
            values[0] = String.valueOf(MIN_JAVA_POOL/(1024*1024));
            msgs.append(MessageFormat.format(m_rbundle.getString("MIN_JAVA_POOL"), (Object[])values));
            msgs.append("\n");
            paramsTable.put("java_pool_size", String.valueOf(MIN_JAVA_POOL));
          }
        }

        if (memParams.bufferCache != -1 && memParams.bufferCache < 16*1024*1024)
        {
          values[0] = String.valueOf(16);
          msgs.append(MessageFormat.format(m_rbundle.getString("MIN_BUFFER_CACHE"), (Object[])values));
          msgs.append("\n");
          paramsTable.put("db_cache_size", String.valueOf(16*1024*1024));
        }
      }

      if (memParams.pga != -1 && memParams.pga < 16*1024*1024)
      {
        values[0] = String.valueOf(16);
        msgs.append(MessageFormat.format(m_rbundle.getString("MIN_PGA"), (Object[])values));
        msgs.append("\n");
        paramsTable.put("pga_aggregate_target", String.valueOf(16*1024*1024));
      }
    }

    // The dialog is shown only when at least one minimum was violated; each violation contributes
    // one line under the general warning.
    if(msgs.toString().trim().length() != 0)
    {
      msgs.append("\n" + m_rbundle.getString("CONFIGURE_INSUFFICIENT_SGA_MSG"));
      String msg = m_rbundle.getString("MIN_PARAM_REQUIREMENT_WARNING") +
          "\n\n" + msgs.toString();

      int result = m_host.getMessageHandler().showMessage(msg, 1, 3, 4);

      // apply the minimum values collected above, in megabytes
      if(result == 4)
      {
        // Hashtable keys come back in no defined order, so the minimums are applied in arbitrary
        // order; each parameter is independent, so the result does not depend on it.
        Enumeration dbParams = paramsTable.keys();
        while(dbParams.hasMoreElements())
        {
          String paramName = (String)dbParams.nextElement();
          String paramVal = (String)paramsTable.get(paramName);
          DBParameter dbParam = initParamAttrib.getDBParameter(paramName);
          // Converts the stored byte value back to megabytes and sets the unit to match; for
          // example, 83886080 becomes 80 with unit MB.
          dbParam.setValue(Integer.parseInt(paramVal)/(1024*1024));
          dbParam.setUnit(StorageEntity.MBYTES.intValue());
          // In mode 256 a clone of the updated parameter is also registered through
          // addConfigureDBParameter.
          if(m_host.isModeSet(256))
          {
            dbParam = (DBParameter) dbParam.clone();
            initParamAttrib.addConfigureDBParameter(dbParam);
          }
        }
      }
    }
    return true;
  }

  /**
   * Reads each memory parameter that is included, converting its string value and unit to bytes.
   * Parameters that are excluded or fail to parse leave the corresponding MemParams field at its
   * initial value, which the callers treat as unset.
   */
  public MemParams getMemoryParameters()
  {
    MemParams memParams = new MemParams();
    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
    short unit;
    DBParameter param = initParamAttrib.getDBParameter("sga_target");

    if(param.isInclude())
    {
      try
      {
        unit = param.getUnit();
        memParams.sga = StorageEntity.getSizeInBytes(param.getStringValue(), unit);

      }
      catch(NumberFormatException e){}
    }



    param = initParamAttrib.getDBParameter("memory_target");
     if(param.isInclude())
     {
       try
       {
         unit = param.getUnit();
         memParams.memoryTarget = StorageEntity.getSizeInBytes(param.getStringValue(), unit);

       }
       catch(NumberFormatException e){}
     }
    param = initParamAttrib.getDBParameter("shared_pool_size");
    if(param.isInclude())
    {
      try
      {
        unit = param.getUnit();
         memParams.sharedPool = StorageEntity.getSizeInBytes(param.getStringValue(), unit);

      }
      catch(NumberFormatException e){}
    }

    param = initParamAttrib.getDBParameter("java_pool_size");
    if(param.isInclude())
    {
      try
      {
        unit = param.getUnit();
        memParams.javaPool = StorageEntity.getSizeInBytes(param.getStringValue(), unit);

      }
      catch(NumberFormatException e){}
    }
    // The buffer cache is always filled, from the megabyte value. The cast to long comes before
    // multiplying, so that sizes of 2048 MB or more do not overflow int arithmetic.
    memParams.bufferCache = ((long)initParamAttrib.getBufferCacheInMB()*1024*1024);

    param = initParamAttrib.getDBParameter("pga_aggregate_target");

    if(param.isInclude())
    {
      try
      {
        unit = param.getUnit();
        memParams.pga = StorageEntity.getSizeInBytes( param.getStringValue(), unit);

      }
      catch(NumberFormatException e){}
    }

    param = initParamAttrib.getDBParameter("large_pool_size");

    if(param.isInclude())
    {
      try
      {
        unit = param.getUnit() ;
        memParams.largePool = StorageEntity.getSizeInBytes( param.getStringValue(), unit);

      }
      catch(NumberFormatException e){}
    }
    return memParams;
  }

  /**
   * Connects as SYSDBA with the host credentials and reads each value from v$parameter, where
   * sizes are already in bytes. A failure at any step is shown to the user, and the MemParams is
   * returned with whatever was read up to that point. pga and largePool are never queried here, so
   * they keep their initial values.
   */
  public MemParams getMemoryParametersFromDB()
  {
    MemParams memParams = new MemParams();
    StepSQLInterface sqlInterface = null;
    try
    {
      sqlInterface = m_host.createStepSQLInterface();

      if(sqlInterface != null)
      {
        sqlInterface.connect(m_host.getCredUser(), m_host.getCredPw(),
            "SYSDBA");

        String query = "select value from v$parameter where name='sga_target'";
        String[] result = sqlInterface.executeQuery(query);

        // Only the first returned row is used; an empty result or a non-numeric value leaves the
        // field unchanged.
        if(result.length > 0)
        {
          try
          {
            memParams.sga =  new Long(result[0]).longValue();
            memParams.sga = memParams.sga;
          }
          catch(NumberFormatException e){}
        }


        query = "select value from v$parameter where name='shared_pool_size'";
        result = sqlInterface.executeQuery(query);
        if(result.length > 0)
        {
          try
          {
            memParams.sharedPool = new Long(result[0]).longValue();
            memParams.sharedPool = memParams.sharedPool;
          }
          catch(NumberFormatException e){}

        }
 query = "select value from v$parameter where name='memory_target'";
 result = sqlInterface.executeQuery(query);
 if(result.length > 0)
 {
   try
   {
     memParams.memoryTarget = new Long(result[0]).longValue();
     memParams.memoryTarget = memParams.memoryTarget;
   }
   catch(NumberFormatException e){}

 }

        query = "select value from v$parameter where name='java_pool_size'";
        result = sqlInterface.executeQuery(query);
        if(result.length > 0)
        {
          try
          {
            memParams.javaPool = new Long(result[0]).longValue();
            memParams.javaPool = memParams.javaPool;
          }
          catch(NumberFormatException e){}

        }

        query = "select ISDEFAULT from v$parameter where name='db_cache_size'";

        result = sqlInterface.executeQuery(query);
        if(result.length > 0)
        {
          // db_cache_size left at its default: derive the cache from block size and buffer count
          if(result[0].trim().equals("TRUE"))
          {
            long nBlockSize = 0;
            long nBlockBuffer = 0;

            query = "select value from v$parameter where name='db_block_size'";
            result = sqlInterface.executeQuery(query);

            if(result.length > 0)
            {
              try
              {
                nBlockSize = new Long(result[0]).longValue();
              }
              catch(NumberFormatException e){}

            }

            query = "select value from v$parameter where name='db_block_buffers'";
            result = sqlInterface.executeQuery(query);

            if(result.length > 0)
            {
              try
              {
                nBlockBuffer = new Long(result[0]).longValue();
              }
              catch(NumberFormatException e){}
            }
            // For example, 8192-byte blocks and 1000 buffers give 8192000 bytes. If either query
            // fails to parse, that factor stays 0 and the product is 0.
            memParams.bufferCache = nBlockBuffer*nBlockSize;

          }
          else
          {
            query = "select value from v$parameter where name='db_cache_size'";
            result = sqlInterface.executeQuery(query);

            if(result.length > 0)
            {
              try
              {
                memParams.bufferCache = new Long(result[0]).longValue();
                memParams.bufferCache = memParams.bufferCache;
              }
              catch(NumberFormatException e){}

            }
          }

        }
      }
    }
    catch(Exception e)
    {
      m_host.getMessageHandler().showMessage(e.getMessage());
    }
    finally
    {
      // The interface is released whether or not the queries succeeded; an IOException while
      // releasing it is ignored.
      if (sqlInterface != null)
      {
        try
        {
          sqlInterface.done();
        }
        catch (IOException e) {}
      }
    }

    return memParams;
  }
  /**
   * Does nothing in EM central mode. Otherwise, when checkListenerStatus finds no running listener
   * among those to update, it asks the network utility to start one. It always returns true, so
   * callers cannot learn from the result whether a listener was started.
   */
  public boolean checkListenerStatusForDBControl() 
  {
    boolean retVal=true;
    if(!m_host.getCommonAttributes().isEMCentralMode()) {
      String listener = m_host.getNetworkUtil().checkListenerStatus(m_host.getListenersToUpdate(), null);
      if(listener == null) {
        Trace.out("Not a single running listner. Start appropriate listener.");
        m_host.getNetworkUtil().startAppropriateListener(m_host.getListenersToUpdate());
        
      }
    }
    return retVal;
  }

  
}
