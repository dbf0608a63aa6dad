/* Replacement for the outside installer-commons annotation giving the id and severity of one error code. */
package oracle.install.commons.util.exception.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import oracle.install.commons.util.exception.Severity;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ErrorCodeDef
{
  String id();

  Severity severity() default Severity.FATAL;
}
