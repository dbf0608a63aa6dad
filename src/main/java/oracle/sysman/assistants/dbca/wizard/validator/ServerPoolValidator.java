package oracle.sysman.assistants.dbca.wizard.validator;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;

import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.validation.CompositeValidator;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.util.StatusMessages;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validation.ServerpoolCheck;
import oracle.sysman.assistants.common.validationfwk.ValidationMessage;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.hasi.Serverpool;

/**
 *  This is a little helper class for validation of the server pool page.
 */
public class ServerPoolValidator implements CompositeValidator
{
   private StatusMessages<ValidationStatusMessage> validationStatusMessages = new StatusMessages<ValidationStatusMessage>();

   @Override
   public StatusMessages<ValidationStatusMessage> getValidationStatusMessages()
   {
       return this.validationStatusMessages;
   }
    /**
     * This method validates the server pool user input(in UI) and if the inputs are valid it will validate the inputs at backend.
     * In backend it calls validate() of ServerpoolCheck class with the config context.
     *
     *  * In UI it performs below basic validations.
     *   - For a new server pool it will check the server pool name entered is valid(not empty).
     *   - For a new server pool it will check the entered cardinality is a number of at least one.
     *   - For existing server pools it will check whether server pool list is empty or not.
     *   - For admin managed databases it will check whether local node is present in the selected nodes.
     *
     *  - If the backend check fails, its error is added to the status messages.
     *  - If the backend check gives a warning, the user is asked whether to continue or not.
     */
    @Override
    public void validate(FlowContext flowContext)
    {
        this.getValidationStatusMessages().clear();
        if (validateUI(flowContext)) {
          validateBackend(flowContext);
        }
    }

    /** This method will call the Serverpool check at backend.
     *  It will find out the configuration type like policy managed, admin managed etc. and according to that it will
     *  fill the config context:
     *   - For policy managed databases with a new or existing server pool it sets the server pool objects.
     *   - Otherwise it clears the server pool list and sets the selected nodes.
     *
     *  If the check ends with a warning, the user is asked whether to continue; declining stops the flow.
     */
    public void validateBackend(FlowContext flowContext)
    {
      Host host= InteractiveHost.getInstance();
      CommonAttributes comnAttr = host.getCommonAttributes();
      CommonOPSAttributes opsAttr= comnAttr.getOPSAttributes();
      String serverGroups[]= opsAttr.getServerGroupNames();
      if(host.getServerGroupOperation() == 0)
      {
          serverGroups = opsAttr.getServerpoolNamesForCreate();
      }
      ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
      //here config context is passed.
      ConfigContext config = InteractiveHost.getInstance().getConfigContext();

      String spName="";
      String cardinality="";

      int poolCount = (serverGroups != null) ? serverGroups.length : 0;
      String  spNames[] = new String[poolCount];
      String  spCardinality[] = new String[poolCount];
      String  spIsNew[] = new String[poolCount];
      String  spType[] = new String[poolCount];

      if(serverGroups!=null)
      {
        for(int k=0; k<serverGroups.length ; k++)
        {
          spName = serverGroups[k];
          cardinality = opsAttr.getCardinality()+ "";

          spNames[k] =spName;
          spCardinality[k] = cardinality;

          if(host.getServerGroupOperation() == 2)
          {
             spIsNew[k] = "false";
           }
          else
          {
            spIsNew[k] = "true";
            for (Serverpool serverpool : opsAttr.getServerpoolsToCreate())
            {
              HAUtils.getInstance();
              if (spName.equalsIgnoreCase(serverpool.getName()))
              {
                int category = serverpool.getType();
                // leaf server pools keep their own cardinality
                if (category == 3)
                {
                  spCardinality[k] = serverpool.getCardinality() + "";
                  spType[k] = "LEAF";
                }
              }
            }
          }
        }
      }
      String[] nodeNames = opsAttr.getNodeNames();

      if ((host.getPolicyType() != 0) && ((host.getServerGroupOperation() == 2) || (host.getServerGroupOperation() == 0)))
      {
        config.setServerPoolObjects(spNames, spCardinality, spIsNew, spType);
      }
      else
      {
        config.setServerpoolList(null);
        //set nodes
        config.setNodeListFromArray(nodeNames);
      }
      ServerpoolCheck check = new ServerpoolCheck();
      ValidationResultSet rs =check.validate(config);

      if(rs.getStatus()!="SUCCESS" && rs.getStatus()!="FAILED_WARNING")
      {
        ArrayList errMsgs = rs.getValidationMsgs();
        ValidationMessage vm = (ValidationMessage)errMsgs.get(0);
        this.getValidationStatusMessages().add(new ValidationStatusMessage(vm.getMessage()));
      }
      if(rs.getStatus()=="FAILED_WARNING")
      {
        ArrayList errMsgs = rs.getValidationMsgs();
        ValidationMessage vm = (ValidationMessage)errMsgs.get(0);

        StringBuilder msg = new StringBuilder(vm.getMessage());
        msg.append("\n\n");
        msg.append(rbundle.getString("CONTINUE_CONFIRM"));

        int userChoice= host.getMessageHandler().showMessage(msg.toString(), MessageHandler.WARNING, MessageHandler.CONFIRM_BUTTONS, MessageHandler.CONFIRM_NO);
        if(userChoice == MessageHandler.CONFIRM_NO)
        {
          flowContext.getFlowControl().stop();
        }
        if(userChoice == MessageHandler.CONFIRM_YES && vm.getMessageID().equals("CREATION_OF_SP_WILL_AFFECT"))
        {
          host.getCommonAttributes().setServerPoolCreationForced(true);
        }
      }
    }

