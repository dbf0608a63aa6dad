/* Replacement for the outside installer-commons severity of an error or a validation message. */
package oracle.install.commons.util.exception;

public enum Severity
{
  WARNING,
  FATAL
}
