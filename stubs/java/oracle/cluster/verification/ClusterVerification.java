/* Replacement for the outside cluster verification framework: runs the memory and kernel
 * parameter checks on this machine (every node name resolves to this host) and records the
 * variables it is given. */
package oracle.cluster.verification;

import java.io.File;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ops.mgmt.trace.Trace;

public class ClusterVerification
{
  /** How the home given to getInstance is to be read. */
  public enum PathType
  {
    FRAMEWORK_HOME
  }

  private static final Path MEMINFO = Paths.get("/proc/meminfo");
  private static final Path KERNEL_PARAMS = Paths.get("/proc/sys/kernel");

  private static ClusterVerification s_instance;

  private String m_home;
  private final Map<String, String> m_variables = new HashMap<String, String>();

  private ClusterVerification(String home)
  {
    m_home = home;
  }

  /** The framework, with the home of the last getInstance(home, type) call or ORACLE_HOME. */
  public static synchronized ClusterVerification getInstance()
  {
    if (s_instance == null)
    {
      s_instance = new ClusterVerification(System.getProperty("ORACLE_HOME"));
    }
    return s_instance;
  }

  /** The framework working from the given home, which must be an existing folder. */
  public static synchronized ClusterVerification getInstance(String home, PathType type)
      throws VerificationException
  {
    if (home == null || !new File(home).isDirectory())
    {
      throw new VerificationException("The verification framework home " + home
                                      + " (" + type + ") is not an existing folder");
    }
    ClusterVerification instance = getInstance();
    instance.m_home = home;
    Trace.out("ClusterVerification home: " + home + " (" + type + ")");
    return instance;
  }

  /** Records a variable that the verification tasks read. */
  public synchronized void setVariableValue(String name, String value)
  {
    m_variables.put(name, value);
    Trace.out("ClusterVerification variable " + name + " = " + value);
  }

  /** Checks that this node has at least the given amount of memory available. */
  public VerificationResult checkAvailableMemory(long size, StorageUnit unit)
      throws VerificationException
  {
    long required = unit.toBytes(size);
    long available = availableMemory();
    Trace.out("ClusterVerification memory: required " + required + " bytes, available "
              + available + " bytes");
    return new VerificationResult(available >= required ? NodeResultStatus.SUCCESSFUL
                                                        : NodeResultStatus.VERIFICATION_FAILED);
  }

  /** Checks on each of the given nodes that it has at least the given amount of memory available. */
  public VerificationResultSet checkAvailableMemory(String[] nodes, long size, StorageUnit unit)
      throws VerificationException
  {
    if (nodes == null || nodes.length == 0)
    {
      throw new VerificationException("No nodes given for the memory check");
    }
    VerificationResultSet resultSet = new VerificationResultSet();
    for (String node : nodes)
    {
      // Every node name resolves to this host, so each is checked here.
      VerificationResult result = checkAvailableMemory(size, unit);
      Trace.out("ClusterVerification memory on node " + node + ": " + result.getNodeResultStatus());
      resultSet.add(result);
    }
    return resultSet;
  }

  /** Checks that the kernel parameter is set to at least the given decimal value. */
  public VerificationResult checkKernelParam(String name, String value)
      throws VerificationException
  {
    BigInteger required = parse(value, "required value of " + name);
    Path file = KERNEL_PARAMS.resolve(name);
    String current;
    try
    {
      // Read line-wise: procfs files report no size, which a whole-file read can cut short.
      current = String.join(" ", Files.readAllLines(file, StandardCharsets.UTF_8)).trim();
    }
    catch (IOException | RuntimeException e)
    {
      throw new VerificationException("Kernel parameter " + name + " cannot be read: " + e);
    }
    BigInteger actual = parse(current, "kernel parameter " + name);
    Trace.out("ClusterVerification kernel parameter " + name + ": required " + required
              + ", current " + actual);
    return new VerificationResult(actual.compareTo(required) >= 0
                                  ? NodeResultStatus.SUCCESSFUL
                                  : NodeResultStatus.VERIFICATION_FAILED);
  }

  private static BigInteger parse(String value, String what) throws VerificationException
  {
    try
    {
      return new BigInteger(value.trim());
    }
    catch (RuntimeException e)
    {
      throw new VerificationException("The " + what + " is not a number: " + value);
    }
  }

  /** Memory available for new programs in bytes: MemAvailable of /proc/meminfo, else free memory. */
  private static long availableMemory() throws VerificationException
  {
    if (Files.isReadable(MEMINFO))
    {
      try
      {
        List<String> lines = Files.readAllLines(MEMINFO, StandardCharsets.UTF_8);
        for (String line : lines)
        {
          if (line.startsWith("MemAvailable:"))
          {
            String[] parts = line.substring("MemAvailable:".length()).trim().split("\\s+");
            return Long.parseLong(parts[0]) * 1024L;
          }
        }
      }
      catch (IOException | RuntimeException e)
      {
        Trace.out("ClusterVerification: " + MEMINFO + " not usable: " + e);
      }
    }
    java.lang.management.OperatingSystemMXBean os = ManagementFactory.getOperatingSystemMXBean();
    if (os instanceof com.sun.management.OperatingSystemMXBean)
    {
      return ((com.sun.management.OperatingSystemMXBean) os).getFreeMemorySize();
    }
    throw new VerificationException("The available memory of this machine cannot be read");
  }
}