    /** This method will perform user input validations for ServerGroup page.
     * It will perform below basic validations.
     *   - For a new server pool it will check the server pool name entered is valid(not empty).
     *   - For a new server pool it will check the entered cardinality is valid.
     *   - For existing server pools it will check whether server pool list is empty or not.
     *   - For admin managed databases it will check whether local node is present in the selected nodes.
     * @return true if all checks passed, else false
     */
    public boolean validateUI(FlowContext flowContext)
    {
      Host host= InteractiveHost.getInstance();
      CommonAttributes comnAttr = host.getCommonAttributes();
      CommonOPSAttributes opsAttr= comnAttr.getOPSAttributes();
      boolean uiValidated = true;

      String serverGroups[]= opsAttr.getServerGroupNames();

      if(host.getPolicyType() != 0)
      {
        if(host.getServerGroupOperation() == 0)
        {
          try
          {
            //validation for serverpool name
            this.validateSP(serverGroups[0]);
            //validate cardinality
            this.validateCardinality(opsAttr.getCardinality() +"");
          }catch(ValidationException e)
          {
            this.getValidationStatusMessages().add(new ValidationStatusMessage(e));
            uiValidated = false;
          }

        }
        else
        {
          if(host.getServerGroupOperation() == 2)
          {
            String srvrs[] = opsAttr.getServerGroupNames();
            try
            {
              this.validateExistingSrvrs(srvrs);
            }catch(ValidationException e)
            {
              this.getValidationStatusMessages().add(new ValidationStatusMessage(e));
              uiValidated = false;
            }
          }
        }
      }
      else
      {
        try
        {
          validateNodesForAdminManaged();
        }
        catch(ValidationException e)
        {
          this.getValidationStatusMessages().add(new ValidationStatusMessage(e));
          uiValidated = false;
        }
      }
      return uiValidated;
    }
    /** This method is only for validating that the server pool selection (UI) is not empty.
     * @param srvrs  array of selected serverpools
     * @throws ValidationException if input is not valid
     */
    public static void validateExistingSrvrs(String srvrs[])throws ValidationException
    {
      ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
      if (srvrs == null || (srvrs != null && srvrs.length == 0) )
      {
        String errString = rbundle.getString("SELSECT_SERVERPOOL");
        throw new ValidationException(errString);
      }
    }

    /** This method will check if the server pool name specified by user is not blank
     * @param serverGroups server group names
     * @throws ValidationException if input is not valid
     */
    public static void validateSP(String serverGroups) throws ValidationException
    {
      ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
      String errString;
      if(( serverGroups==null) ||( serverGroups != null && serverGroups.trim().equals("")))
      {
        errString = rbundle.getString("INVALID_SP_NAME");
        throw new ValidationException(errString);
      }
   }

    /** This method will check if the cardinality specified by user is valid
     * @param card cardinality
     * @throws ValidationException if input is not valid
     */
    public static void validateCardinality(String card) throws ValidationException
    {
      ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
      int cardinality;
      try
      {
        cardinality = Integer.parseInt(card);
      }
      catch (NumberFormatException e )
      {
        throw new ValidationException (rbundle.getString("CARDINALITY_ONLY_NUMBERS_ALLOWED") );
      }
      if (cardinality < 1)
        throw new ValidationException (rbundle.getString("CARDINALITY_LESS_THEN_ONE") );
    }

    /** Nodes selected should contain local node name
     * @throws ValidationException
     */
    public static void validateNodesForAdminManaged() throws ValidationException
    {
      ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
      String errString;

      Host host= InteractiveHost.getInstance();
      CommonAttributes comnAttr = host.getCommonAttributes();
      CommonOPSAttributes opsAttr= comnAttr.getOPSAttributes();

      String localNode= InteractiveHost.getInstance().getCommonAttributes().getOPSAttributes().getLocalNodeName();

      String[] nodeNames = opsAttr.getNodeNames();

      if(nodeNames == null || (nodeNames != null && nodeNames.length == 0))
      {
        errString = rbundle.getString("SELECT_NODES");
        throw new ValidationException (errString);
      }
      else
      {
        ArrayList nodesList = new ArrayList(nodeNames.length);
        for(int h=0; h<nodeNames.length; h++)
        {
          nodesList.add(nodeNames[h]);
        }
        Object[] localNodeObj = new Object[1];
        localNodeObj[0] = localNode ;

        if(!nodesList.contains(localNode))
        {
          String localNodeStr = rbundle.getString("LOCAL_NODE_NOTIN_NODELIST");
          localNodeStr = MessageFormat.format(localNodeStr, localNodeObj);
          throw new ValidationException(localNodeStr) ;
        }
      }
    }
}
