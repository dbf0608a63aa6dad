/* Replacement for the outside installer-commons resource keys: the keys under which an
 * ApplicationResourceBundle holds the message, cause and action of an error code. */
package oracle.install.commons.util;

public final class ResourceKey
{
  private ResourceKey()
  {
  }

  /** Key of the cause text of the given code. */
  public static String cause(Object code)
  {
    return valueOf(code) + ".cause";
  }

  /** Key of the action text of the given code. */
  public static String action(Object code)
  {
    return valueOf(code) + ".action";
  }

  /** The string key of a key object: an enum constant is named by its class and name. */
  static String valueOf(Object key)
  {
    if (key instanceof Enum<?>)
    {
      Enum<?> e = (Enum<?>) key;
      return e.getDeclaringClass().getName() + "." + e.name();
    }
    return String.valueOf(key);
  }
}
