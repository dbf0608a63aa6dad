/*
 * Captures a template reference from XML: a required name and an optional location, both trimmed,
 * plus a CustomVariableParamInfo created when a CustomVariableParam child appears.
 */
package oracle.sysman.assistants.dbca.dbcx.cfgdata;

import oracle.sysman.assistants.rconfig.parser.ConfigElement;

import org.xml.sax.Attributes;

public class TemplateInfo implements ConfigElement{
  private String templateLocation = null;
  private String templateName = null;
  private CustomVariableParamInfo custVarInfo = null;

  public TemplateInfo(Attributes attributes){
    // name is trimmed without a null check, so the element must carry a name attribute.
    templateName = attributes.getValue("name").trim();
    if(attributes.getValue("templateLocation") != null)
      templateLocation = attributes.getValue("templateLocation").trim();
  }

  @Override
public ConfigElement startChild(String uri, String localName, String qName, Attributes attributes, String chData){
    // The new object becomes the handler for the child, and a second CustomVariableParam replaces
    // the first.
    if(localName.equals("CustomVariableParam")){
      custVarInfo = new CustomVariableParamInfo();
      return custVarInfo;
    } else
      return null;
  }

  @Override
public void endChild(String uri, String localName, String name, String chData){
    //a leaf node
  }

  public String getTemplateLocation(){
    return templateLocation;
  }

  public String getTemplateName(){
    return templateName;
  }

  public CustomVariableParamInfo getCustVarInfo(){
    return custVarInfo;
  }
} //TemplateInfo
