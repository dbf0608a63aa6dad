/*
 * Memory sizes set by MemParamCalculator; any field the calculator leaves unassigned keeps -1,
 * including memoryTarget and sga.
 */
package oracle.sysman.assistants.dbca.backend;

public class MemParams {
	
    public long sharedPool    = -1;
    public long memoryTarget  = -1;    
    public long bufferCache   = -1;
    public long pga           = -1;

    public long largePool = -1;
    public long javaPool  = -1;
	
    public long sga          = -1;
	
}
