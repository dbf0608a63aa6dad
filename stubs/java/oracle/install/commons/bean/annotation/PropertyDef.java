/* Replacement for the outside installer-commons annotation naming, on a getter, the bean-store property
 * that fills the bean property (through the matching setter). */
package oracle.install.commons.bean.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PropertyDef
{
  String value();
}
