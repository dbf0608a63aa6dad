/* Replacement for the outside validation message: one finding of a check (type Info/Warning/Error, id, text, details). */
package oracle.sysman.assistants.common.validationfwk;

public class ValidationMessage
{
  private String m_type;
  private String m_messageID;
  private String m_message;
  private String m_detail;
  private String m_cause;
  private String m_action;
  private String m_expectedValue;
  private String m_actualValue;

  public ValidationMessage()
  {
  }

  public ValidationMessage(String type, String messageID, String message)
  {
    m_type = type;
    m_messageID = messageID;
    m_message = message;
  }

  public String getType()
  {
    return m_type;
  }
  public void setType(String type)
  {
    m_type = type;
  }
  public String getMessageID()
  {
    return m_messageID;
  }
  public String getMessage()
  {
    return m_message;
  }
  public void setMessage(String message)
  {
    m_message = message;
  }
  public String getDetail()
  {
    return m_detail;
  }
  public void setDetail(String s)
  {
    m_detail = s;
  }
  public String getCause()
  {
    return m_cause;
  }
  public void setCause(String s)
  {
    m_cause = s;
  }
  public String getAction()
  {
    return m_action;
  }
  public void setAction(String s)
  {
    m_action = s;
  }
  public String getExpectedValue()
  {
    return m_expectedValue;
  }
  public void setExpectedValue(String s)
  {
    m_expectedValue = s;
  }
  public String getActualValue()
  {
    return m_actualValue;
  }
  public void setActualValue(String s)
  {
    m_actualValue = s;
  }

  public String toString()
  {
    return m_type + ": " + m_message;
  }
}
