/*
 * Lists the database templates known to the source Oracle home as XML. It creates a SilentHost
 * with an empty argument array, asks its template manager for the templates, and writes a
 * Description element followed by one Template element per template. The escapeXml helper is also
 * used by GetInitParamInfoTask for parameter values and descriptions.
 */
package oracle.sysman.assistants.dbca.dbcx.validation;

import java.util.ArrayList;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.InformationTask;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.SilentHost;
import oracle.sysman.assistants.dbca.backend.Template;

public class GetTemplateInfo extends InformationTask
{
   public String extractInformation(ConfigContext context)
   {
        // The empty argument array means no command-line options influence how templates are
        // found.
        SilentHost host = new SilentHost(context.getSourceHome(),
           new CommandLineArguments(new String[]{}));
        ArrayList<Template> templates = host.getTemplateManager().getTemplates();
        StringBuffer buffer = new StringBuffer("")
                          .append("<Description>" + getInfoDescription() + "</Description>");

      for (int i = 0; i < templates.size(); i++)
        {
        Template template = templates.get(i);
        // Name, file name and display name are escaped. isClone is a boolean written as "true" or
        // "false".
        buffer.append("<Template name=\"").append(escapeXml(template.getName())).append("\"")
           .append(" fileName=\"").append(escapeXml(template.getFileName())).append("\"")
           .append(" displayName=\"").append(escapeXml(template.getDisplayName())).append("\"")
           .append(" isClone=\"").append(template.isClone()).append("\"")
           .append("/>");
        }
        return buffer.toString();
   }
   /**
    * "&" is replaced first so that the entities added by the later replacements are not escaped
    * again. For example, a<b&"c" becomes a&lt;b&amp;&quot;c&quot;. A null input returns null.
    */
   static String escapeXml(String value)
   {
      if (value == null)
      {
         return null;
      }
      return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                  .replace("\"", "&quot;").replace("'", "&apos;");
   }
   public String getInfoDescription()
   {
      return "List of database templates";
   }
}
