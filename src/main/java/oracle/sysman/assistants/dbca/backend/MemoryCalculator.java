/*
 * Derives default database memory sizes from an amount of memory in bytes, and checks whether
 * automatic memory management can use /dev/shm. The three-argument calculateMemory splits memory
 * into SGA and PGA by workload percentage and then applies the minimums. The six-argument overload
 * starts from that split and divides the SGA into java pool, large pool, shared pool and buffer
 * cache. getTotalMemory and getTotalSGA add up a MemParams and treat -1 fields as unset. The
 * static initializer must run before any of the non-final minimums are read, since their values
 * depend on whether the platform is 64-bit.
 */
package oracle.sysman.assistants.dbca.backend;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtilsBase;

public class MemoryCalculator
{
    /**
     * Workload codes accepted by calculateMemory; any value other than OLTP or MULTIPURPOSE falls
     * through to the data warehousing split.
     */
    public static final int OLTP            = 0;
    public static final int MULTIPURPOSE    = 1;
    public static final int DATA_WAREHOUSING = 2;
    
    /**
     * Lower bound for the PGA in bytes; getTotalMemory also adds it when the pga field is -1.
     */
    public static final long MIN_PGA                = 16  * 1024 * 1024;

    // set in the static initializer depending on 32/64 bit
    public static long MIN_SGA;
    /**
     * Read through getMinMemoryTarget, which chooses between this value and MIN_MEMORY_TARGET_RAC.
     */
    public static long MIN_MEMORY_TARGET;
    public static long MIN_MEMORY_TARGET_RAC;
    public static final long MIN_BUFFER_CACHE       = 16  * 1024 * 1024;
    public static final long MIN_SHARED_POOL        = 80 * 1024 * 1024;
    public static final long MIN_SEED_SHARED_POOL   = 40 * 1024 * 1024;
    public static final long MIN_SEED_JAVA_POOL     = 20 * 1024 * 1024;
    public static final long MIN_JAVA_POOL          = 48 * 1024 * 1024;
    public static final long PROCESS_SIZE           = 40 * 1024 * 1024;
    public static final long MIN_SHARED_POOL_IN_BYTES = 256 * 1024 * 1024; 
    public static final long MIN_SHARED_POOL_PER_PROCESS_IN_BYTES = 256 * 1024;
    public static final long MIN_SHARED_POOL_PER_PDB_IN_BYTES = 15 * 1024 * 1024;
    public static final long MIN_SGA_PER_PDB_IN_BYTES = 24 * 1024 * 1024;
    public static final long MIN_SEED_MEMORY_TARGET = 250 * 1024 * 1024;


    
    /**
     * Cap in bytes that is applied to the computed SGA only on 32-bit platforms; on 64-bit
     * platforms the percentage result is kept even above it.
     */
    public static final long MAX_SGA        = 1536 * 1024 * 1024;

    public static final int AMM_RECOMMENDED_ULIMIT_MB = 4096;
    /**
     * Mount point looked for in the volume list, and whose free space is queried on each cluster
     * node.
     */
    public static final String SHMDEV_PATH = "/dev/shm";
    
    /**
     * Picks the platform minimums once, at class load: 210/390/490 MB on 64-bit and 160/300/375 MB
     * otherwise for SGA, memory target and RAC memory target.
     */
    static
    {
        if ( OsUtilsBase.is64Bit() )
        {
            Trace.out("setting memory minimums for 64 bit");
            MIN_SGA =  210 * 1024 * 1024;
            MIN_MEMORY_TARGET = 390 * 1024 * 1024;
            MIN_MEMORY_TARGET_RAC = 490 * 1024 * 1024;
        }
        else
        {
            Trace.out("setting memory minimums for 32 bit");
            MIN_SGA =   160 * 1024 * 1024;
            MIN_MEMORY_TARGET = 300 * 1024 * 1024;
            MIN_MEMORY_TARGET_RAC = 375 * 1024 * 1024;
        }
    }

    /**
     * Returns the cluster minimum when isRac is set, for example 490 MB instead of 390 MB on a
     * 64-bit platform.
     */
    public static long getMinMemoryTarget(boolean isRac)
    {
                 
         if(isRac)
           return MIN_MEMORY_TARGET_RAC;
        else
           return MIN_MEMORY_TARGET;

    }
    
