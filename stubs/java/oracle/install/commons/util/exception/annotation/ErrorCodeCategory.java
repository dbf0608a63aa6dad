/* Replacement for the outside installer-commons annotation naming the category and message bundle of an
 * ErrorCode enum. */
package oracle.install.commons.util.exception.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ErrorCodeCategory
{
  String type();

  String resourceBundle();

  String helpId() default "";

  String hintId() default "";
}
