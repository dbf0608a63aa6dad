/* Replacement for the outside installer-commons error code contract: enums of error codes implement it
 * and describe each code with @ErrorCodeDef and their category with @ErrorCodeCategory. */
package oracle.install.commons.util.exception;

public interface ErrorCode
{
  String name();
}
