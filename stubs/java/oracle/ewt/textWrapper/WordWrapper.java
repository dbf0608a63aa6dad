/* Replacement for the outside UI toolkit's word wrapper (oracle.ewt.textWrapper): wraps text at word boundaries. */
package oracle.ewt.textWrapper;

public class WordWrapper extends oracle.bali.ewt.text.WordWrapper implements TextWrapper
{
  private static final WordWrapper s_wrapper = new WordWrapper();

  /** The shared word wrapper. */
  public static TextWrapper getTextWrapper()
  {
    return s_wrapper;
  }
}
