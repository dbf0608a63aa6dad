/*
 * Launches the command-line tool and other main classes in a child JVM, captures what they print
 * and their exit code, and checks the help output and the messages for malformed command lines.
 * The overloads of java and typing all end in typing. It builds the command line with the tests'
 * own class path and the ORACLE_HOME and ORACLE_BASE settings, feeds standard input, then drains
 * the output and waits for the process. The other test classes in this package reuse dbca, java
 * and Run to drive their own runs.
 */
package oracle.sysman.assistants.dbca;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Runs Dbca as the launcher does (its own JVM, since it ends with System.exit). */
class DbcaCommandLineTest
{
  /**
   * Result of one child JVM: its exit status, and everything it wrote with standard error merged
   * into standard output.
   */
  static final class Run
  {
    int exit;
    String out;
  }

  /**
   * Shortcut for the Dbca main class with no extra JVM options and nothing typed on standard
   * input.
   */
  static Run dbca(String... args) throws Exception
  {
    return java("oracle.sysman.assistants.dbca.Dbca", args);
  }

  /** Runs the main class in its own JVM with the stand-in home and the test ORACLE_BASE. */
  static Run java(String mainClass, String... args) throws Exception
  {
    return java(new ArrayList<String>(), mainClass, args);
  }

  /** As above, with more options for the JVM (-Dname=value). */
  static Run java(List<String> options, String mainClass, String... args) throws Exception
  {
    return typing("", options, mainClass, args);
  }

  /** As above, with the text typed on standard input (closed after it). */
  static Run typing(String typed, List<String> options, String mainClass, String... args) throws Exception
  {
    // The path is relative to the working folder, so every run of every test shares this one base
    // under target; mkdirs does nothing when it already exists.
    File base = new File("target/test-oracle-base");
    base.mkdirs();
    // The child uses the same java executable and class path as the running tests, so it sees the
    // same compiled classes; the home is the folder stubs/oracle_home.
    List<String> cmd = new ArrayList<String>(Arrays.asList(
      new File(System.getProperty("java.home"), "bin/java").getPath(),
      "-cp", System.getProperty("java.class.path"),
      "-DORACLE_HOME=" + new File("stubs/oracle_home").getAbsolutePath(),
      "-DORACLE_BASE=" + base.getAbsolutePath()));
    // Extra options go before the main class, so the JVM takes them as its own options and not as
    // program arguments.
    cmd.addAll(options);
    cmd.add(mainClass);
    cmd.addAll(Arrays.asList(args));
    // Merging standard error leaves one stream to drain, so the child cannot stall on a full error
    // pipe while the parent reads only the output.
    ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
    // The base is given both as a system property and as an environment variable, so code reading
    // either one sees the same folder.
    pb.environment().put("ORACLE_BASE", base.getAbsolutePath());
    Process p = pb.start();
    p.getOutputStream().write(typed.getBytes(StandardCharsets.UTF_8));
    // Closing the stream right after the typed text gives the child end of input; with the empty
    // text of most callers, any read of standard input ends at once instead of waiting.
    p.getOutputStream().close();
    Run run = new Run();
    // Output is read to its end before waitFor, so the child never blocks on a full pipe while the
    // parent waits for its exit.
    run.out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    run.exit = p.waitFor();
    return run;
  }

  @Test
  void helpPrintsTheMainAndTheCommandUsage() throws Exception
  {
    Run main = dbca("-help");
    assertEquals(0, main.exit, main.out);
    assertTrue(main.out.contains("<command> : -createDatabase | -configureDatabase"), main.out);

    Run create = dbca("-createDatabase", "-help");
    assertEquals(0, create.exit, create.out);
    assertTrue(create.out.contains("-templateName") && create.out.contains("-gdbName"), create.out);
    // The help of one command must not repeat the top-level list of commands.
    assertFalse(create.out.contains("<command> :"), create.out);

    // on a cluster, with its instance commands and cluster options
    List<String> cluster = Arrays.asList("-Doracle.cluster.nodes=" + java.net.InetAddress.getLocalHost().getHostName() + ",localhost");
    Run onCluster = java(cluster, "oracle.sysman.assistants.dbca.Dbca", "-help");
    assertTrue(onCluster.out.contains("-addInstance | -deleteInstance"), onCluster.out);
    Run createOnCluster = java(cluster, "oracle.sysman.assistants.dbca.Dbca", "-createDatabase", "-help");
    assertTrue(createOnCluster.out.contains("-databaseConfType") && createOnCluster.out.contains("-nodelist"), createOnCluster.out);
  }

  @Test
  void wrongCommandLinesEndWithTheBundlesMessageAndExitOne() throws Exception
  {
    Run bogus = dbca("-silent", "-createDatabase", "-templateName", "X.dbt", "-gdbName", "orcl", "-bogusOption", "1");
    assertEquals(1, bogus.exit, bogus.out);
    assertTrue(bogus.out.contains("-bogusOption is an invalid command line argument."), bogus.out);

    Run missing = dbca("-silent", "-createDatabase", "-templateName", "X.dbt");
    assertEquals(1, missing.exit, missing.out);
    assertTrue(missing.out.contains("Not all required options provided for the command \"-createDatabase\""), missing.out);
    Run empty = dbca("-silent", "-createTemplateFromDB", "-sourceDB", "orcl", "-templateName", ""); // an empty value is not given
    assertTrue(empty.exit == 1 && empty.out.contains("Not all required options provided for the command \"-createTemplateFromDB\""), empty.out);

    Run noValue = dbca("-silent", "-createDatabase", "-templateName", "X.dbt", "-gdbName");
    assertEquals(1, noValue.exit, noValue.out);
    assertTrue(noValue.out.contains("A value for the command line argument \"-gdbName\" is not provided"), noValue.out);

    // -progressOnly next to -silent is refused, even though the rest of the command line is
    // complete.
    Run both = dbca("-silent", "-progressOnly", "-createDatabase", "-templateName", "X.dbt", "-gdbName", "orcl");
    assertEquals(1, both.exit, both.out);
    assertTrue(both.out.contains("mutually exclusive"), both.out);

    Run notANumber = dbca("-silent", "-createDatabase", "-templateName", "X.dbt", "-gdbName", "orcl", "-memoryPercentage", "abc");
    assertEquals(1, notANumber.exit, notANumber.out);
    assertTrue(notANumber.out.contains("\"abc\" is an invalid value for the option \"-memoryPercentage\""), notANumber.out);
    // A well-formed boolean value gets past the argument checks, so this run fails only later, on
    // the template that does not exist.
    Run noHA = dbca("-silent", "-createDatabase", "-templateName", "X.dbt", "-gdbName", "orcl", "-registerWithHA", "false");
    assertTrue(noHA.out.contains("Template X.dbt does not exist."), noHA.out);
  }

  @Test
  void aTemplateThatDoesNotExistIsReportedByTheHost() throws Exception
  {
    Run run = dbca("-silent", "-createDatabase", "-templateName", "Nowhere.dbt", "-gdbName", "orcl",
                   "-sysPassword", "a", "-systemPassword", "b");
    assertEquals(1, run.exit, run.out);
    assertTrue(run.out.contains("Template Nowhere.dbt does not exist."), run.out);
    // Equal first and last positions mean the message is printed exactly once, and not by both the
    // tool and the host that runs it.
    assertEquals(run.out.indexOf("Template Nowhere"), run.out.lastIndexOf("Template Nowhere"), run.out);
  }
}
