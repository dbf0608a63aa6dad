/* Replacement for the outside step library's StepProgressor: the front end that shows the steps of an
   operation and the progress units they report. */
package oracle.sysman.assistants.util.step;

public interface StepProgressor
{
  void setOperationName(String name);

  void setSteps(String[] steps);

  void setTotal(int total);

  void startProgressor();

  void progressToNextStep(boolean bVal);

  void progress(int unit);

  void endProgressor();
}
