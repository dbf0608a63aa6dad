/* Replacement for the outside installer-commons source of component configuration files: callers use its
 * class to find resources on the class path (ComponentConfigSource.class.getResource(absolutePath)). */
package oracle.install.commons.base.util;

public final class ComponentConfigSource
{
  private ComponentConfigSource()
  {
  }
}
