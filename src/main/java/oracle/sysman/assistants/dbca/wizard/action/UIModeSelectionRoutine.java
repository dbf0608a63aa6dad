/*
 * Tests a flow condition against a page's selection attribute. check reads the condition's mode
 * parameter and builds the attribute name from it; for example, typical gives typical.selected. It
 * returns MISMATCHED only when that attribute is the Boolean.TRUE instance. In every other case,
 * including a null flow context or a missing attribute, it returns MATCHED.
 */
package oracle.sysman.assistants.dbca.wizard.action;

import java.util.Map;

import oracle.install.commons.flow.ConditionContext;
import oracle.install.commons.flow.ConditionResult;
import oracle.install.commons.flow.ConditionRoutine;
import oracle.install.commons.flow.FlowContext;

public class UIModeSelectionRoutine implements ConditionRoutine {
    
    public static final String PARAM_SELECTION_NAME = "mode";

    public UIModeSelectionRoutine() {
    }

    public ConditionResult check(ConditionContext context) {

        ConditionResult result = ConditionResult.MATCHED;

        FlowContext flowContext = context.getFlowContext();

        if (flowContext != null) {
            Map<String, String> params = context.getCondition().getParameters();
            String featureName = params.get(PARAM_SELECTION_NAME);
            // Both the feature name and the selected value are printed to standard output on every
            // check.
            System.out.println("featureName >>>>>>>> "+featureName);
            Object selected = flowContext.getAttribute(String.format("%s.selected", featureName));

            System.out.println("selected >>>>>>>> "+selected);
            if (selected != null && selected == Boolean.TRUE) {
                result = ConditionResult.MISMATCHED;
            }
        }

        return result;
    }
}