    /**
     * Splits availableMemory into SGA and PGA. The SGA share is clamped first and the PGA gets
     * what is left, so the two can add up to more than the input. For 1000 MB OLTP: SGA 800 MB,
     * PGA 200 MB. For 200 MB OLTP on 64-bit: SGA 160 MB is raised to 210 MB, the remainder is -10
     * MB, and the PGA is raised to 16 MB.
     */
    public static MemParams calculateMemory(long availableMemory, int dbType, boolean bAuto)
    {
        MemParams memoryParams = new MemParams();
        long sga_pga = availableMemory;

        if ( dbType == OLTP)
        {
            memoryParams.sga = sga_pga * 80 / 100;
        }
        else if ( dbType == MULTIPURPOSE)
        {
            memoryParams.sga = sga_pga * 75 / 100;
        }
        else // DATA_WAREHOUSING
        {
            memoryParams.sga = sga_pga * 60 / 100;
        }

        // The minimum is tested before the maximum, so an input too small for MIN_SGA always ends
        // with exactly MIN_SGA.
        if ( memoryParams.sga < MIN_SGA)
        {
            memoryParams.sga = MIN_SGA;
        }
        else if ( memoryParams.sga > MAX_SGA )
        {
            if ( !OsUtilsBase.is64Bit() )
            {
                memoryParams.sga = MAX_SGA;
                Trace.out("Setting SGA to MAX_SGA " + memoryParams.sga);
            }
        }

        memoryParams.pga = sga_pga - memoryParams.sga;
        if ( memoryParams.pga < MIN_PGA )
        {
            memoryParams.pga = MIN_PGA;
        }

        return memoryParams;
    }
    
    /**
     * Starts from the SGA/PGA split and divides the SGA in a fixed order: java pool, then large
     * pool, then shared pool, with the buffer cache taking the rest. Example with an 800 MB SGA,
     * bJVM and bMTS set and bSeed clear: java pool 48 MB and large pool 80 MB leave 672 MB; the
     * shared pool gets 168 MB and the buffer cache 504 MB, for a total of 800 MB.
     */
    public static MemParams calculateMemory(long availableMemory, int dbType, boolean bMTS, boolean bSeed, boolean bJVM, boolean bAuto)
    {
        MemParams memoryParams = calculateMemory(availableMemory, dbType, bAuto);
        long sga = memoryParams.sga;

        if ( bJVM)
        {
            if ( bSeed )
            {
                memoryParams.javaPool = MIN_SEED_JAVA_POOL;
            }
            else
            {
                memoryParams.javaPool = MIN_JAVA_POOL;
            }
        }

        // The java pool is subtracted in every case; when bJVM is false, whatever javaPool value
        // the new MemParams already holds is subtracted.
        sga = memoryParams.sga - memoryParams.javaPool;
        
        if ( bMTS )
        {
            // The large pool is a tenth of the whole SGA, not of what remains after the java pool.
            memoryParams.largePool = memoryParams.sga / 10;
            sga -= memoryParams.largePool;
        }

        memoryParams.sharedPool = sga / 4;
        // Raising the shared pool or buffer cache to its minimum does not reduce any other pool,
        // so for a small SGA the pools can add up to more than sga.
        if ( memoryParams.sharedPool < (MIN_SHARED_POOL ) )
        {
            memoryParams.sharedPool = MIN_SHARED_POOL;
        }

        memoryParams.bufferCache = sga - memoryParams.sharedPool;
        if ( memoryParams.bufferCache < MIN_BUFFER_CACHE )
        {
            memoryParams.bufferCache = MIN_BUFFER_CACHE;
        }

        return memoryParams;
    }

    /**
     * A positive memoryTarget is returned as it is and overrides all other fields. Otherwise the
     * result is the SGA from getTotalSGA plus the PGA, using MIN_PGA when pga is -1.
     */
    public static long getTotalMemory(MemParams memoryParams)
    {
        long total = 0;

        if ( memoryParams.memoryTarget > 0 )
        {
            total = memoryParams.memoryTarget;
        }
        else
        {
            // sga
            total += getTotalSGA(memoryParams);

            // PGA
            if ( memoryParams.pga != -1)
            {
                total += memoryParams.pga;
            }
            else
            {
                total += MIN_PGA;
            }
        }

        // sharedPool is included in the sga calculation

        return total;
    }

