package oracle.sysman.assistants.dbca.backend;

/**
 *  This class takes 3 or 5 arguments and output SGA parameters<br>
 *  Parameters for MemoryCalculator are as followed<br>
 *  Parameter 1: number of users (an integer)<br>
 *  Parameter 2: total memory allocated to Oracle (a long)<br>
 *  Parameter 3: a database type (a integer)<br>
 *  Parameter 4: should java pool be calculated? default is false (a boolean)<br>
 *  Parameter 5: should large pool be calculated? default is false (a boolean)<br>
 *  <br>
 */
public class MemParamCalculator
{
    public static final int OLTP = 0;
    public static final int MULTIPURPOSE = 1;
    public static final int DATA_WAREHOUSING = 2;

    private static final double OLTP_PGA_MEM_PER_USER = 256.0 * 1024 * 3;
    private static final double MULTIPURPOSE_PGA_MEM_PER_USER = 256.0 * 1024 * 4;
    private static final double DATA_WAREHOUSING_PGA_MEM_PER_USER = 256.0 * 1024 * 6;

    private static final double SHARED_POOL_RATIO_PART = 0.25,
            BUFFER_CACHE_RATIO_PART = 0.75;

    private static final long
            SHARED_POOL_MIN = 30 * 1024 * 1024,
            SHARED_POOL_SUGG = 50 * 1024 * 1024,
            BUFFER_CACHE_MIN = 20 * 1024 * 1024,
            BUFFER_CACHE_SUGG = 50 * 1024 * 1024,
            PGA_MIN = 10 * 1024 * 1024,
            JAVA_POOL_MIN = 20 * 1024 * 1024,
            JAVA_POOL_SUGG = 50 * 1024 * 1024,
            LARGE_POOL_MIN = 1 * 1024 * 1024,
            LARGE_POOL_SUGG = 10 * 1024 * 1024;

    /**
     * calulate memory
     *
     * @param numOfusers       number of users
     * @param availableMemory  amount of memory given to Oracle
     * @param dbType           type of databases which is one of OLTP=0, MULTIPURPOSE=1, DATA_WAREHOUSING=2. Other values keep the minimum PGA
     * @param bJavaPoolReqd    should the result include allocate memory for java pool
     * @param bLargePoolReqd   should the result include allocate memory for large pool
     */
    public MemParams calculateMemory(int numOfusers, long availableMemory,
        int dbType, boolean bJavaPoolReqd,
        boolean bLargePoolReqd)
    {
        long minMem = SHARED_POOL_MIN + BUFFER_CACHE_MIN + PGA_MIN;

        if (bJavaPoolReqd)
            minMem += JAVA_POOL_MIN;

        if (bLargePoolReqd)
            minMem += LARGE_POOL_MIN;

        if (availableMemory < minMem)
        {
            System.out.println("Memory given to Oracle <" + availableMemory +
                ">" +
                " is less than the minimum required <" + minMem + ">");
            return null;
        }

        MemParams memoryParams = new MemParams();

        // allocate min to start with
        memoryParams.sharedPool = SHARED_POOL_MIN;
        availableMemory -= memoryParams.sharedPool;

        memoryParams.bufferCache = BUFFER_CACHE_MIN;
        availableMemory -= memoryParams.bufferCache;

        memoryParams.pga = PGA_MIN;
        availableMemory -= memoryParams.pga;

        if (bJavaPoolReqd)
        {
            memoryParams.javaPool = JAVA_POOL_MIN;
            availableMemory -= memoryParams.javaPool;
        }

        if (bLargePoolReqd)
        {
            memoryParams.largePool = LARGE_POOL_MIN;
            availableMemory -= memoryParams.largePool;
        }

        // distribute left over mem
        long suggestedPGA = PGA_MIN;
        // figure out suggested pga mem based on db type and # of users
        switch (dbType)
        {
            case OLTP:
                suggestedPGA = (long) (numOfusers * OLTP_PGA_MEM_PER_USER);
            break;

            case MULTIPURPOSE:
                suggestedPGA =
                        (long) (numOfusers * MULTIPURPOSE_PGA_MEM_PER_USER);
            break;

            case DATA_WAREHOUSING:
                suggestedPGA =
                        (long) (numOfusers * DATA_WAREHOUSING_PGA_MEM_PER_USER);
            default:break;
        }

        long increase = 0;
        if (suggestedPGA > memoryParams.pga) // if suggested pga memory is
            // above the current amount
        {
            increase = suggestedPGA - memoryParams.pga;
            if (availableMemory <= increase)
            {
                memoryParams.pga += availableMemory;

                // no more memory left for others
                return memoryParams;
            }
            else
            {
                memoryParams.pga += increase;
                availableMemory -= increase;
            }
        }

        // optimize for pools
        increase = SHARED_POOL_SUGG - memoryParams.sharedPool;
        if (availableMemory > increase)
        {
            memoryParams.sharedPool += increase;
            availableMemory -= increase;
        }
        else
        {
            memoryParams.sharedPool += availableMemory;
            return memoryParams; // no more to allocate since amount of memory availble to Oracle is too small
        }

        increase = BUFFER_CACHE_SUGG - memoryParams.bufferCache;
        if (availableMemory > increase)
        {
            memoryParams.bufferCache += increase;
            availableMemory -= increase;
        }
        else
        {
            memoryParams.bufferCache += availableMemory;
            return memoryParams; // no more to allocate since amount of memory availble to Oracle is too small
        }

        if (bJavaPoolReqd)
        {
            increase = JAVA_POOL_SUGG - memoryParams.javaPool;
            if (availableMemory > increase)
            {
                memoryParams.javaPool += increase;
                availableMemory -= increase;
            }
            else
            {
                memoryParams.javaPool += availableMemory;
                return memoryParams; // no more to allocate since amount of memory availble to Oracle is too small
            }
        }

        if (bLargePoolReqd)
        {
            increase = LARGE_POOL_SUGG - memoryParams.largePool;
            if (availableMemory > increase)
            {
                memoryParams.largePool += increase;
                availableMemory -= increase;
            }
            else
            {
                memoryParams.largePool += availableMemory;
                return memoryParams; // no more to allocate since amount of memory availble to Oracle is too small
            }
        }
        //all pools at the suggested amount

        // give out left over.
        // shared pool gets a quarter
        long bonusSharedPool = (long) (availableMemory * SHARED_POOL_RATIO_PART);
        memoryParams.sharedPool += bonusSharedPool;

        // and buffer cache gets a three quarter
        long bonusBufferCache = (long) (availableMemory * BUFFER_CACHE_RATIO_PART);
        memoryParams.bufferCache += bonusBufferCache;

        return memoryParams;
    }

