/*
 * Checks MemParamCalculator.calculateMemory from outside. It expects null for 40 MB, and for 800
 * MB a result whose five pools fit within the memory given and meet minimum sizes. When the last
 * two flags are false, the java and large pools must be zero or less.
 */
package oracle.sysman.assistants.dbca.backend;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class MemParamCalculatorTest
{
  /**
   * Bytes per megabyte, so 40 * MB is 41,943,040 bytes.
   */
  private static final long MB = 1024L * 1024L;

  @Test
  void refusesLessThanTheMinimumAndHandsOutNoMoreThanGiven()
  {
    MemParamCalculator calc = new MemParamCalculator();
    assertNull(calc.calculateMemory(10, 40 * MB, MemParamCalculator.OLTP, true, true));

    long available = 800 * MB;
    MemParams p = calc.calculateMemory(50, available, MemParamCalculator.DATA_WAREHOUSING, true, true);
    assertNotNull(p);
    // The sum must stay within 838,860,800 bytes; a pool that is zero or negative only lowers it.
    long total = p.sharedPool + p.bufferCache + p.pga + p.javaPool + p.largePool;
    assertTrue(total <= available, "allocated " + total + " of " + available);
    assertTrue(p.pga >= 10 * MB && p.sharedPool >= 30 * MB && p.bufferCache >= 20 * MB);

    // pools not asked for get nothing, however much is left
    MemParams q = calc.calculateMemory(50, available, MemParamCalculator.DATA_WAREHOUSING, false, false);
    assertTrue(q.javaPool <= 0 && q.largePool <= 0, q.javaPool + " " + q.largePool);
  }
}
