/* Replacement for the outside common helpers: password rules and random passwords, the password file of an
 * instance (orapwd when the home has it, else written directly), and the Windows service user's saved password
 * (kept in the service records under ORACLE_BASE, the stand-in wallet). */
package oracle.sysman.assistants.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Properties;
import oracle.cluster.winsecurity.WindowsSecurityException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.asm.ASMUtils;

public class CommonUtils
{
  private static final SecureRandom s_random = new SecureRandom();

  /** True when the password holds an upper case letter, a lower case letter and a digit. */
  public static boolean checkPasswordComplexity(String password)
  {
    if (password == null)
    {
      return false;
    }
    boolean upper = false;
    boolean lower = false;
    boolean digit = false;
    for (char c : password.toCharArray())
    {
      upper |= Character.isUpperCase(c);
      lower |= Character.isLowerCase(c);
      digit |= Character.isDigit(c);
    }
    return upper && lower && digit;
  }

  /** A random password that starts with a letter and meets checkPasswordComplexity. */
  public static String getRandomPassword()
  {
    String upper = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    String lower = "abcdefghijklmnopqrstuvwxyz";
    String digits = "0123456789";
    String all = upper + lower + digits;
    String pwd;
    do
    {
      StringBuilder sb = new StringBuilder();
      sb.append(upper.charAt(s_random.nextInt(upper.length())));
      for (int i = 1; i < 12; i++)
      {
        sb.append(all.charAt(s_random.nextInt(all.length())));
      }
      pwd = sb.toString();
    }
    while (!checkPasswordComplexity(pwd));
    return pwd;
  }

  public static boolean isListContainsNodeIgnoreCase(List<String> nodes, String node)
  {
    return nodes != null && isListContainsNodeIgnoreCase(nodes.toArray(new String[0]), node);
  }

  public static boolean isListContainsNodeIgnoreCase(String[] nodes, String node)
  {
    if (nodes == null || node == null)
    {
      return false;
    }
    for (String n : nodes)
    {
      if (node.equalsIgnoreCase(n))
      {
        return true;
      }
    }
    return false;
  }

  /** The orapwd command line that creates the password file. */
  public static String[] getPasswordFileCreateCmd(OracleHome home, String passwordFile, String password,
                                                  String dbUniqueName)
  {
    List<String> cmd = new ArrayList<String>();
    cmd.add(home.getOrapwd());
    cmd.add("file=" + passwordFile);
    if (password != null && password.length() > 0)
    {
      cmd.add("password=" + password);
    }
    if (dbUniqueName != null && dbUniqueName.length() > 0)
    {
      cmd.add("dbuniquename=" + dbUniqueName);
    }
    cmd.add("force=y");
    return cmd.toArray(new String[0]);
  }

  /** Creates the password file holding the SYS password: with the home's orapwd, or (when the home has no
   * orapwd) written directly with the password's SHA-256 digest. */
  public static void createPasswordFile(OracleHome home, String passwordFile, String password) throws NetAPIException
  {
    createPasswordFile(home, passwordFile, password, null);
  }

  /** As above, for the database of the unique name. */
  public static void createPasswordFile(OracleHome home, String passwordFile, String password, String dbUniqueName)
    throws NetAPIException
  {
    if (new File(home.getOrapwd()).canExecute())
    {
      int rc = OsUtilsBase.getOsUtils().execProg(getPasswordFileCreateCmd(home, passwordFile, password, dbUniqueName));
      if (rc != 0)
      {
        throw new NetAPIException("orapwd failed with exit code " + rc + " for " + passwordFile);
      }
      return;
    }
    // one made in a disk group alone (+GROUP) is named there after the database
    if (passwordFile.startsWith("+") && !passwordFile.contains("/") && dbUniqueName != null)
    {
      passwordFile = passwordFile + "/" + dbUniqueName + "/orapw" + dbUniqueName;
    }
    File f = ASMUtils.localFile(passwordFile);
    try
    {
      if (f.getParentFile() != null)
      {
        f.getParentFile().mkdirs();
      }
      MessageDigest md = MessageDigest.getInstance("SHA-256");
      byte[] digest = md.digest((password == null ? "" : password).getBytes(StandardCharsets.UTF_8));
      Files.write(f.toPath(), ((dbUniqueName == null ? "" : "# " + dbUniqueName + System.lineSeparator()) + "SYS:" + Base64.getEncoder().encodeToString(digest) + System.lineSeparator())
                  .getBytes(StandardCharsets.UTF_8));
      Trace.out("createPasswordFile: wrote " + passwordFile);
    }
    catch (IOException | NoSuchAlgorithmException e)
    {
      throw new NetAPIException("Cannot create password file " + passwordFile + ": " + e.getMessage(), e);
    }
  }

  /** Saves the service user's password of the home (the stand-in wallet). */
  public static void createWalletAndSaveWindowsServicePassword(String oracleHome, String password)
    throws WindowsSecurityException, oracle.cluster.wallet.CLSWException
  {
    if (password == null)
    {
      throw new WindowsSecurityException("No service user password to save for " + oracleHome);
    }
    Properties p = OsUtilsWindows.loadServices();
    p.setProperty("home." + oracleHome + ".password", password);
    OsUtilsWindows.saveServices(p);
    Trace.out("Saved the service user password of " + oracleHome);
  }

  public static boolean checkStoredWindowsSerivcePassword(String oracleHome)
  {
    return getStoredWindowsSerivcePassword(oracleHome) != null;
  }

  public static String getStoredWindowsSerivcePassword(String oracleHome)
  {
    return OsUtilsWindows.loadServices().getProperty("home." + oracleHome + ".password");
  }
}
