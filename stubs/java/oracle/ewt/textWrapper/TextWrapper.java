/* Replacement for the outside UI toolkit's text wrapper (oracle.ewt.textWrapper): the same contract as the oracle.bali.ewt.text one, so either wrapper fits a multi-line label. */
package oracle.ewt.textWrapper;

public interface TextWrapper extends oracle.bali.ewt.text.TextWrapper
{
}
