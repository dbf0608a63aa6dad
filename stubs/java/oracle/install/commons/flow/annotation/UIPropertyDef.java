/* Replacement for the outside installer-commons annotation of a view's display properties in the wizard
 * window (whether the validation status panel is shown under it). */
package oracle.install.commons.flow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface UIPropertyDef
{
  boolean showValidationStatusPanel() default true;
}