    /**
     * A positive sga is returned directly. Otherwise the SGA is rebuilt from its pools: a shared
     * pool or buffer cache of -1 is replaced by its minimum, and a large or java pool of -1 is
     * left out. Example: sga 0, sharedPool -1, bufferCache 100 MB, largePool -1 and javaPool 48 MB
     * give 80 + 100 + 48 = 228 MB.
     */
    public static long getTotalSGA(MemParams memoryParams)
    {
        long total = 0;

        if ( memoryParams.sga > 0)
        {
            if ( memoryParams.sga != -1)
            {
                total += memoryParams.sga;
            }
            else
            {
                total += MIN_SGA;
            }
        }
        else
        {
            if ( memoryParams.sharedPool != -1 )
            {
                total += memoryParams.sharedPool;
            }
            else
            {
                total += MIN_SHARED_POOL;
            }
            if ( memoryParams.bufferCache != -1 )
            {
                total += memoryParams.bufferCache;
            }
            else
            {
                total += MIN_BUFFER_CACHE;
            }
            if ( memoryParams.largePool != -1 )
            {
                total += memoryParams.largePool;
            }
            if ( memoryParams.javaPool != -1 )
            {
                total += memoryParams.javaPool;
            }
        }
        return total;
    }

    /*
     * Check if we can use unified memory auto management(AMM) on linux this is feasible if
     * we have /dev/shm mount point. /dev/shm is the path where AMM database keep their file.
     * On windows and UNIX (hpux, solaris and AIX) this is always feasible irrespective of the value set
     * as max shared memory
     */

    public static boolean isUnifiedMemoryFeasible(Host host) 
    {
        // Stays true on non-Linux platforms, where the final expression decides by operating
        // system alone.
        boolean isDevShmFeasible = true;

        if(OsUtilsBase.isLinux())
        {
            isDevShmFeasible = false;
            String[] volumes = OsUtilsBase.getOsUtils().getVolumeList() ;

            // A trailing slash is stripped so that "/dev/shm/" matches; a lone "/" is kept because
            // of the length check. The first match ends the scan.
            for(int i =0; i < volumes.length; i++)
            {
                String vol = volumes[i];
                //remove trailing "/"
                if (vol.length() > 1 && vol.endsWith("/"))
                {
                    vol = vol.substring(0, vol.length() - 1);
                }
                Trace.out("Volume: " + vol);
                if (SHMDEV_PATH.equals(vol))
                {
                    isDevShmFeasible = true;
                    break;
                }
            }
            Trace.out("/dev/shm Feasible: " + isDevShmFeasible);
                                                                                                                
            // On a cluster, counts the nodes that report positive free space on /dev/shm; a node
            // whose query throws ClusterException is skipped and not counted.
            if(isDevShmFeasible && host.isOPS()) 
            {
                  //need to check for each node 
                  String [] nodes = host.getNodeNames();
                  ClusterCmd cmd = new ClusterCmd();
                  long space = 0;
                  int node = 0;
                  for(int i=0; i< nodes.length; i++)
                  { 
                    try {space = cmd.getFreeSpace(nodes[i], SHMDEV_PATH);} catch (ClusterException cexp) {Trace.out(cexp); continue;};
                    if(space > 0)
                       node++;
                    Trace.out("Node " + nodes[i]  + " " + SHMDEV_PATH + " Free Space in KBytes " + space);
                  }
                  if(node != nodes.length) {
                     isDevShmFeasible = false;
                  }
            }
         }
         // Linux needs the /dev/shm check to pass; AIX, HP-UX, Solaris and Windows are accepted
         // unconditionally, and any other operating system gets false.
         return (OsUtilsBase.isLinux() && isDevShmFeasible) || OsUtilsBase.isAIX() || 
               OsUtilsBase.isHPUX() || OsUtilsBase.isSolaris() || OsUtilsBase.isWindows();
                                                                                                                
    }

