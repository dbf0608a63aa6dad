package oracle.sysman.assistants.dbca.backend.template;

import oracle.sysman.assistants.util.storage.RedoFile;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**************************************** Element: member (ordinal, memberName, filepath) *************************************/
public class RedoLogMember extends ElementHandler
{
  public static final String ORDINAL = "ordinal";
  public static final String MEMBERNAME = "memberName";
  public static final String FILEPATH = "filepath";
  Tag tagArray[] = new Tag[3];

  public RedoLogMember(RedoFile member)
  {
    tagArray[0] = new Tag(ORDINAL, member.getOrdinal());
    tagArray[1] = new Tag(MEMBERNAME, member.getName());
    tagArray[2] = new Tag(FILEPATH, member.getPath());

    // For an ASM location ("+..."), the member name is taken from the last
    // component of the alias instead of the stored name.
    if (member.getPath() != null && member.getPath().startsWith("+"))
    {
      if (member.getAlias() != null)
      {
        int sepIndex = member.getAlias().lastIndexOf("/");
        if (sepIndex > 0)
        {
          tagArray[1] = new Tag(MEMBERNAME, member.getAlias().substring(sepIndex + 1));
        }
      }
    }
  }

  public void createElement(XMLDocument doc, XMLElement parent)
  {
    createAttrElement(doc, parent, tagArray, "member");
  }
}
