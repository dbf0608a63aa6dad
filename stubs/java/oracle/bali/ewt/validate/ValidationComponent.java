/* Replacement for the outside UI toolkit's validation component: names when an inline validator runs. */
package oracle.bali.ewt.validate;

public interface ValidationComponent
{
  /** The validator runs each time the component's model (its value) changes. */
  int MODEL_CHANGE_VALIDATOR = 1;
}
