/*
 * Builds an XML fragment that describes which database options the source Oracle home can install.
 * For each step id in a list chosen by operating system, it loads the option's class by reflection
 * and instantiates it. It then writes one DBOption element carrying the id, display name,
 * comma-separated dependencies and a feasibility flag checked against the home. A failure on one
 * option is traced and skipped, so the rest still appear. resultXML is an instance buffer that is
 * never reset, so a second call on the same object appends a second copy.
 */
package oracle.sysman.assistants.dbca.dbcx.validation;

import java.util.HashMap;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.InformationTask;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;

public class DBOptionsInfoTask extends InformationTask
{
   private HashMap m_options      = new HashMap();
   private String  m_oraHome  = null;
   private ConfigContext m_context;
   private StringBuffer resultXML = new StringBuffer();
 
   public static final String NAME    = "name";
   public static final String ID    = "id";
   public static final String DEPENDENTS    = "depends_on";
   public static final String DBOPTIONS =  "DBOptions";
   public static final String DBOPTION = "DBOption";
   public static final String FEASIBLE = "feasible";
 
   /**
    * Options offered on Unix platforms.
    */
   private static final StepID OPTION_IDS[] = new StepID[]  {
      StepID.JSERVER, StepID.ORACLE_TEXT, StepID.XDB_PROTOCOLS,
      StepID.IMEDIA, StepID.CWMLITE, StepID.SPATIAL,
      StepID.OMS, StepID.SAMPLE_SCHEMA,StepID.EM_REPOSITORY, StepID.APEX,StepID.OWB, StepID.DV
   };

   /**
    * Same twelve options as the Unix list, plus NET_EXTENSIONS, which is offered only on Windows.
    */
   private static final StepID OPTION_IDS_WINDOWS[] =
      new StepID[]
      {
         StepID.JSERVER,
         StepID.ORACLE_TEXT,
         StepID.XDB_PROTOCOLS,
         StepID.IMEDIA,
         StepID.CWMLITE,
         StepID.SPATIAL,
         StepID.OMS,
         StepID.SAMPLE_SCHEMA,
         StepID.EM_REPOSITORY,
		 StepID.APEX,
		 StepID.OWB,
         StepID.DV,StepID.NET_EXTENSIONS
         
      };

   public String extractInformation(ConfigContext context)
   {
      m_context = context;
      DatabaseOption option = null;
      
      m_oraHome  = context.getSourceHome();
      OracleHome home = new OracleHome(context.getSourceHome());
          
      // This runs once before the loop, so each feasible(home) call below receives a home whose
      // options are already initialized.
      home.initOptions();
      resultXML.append(" <DBOptions>\n");
      
      
      // getOptionsList returns null when the OS is neither Unix nor Windows. steps.length in the
      // loop condition then throws NullPointerException, which the per-option catch does not
      // cover.
      StepID[] steps = getOptionsList();
      
      for(int m=0; m < steps.length ; m++)
      {
        StepID stepId = null;
        Class optionClass = null;
        String className = null;
        
        stepId = steps[m];
        
        try
        {
            className = stepId.getStepClass();
            // The step class must have a public no-argument constructor and must implement
            // DatabaseOption. Otherwise forName, newInstance or the cast throws, and the catch
            // below skips this option.
            optionClass = Class.forName(className);
            option = (DatabaseOption)optionClass.newInstance(); 
            // Produces, for example, <DBOption id="JSERVER" name="..." depends_on="A,B"
            // feasible="true" />. Elements are appended back to back with no separator.
            resultXML.append("<"+DBOPTION+" "+ ID +"=\"")
            .append(stepId.toString()).append("\" ")
            .append(NAME).append("=\"")
            .append(option.getName())
             .append("\" ")
             .append(DEPENDENTS).append("=\"")
            .append(getCSVList(option.getDependents()))  
             .append("\" ")
             .append(FEASIBLE).append("=\"")
            .append(option.feasible(home))
             .append("\" ")
            .append("/>");
        }
        catch(Exception  e)
        {
            Trace.out("DBOptions info task failed "+ e);
        }
        
      }
      // This trace line is printed after the loop even when some or all options failed.
      Trace.out("DBOptions info tak succeeded ");
      resultXML.append("\n </").append(DBOPTIONS).append(">");
      return(resultXML.toString());

   }

   
   /**
    * Unix is tested before Windows. Any other platform gets null.
    */
   private StepID[] getOptionsList()
   {
     StepID[] options = null;
     if (OsUtilsBase.isUnix())
        options = OPTION_IDS;
     else if (OsUtilsBase.isWindows())
        options = OPTION_IDS_WINDOWS;
     
     return options;
   }
   public String getInfoDescription()
   {
      return "DBOptions Information";
   }
   
 
   /**
    * Joins the dependents' toString values with commas. For [A, B], csvList becomes ",A" and then
    * ",A,B", and the leading comma is stripped to give "A,B". A null or empty array gives "". A
    * null element throws NullPointerException, which the caller's catch turns into a skipped
    * option.
    */
   private String getCSVList(StepID[] input)
   {
     String csvList = "";
     String option = null;    
     if(input != null && input.length > 0)
     {
        for(int i=0;i<input.length;i++)
        {
           option = (input[i]).toString();
           if(option != null)
           {
              csvList = csvList + ","+option;
           }
        }
       if(csvList !=null && csvList.endsWith(","))
        {
           csvList = csvList.substring(0,csvList.length()-2);
        }
       if(csvList !=null && csvList.startsWith(","))
        {
           csvList = csvList.substring(1);
        }
     }
     if (csvList == null) csvList = "";
     return csvList;
  } 
   
}
