/* Replacement for the outside installer-commons annotation by which an action names the view (by its
 * @ViewDef id) shown for the state it runs in, when the state gives no view itself. */
package oracle.install.commons.flow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface UIRef
{
  String value();
}
