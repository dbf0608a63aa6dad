/* Replacement for the outside UI toolkit's help provider: what a window asks to show a help topic. */
package oracle.ewt.help;

public interface HelpProvider
{
  /** Shows the help page for the topic id (the ids of the wizard's HelpID). */
  void showTopic(String topicId);
}
