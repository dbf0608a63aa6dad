/*
 * Replacement for the outside validation result: the status of one check (SUCCESS, FAILED_WARNING, FAILED_ERROR,
 * FAILED_FATAL) and its messages, the texts taken from the check's message bundle.
 */
package oracle.sysman.assistants.common.validationfwk;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ValidationResultSet
{
  public static final String SUCCESS = "SUCCESS";
  public static final String FAILED_WARNING = "FAILED_WARNING";
  public static final String FAILED_ERROR = "FAILED_ERROR";
  public static final String FAILED_FATAL = "FAILED_FATAL";

  private final ValidationTask m_task;
  private String m_status = SUCCESS;
  private final ArrayList<ValidationMessage> m_messages = new ArrayList<ValidationMessage>();
  private final ArrayList<FixupDetail> m_fixups = new ArrayList<FixupDetail>();

  public ValidationResultSet()
  {
    this(null);
  }

  public ValidationResultSet(ValidationTask task)
  {
    m_task = task;
  }

  public ValidationTask getTask()
  {
    return m_task;
  }

  public String getStatus()
  {
    return m_status;
  }

  /* one of the status constants (kept as the constant itself, so callers may compare with ==) */
  public void setStatus(String status)
  {
    m_status = status == null ? null : status.intern();
  }

  public String getValidationDescription()
  {
    return m_task == null ? null : m_task.getTaskDescription();
  }

  public ArrayList getValidationMsgs()
  {
    return m_messages;
  }

  /* the Error messages only */
  public ArrayList<ValidationMessage> getErrorMsgs()
  {
    ArrayList<ValidationMessage> out = new ArrayList<ValidationMessage>();
    for (ValidationMessage m : m_messages)
    {
      if ("Error".equalsIgnoreCase(m.getType()))
      {
        out.add(m);
      }
    }
    return out;
  }

  public ArrayList getFixupDetails()
  {
    return m_fixups;
  }

  public void addFixupDetail(FixupDetail fixup)
  {
    m_fixups.add(fixup);
  }

  public ValidationMessage addValidationMsg(String type, String messageID)
  {
    return addValidationMsg(type, messageID, null);
  }

  /* adds a message of that type, its text the bundle's messageID formatted with args; raises the status to match */
  public ValidationMessage addValidationMsg(String type, String messageID, String[] args)
  {
    String text = messageID;
    ResourceBundle bundle = m_task == null ? null : m_task.getMessageBundle();
    if (bundle != null)
    {
      try
      {
        text = bundle.getString(messageID);
      }
      catch (MissingResourceException e)
      {
        text = messageID;
      }
    }
    if (args != null && args.length > 0)
    {
      text = MessageFormat.format(text, (Object[]) args);
    }
    ValidationMessage msg = new ValidationMessage(type, messageID, text);
    m_messages.add(msg);
    if ("Error".equalsIgnoreCase(type) && m_status != FAILED_FATAL)
    {
      m_status = FAILED_ERROR;
    }
    else if ("Warning".equalsIgnoreCase(type) && m_status == SUCCESS)
    {
      m_status = FAILED_WARNING;
    }
    return msg;
  }
}