    public static void main(String[] args)
    {
        //take arguments
        if (args.length < 3)
        {
            System.out.println("Format: MemParamCalculator <num of users> <total memory for Oracle> <database type: one of OLTP = 0, DATA_WAREHOUSE = 1 , HYBRID = 2>  [<include java pool: true/false> <include large pool: true /false]");
            System.out.println("For example,\n To calculate memory for 20 users for OLTP database with 200 MB memory for the database, use the following\nMemParamCalculator 20 200000000 0");
            System.out.println("To calculate memory for 10 users for HYBRID database with 256 MB memory for the database with java, use the following\nMemParamCalculator 10 2560000000 2 true false");
            System.out.println("To calculate memory for 100 users for DATA_WAREHOUSE database with 300 MB memory for the database with java amd MTS, use the following\nMemParamCalculator 100 3000000000 1 true true");
            return;
        }
        int numOfusers = Integer.valueOf(args[0]).intValue();
        long availableMemory = Long.valueOf(args[1]).longValue();
        int dbType = Integer.valueOf(args[2]).intValue();
        boolean bJavaPoolReqd = false, bLargePoolReqd = false;
        if (args.length > 3)
        {
            bJavaPoolReqd = args[3].equalsIgnoreCase("true");
            bLargePoolReqd = args.length > 4 && args[4].equalsIgnoreCase("true");
        }

        MemParamCalculator calc = new MemParamCalculator();
        MemParams params = calc.calculateMemory(numOfusers, availableMemory,
            dbType,
            bJavaPoolReqd,
            bLargePoolReqd);
        if (params == null)
            return;
        System.out.println("Shared Pool=" + (params.sharedPool / (1024 * 1024)) +
            " MB" +
            "\nBuffer Cache=" +
            (params.bufferCache / (1024 * 1024)) + " MB" + "\nPGA=" +
            (params.pga / (1024 * 1024)) + " MB");
        if (bJavaPoolReqd)
            System.out.println("Java Pool=" + (params.javaPool / (1024 * 1024)) +
                " MB");
        if (bLargePoolReqd)
            System.out.println("Large Pool=" + (params.largePool / (1024 * 1024)) +
                " MB");
    }

}
