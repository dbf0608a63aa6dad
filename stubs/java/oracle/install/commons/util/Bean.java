/* Replacement for the outside installer-commons base of data beans: a bean class named by @BeanDef whose
 * getters marked @PropertyDef are filled by a bean store reader through the matching setters. */
package oracle.install.commons.util;

public abstract class Bean
{
  protected Bean()
  {
  }
}
