/*
 * Mutable holder for one row of a validation display. It pairs text fields (type, status,
 * description, message, detail, fixable) with a combo box for the action, two visibility flags,
 * the backing ValidationTask and ValidationTaskGroup, and a link to another ValidationControl. No
 * getter or setter checks or copies its value.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import javax.swing.JComboBox;

import oracle.sysman.assistants.common.validationfwk.ValidationTask;
import oracle.sysman.assistants.common.validationfwk.ValidationTaskGroup;

public class ValidationControl
{
    /**
     * Type, status and fixable are kept as free-form strings, so callers compare them as text.
     */
    private String type;

    /**
     * The combo box itself is stored, so changes made through it are seen by every holder of this
     * instance.
     */
    private JComboBox action;

    private String status;

    /**
     * hide and hideFlag are independent booleans, each with its own getter and setter, and both
     * start false.
     */
    private boolean hide;

    private boolean hideFlag;
    private String description;

    private String validationMessage;

    private String validationMessageDetail;

    private String fixable;

    /**
     * Reference to another ValidationControl, which lets instances be linked together.
     */
    private ValidationControl requestVc;

    private ValidationTask validationTask;

    private ValidationTaskGroup validationTaskGroup;

    /**
     * All reference fields start null and both booleans start false until a setter is called.
     */
    public ValidationControl()
    {

    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public JComboBox getAction()
    {
        return action;
    }

    public void setAction(JComboBox action)
    {
        this.action = action;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public boolean getHide()
    {
        return hide;
    }

    public void setHide(boolean hide)
    {
        this.hide = hide;
    }

    public boolean getHideFlag()
    {
        return hideFlag;
    }

    public void setHideFlag(boolean hideFlag)
    {
        this.hideFlag = hideFlag;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getValidationMessage()
    {
        return validationMessage;
    }

    public void setValidationMessage(String validationMessage)
    {
        this.validationMessage = validationMessage;
    }

    public String getValidationMessageDetail()
    {
        return validationMessageDetail;
    }

    public void setValidationMessageDetail(String validationMessageDetail)
    {
        this.validationMessageDetail = validationMessageDetail;
    }

    public String getFixable()
    {
        return fixable;
    }

    public void setFixable(String fixable)
    {
        this.fixable = fixable;
    }

    public ValidationControl getRequestVc()
    {
        return requestVc;
    }

    public void setRequestVc(ValidationControl requestVc)
    {
        this.requestVc = requestVc;
    }

    public ValidationTask getValidationTask()
    {
        return validationTask;
    }

    public void setValidationTask(ValidationTask validationTask)
    {
        this.validationTask = validationTask;
    }

    public ValidationTaskGroup getValidationTaskGroup()
    {
        return validationTaskGroup;
    }

    public void setValidationTaskGroup(ValidationTaskGroup validationTaskGroup)
    {
        this.validationTaskGroup = validationTaskGroup;
    }
}