   /**
    * Check if the user has enough /dev/shm space available to support the
    * specified memory value for memory target.
    * return true, if the specified memory value is supported.
    * @param nodes The nodes of the cluster
    * @param specifiedMem The memory size specified by the user for database memory
    * @param host the Calling Host object.
    * @return true, if /dev/shm supports the specified memory size.
    */
   public static boolean checkUnifiedMemoryAvailableOPS(String[] nodes,
                                                        long  specifiedMem,
                                                        Host  host)
   {
      ClusterCmd clusterCmd = new ClusterCmd();


      // Used for reporting
      ArrayList badNodeList = new ArrayList();
      // The two lists are filled together, so index j in one matches index j in the other.
      ArrayList badNodeMemList = new ArrayList();

      Trace.out("Specified Memory in MB " + specifiedMem);

      for(int i =0; i < nodes.length; i++)
      {
        long shmDevSize = 0;
        // The free space is divided by 1024 and then compared with specifiedMem as megabytes. If
        // the query throws, the size stays 0, and the node is reported as short whenever
        // specifiedMem is positive.
        try {shmDevSize = clusterCmd.getFreeSpace(nodes[i], SHMDEV_PATH)/1024;
             Trace.out("Free Memory in node " + nodes[i] + " is " + shmDevSize + "MB") ;}
        catch(ClusterException excep) {Trace.out(excep); }
        if(shmDevSize < specifiedMem)
        {
         badNodeList.add(nodes[i]);
         badNodeMemList.add(String.valueOf(shmDevSize));
        }
      }

      if (!badNodeList.isEmpty())
      {
          StringBuffer badNodes = new StringBuffer();
          StringBuffer badNodesSize = new StringBuffer();

          // Joins both lists with commas and no spaces, for example "n1,n2" and "512,0".
          for (int j = 0; j < badNodeList.size(); j++)
          {
              badNodes.append((String)badNodeList.get(j));
              badNodesSize.append((String)badNodeMemList.get(j));

              if (j < badNodeList.size() - 1)
              {
                  badNodes.append(",");  // Multiple node names will be separated by comma.
                  badNodesSize.append(",");  // Multiple memory values will be separated by comma.
              }
          }

          ResourceBundle backendRbundle = BackendResource.getBackendResource().getMessageResource();
          // The order fixes the message arguments: node names are {0}, the requested size is {1}
          // and the free sizes are {2}.
          String[] values = new String[] {
                 badNodes.toString(),
                 String.valueOf(specifiedMem),
                 badNodesSize.toString()
          };

          // The warning goes through the host's message handler before false is returned; a short
          // node never causes an exception here.
          host.getMessageHandler().showMessage(MessageFormat.format(backendRbundle.getString("NOT_ENOUGH_SHMDEV_WARNING"), (Object[])values),
                                               1);
          return false;
      }

      return true;
   }


/**
 * Command-line driver. The first argument is in megabytes and is converted to bytes; the second is
 * the workload code. When more than two arguments are given, the flags at positions 2, 3 and 4
 * are read where present.
 */
public static void main(String[] args)
{
if (args.length < 2)
{
    System.out.println("Format: MemoryCalculator <available memory in MB> <database type: one of " +
        "OLTP = 0, DATA_WAREHOUSE = 1 , HYBRID = 2> " +
        " [<isMTS: true/false> <isSeed: true /false] [<isJVM: true/false>");
    return;
}

long availableMemory = Long.valueOf(args[0]).longValue() * 1024 * 1024;
int dbType = Integer.valueOf(args[1]).intValue();

boolean bMTS = false;
boolean bSeed = false;
boolean bJVM = false;
if ( args.length > 2 )
{
    bMTS = args[2].equalsIgnoreCase("true");
    bSeed = args.length > 3 && args[3].equalsIgnoreCase("true");
    bJVM = args.length > 4 && args[4].equalsIgnoreCase("true");
}

new MemoryCalculator();
MemParams params = calculateMemory( availableMemory, dbType, bMTS, bSeed, bJVM, true );
if ( params == null )
    return;

// Each byte value is divided by 1 MB using integer division, so any fraction of a megabyte is
// dropped from the output.
System.out.println("Shared Pool=" + params.sharedPool/(1024*1024) + " MB" +
                   "\nBuffer Cache=" + params.bufferCache/(1024*1024) + " MB" +
                   "\nPGA=" + params.pga/(1024*1024) + " MB");
System.out.println("Java Pool=" + params.javaPool/(1024*1024) + " MB");
System.out.println("Large Pool=" + params.largePool/(1024*1024) + " MB");

}
}
