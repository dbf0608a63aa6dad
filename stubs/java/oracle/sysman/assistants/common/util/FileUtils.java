/* Replacement for the outside file utilities: the last lines of a text file. */
package oracle.sysman.assistants.common.util;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class FileUtils
{
  private FileUtils()
  {
  }

  /* the last n lines, "" when the file cannot be read */
  public static String tail(String fileName, int n)
  {
    try
    {
      List<String> lines = Files.readAllLines(Paths.get(fileName), StandardCharsets.UTF_8);
      return String.join(System.lineSeparator(), lines.subList(Math.max(0, lines.size() - n), lines.size()));
    }
    catch (IOException | RuntimeException e)
    {
      return "";
    }
  }
}
