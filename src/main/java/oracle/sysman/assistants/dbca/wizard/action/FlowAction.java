/*
 * Decides the next wizard route from the current flow state. transition takes the id of the State
 * on the flow's current vertex and compares it, ignoring case, against a chain of known page ids.
 * It then picks a named Route, either from flow-context attributes that pages set or from mode
 * flags and settings on the shared InteractiveHost. Some branches return at once, while others
 * fall through to the single return at the end. A state id that matches no branch, or a branch
 * whose conditions all fail, yields null.
 */
package oracle.sysman.assistants.dbca.wizard.action;

import oracle.install.commons.flow.DefaultAction;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.Route;
import oracle.install.commons.flow.State;
import oracle.install.commons.util.Application;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.dbca.wizard.view.DBCAFlow;
import oracle.sysman.assistants.util.step.StepID;

public class FlowAction extends DefaultAction {

  public static final int TYPICAL_MODE = 0;
  public static final int ADVANCE_MODE = 1;

  public FlowAction() {
  }

  public Route transition(FlowContext flowContext) {
    // Every mode check below calls isModeSet on this host with a single-bit value.
    Host host = InteractiveHost.getInstance();
    String stateId = ((State) flowContext.getCurrentVertex().getValue()).getId();

    // Stays null unless a branch assigns it, and that null is what gets returned.
    Route route = null;

    if (stateId.equalsIgnoreCase("selectModePage")) {

      Object typicalSelected = flowContext.getAttribute("typical.selected");

      // (Boolean) true autoboxes to Boolean.TRUE, so this is a reference test: only that exact
      // instance gives TYPICAL_MODE, and null or any other object gives ADVANCE_MODE.
      return (typicalSelected == (Boolean) true) ? new Route("TYPICAL_MODE") : new Route("ADVANCE_MODE");

    } else if (stateId.equalsIgnoreCase("databaseOperationPage")) {

      // Flags are tested in this order and the first one set wins; for example, with both 1 and
      // 256 set the route is CREATEDB. With none of them set, route stays null.
      if (host.isModeSet(1)) {
        // Host is set for create database operation
        route = new Route("CREATEDB");
      } else if (host.isModeSet(256)) {
        // Host is set for configure database operation
        route = new Route("CONFIGUREDB");
      } else if (host.isModeSet(8192)) {
        // Host is set for delete database operation
        route = new Route("DELETEDB");
      } else if (host.isModeSet(524288)) {
        // Host is set for Manage Pluggable DB operation
        route = new Route("PDBMGMT");
      } else if (host.isModeSet(16384)) {
        // Host is set for manage instances
        route = new Route("INSTANCEMGMT");
      } else if (host.isModeSet(1048576)) {
        // Host is set for manage templates
        route = new Route("TMPLMGMT");
      }

    } else if (stateId.equalsIgnoreCase("OperationDecission")) {

      // The start page comes from the DBCAFlow application attribute dbca.startPage. Only CREATE,
      // in any case, gives SUCCESS; any other value, including null, gives FAILURE.
      DBCAFlow app = (DBCAFlow) Application.getInstance(DBCAFlow.class);
      String strtPage = (String)app.getAttribute("dbca.startPage");
      if( strtPage != null && strtPage.equalsIgnoreCase("CREATE") ){
        route = Route.SUCCESS;
      }else{
        route = Route.FAILURE;
      }
    } else if (stateId.equalsIgnoreCase("databaseTypePage")) {

      if (host.isOPS()) {
        route = new Route("RACDB");
      } else {
        route = new Route("SIDB");
      }

    } else if (stateId.equalsIgnoreCase("storageLocationsPage")) {

      Trace.out(" checking route for storageLocationsPage ");

      // Flag 32 is checked before 128. With 32 set, only the current template's clone status
      // decides, and the license check below is never reached.
      if (host.isModeSet(32)) {
          if (host.getTemplateManager().getCurrentTemplate().isClone()) {
              // Logical Backup - Not required to go through DB Options
              return new Route("INITPARAM");
          }
          else {
              // Transportable Tablespace - Required to select the list of options
              return new Route("DBOPTION");
          }
      }
       else   if (!(host.isModeSet(128))) {
          // forward on to database option screen
          return route = new Route("DBOPTION");
      } else {
          // check EE license to check if the component is EE
          boolean hasEELicense = host.getCommonAttributes().getOracleHomeObject().hasEELicense();
          // The Oracle home's EE license matters only when flag 32 is clear and 128 is set;
          // without the license the route is INITPARAM.
          if (hasEELicense) {
              DBOptionAttributes dbAttr = host.getDBOptionAttributes();
              // DV counts as present only when both the DV and OMS steps are selected.
              boolean bDVOptionPresent = dbAttr.isOptionSelected(StepID.DV) && dbAttr.isOptionSelected(StepID.OMS);
              boolean isCDB = host.getCommonAttributes().isEnableDBConsolidation();
              // For a CDB without the DV option, skip the DB Options screen.
              if (isCDB && !bDVOptionPresent) {
                  // Example: a consolidated database with DV selected but OMS not gives
                  // bDVOptionPresent false, so the route is INITPARAM; with both selected it is
                  // DBOPTION.
                  route = new Route("INITPARAM");
              }
              else {
                  route= new Route("DBOPTION");
              }
          } else {
              route = new Route("INITPARAM");
          }
          Trace.out(" returning route for storageLocationsPage " + route.getId());
      }

    } else if (stateId.equalsIgnoreCase("instanceOperationPage")) {

      // Flag 4096 is tested before 2048; if neither is set, route stays null.
      if (host.isModeSet(4096)) {
        route = new Route("ADDINSTANCE");
      } else if (host.isModeSet(2048)) {
        route = new Route("DELETEINSTANCE");
      }

    } else if (stateId.equalsIgnoreCase("databaseListPage")) {

      // The first set flag, in this order, decides the route; if none is set, route stays null.
      if (host.isModeSet(4096)) {
        route = new Route("ADDINSTANCE");
      } else if (host.isModeSet(2048)) {
        route = new Route("DELETEINSTANCE");
      } else if ( host.isModeSet(256) ) {
        // to configure db option
        route = new Route("CONFIGUREDB");
      }
      else if ( host.isModeSet(262144) ) {
        route = new Route("CREATEPDB");
      }
      else if ( host.isModeSet(131072) ) {
        route = new Route("UNPLUGPDB");
      }
      else if ( host.isModeSet(2097152) ) {
        route = new Route("DELETEPDB");
      }
      else if ( host.isModeSet(524288) ) {
        // Host is set for Manage Pluggable DB operation
        route = new Route("CONFIGUREPDB");
      }

    } else if (stateId.equalsIgnoreCase("listInstancePage")) {
      // Anything without flag 4096 goes to DELINSTPAGE; flag 2048 is not checked here.
      if (host.isModeSet(4096)) {
        route = new Route("ADDINSTPAGE");
      } else {
        route = new Route("DELINSTPAGE");
      }
    } else if (stateId.equalsIgnoreCase("dataVaultCredentialsPage")) {
        route = Route.SUCCESS;
    } else if (stateId.equalsIgnoreCase("databaseOptionsPage")) {
        if (host.isModeSet(32)) {
            // creating template, DB credentials not required
            return new Route("INITPARAM");
        }
        else {
            // Same reference test against Boolean.TRUE as on the mode page: only that instance
            // selects DATAVAULT.
            Object dvSelected = flowContext.getAttribute("dbdatavault.selected");
            return (dvSelected == (Boolean) true) ? new Route("DATAVAULT") : new Route("INITPARAM");
        }
    } else if (stateId.equalsIgnoreCase("initParamsPage")) {

      if (host.isModeSet(32)) {
          // creating template
          route = new Route("CREATETMPL");
      }
      else {
          // creating database
          route = new Route("CREATEDB");
      }
    } else if (stateId.equalsIgnoreCase("dbDVConfigPage")) {
        //Check if DV was selected for configuration, collect credentials only
        //in case of fresh configuration else check if the corresponding options 
        //need any new credentials.
        DBOptionAttributes dbOptionAtr = host.getDBOptionAttributes();
        StepID[] selOptions = dbOptionAtr.getSelectedOptionIds();
        boolean bCredNeeded = false;
        //for new options' get their passwords
        for (int i = 0; i < selOptions.length; i++) {
            // Options already selected for configuration are skipped. Only a newly chosen option
            // whose step creates at least one username makes credentials needed, and the first
            // such option ends the loop. Each selected id must map to an option in the step
            // manager, since the result is dereferenced.
            if(!dbOptionAtr.isCfgOptionSelected(selOptions[i])) {
                if (host.getStepManager().getOption(selOptions[i]).getCreatedUsernames().length > 0) {
                    bCredNeeded = true;
                    break;
                }
            }
        }
        if ( bCredNeeded) {
            return new Route("CREDENTIALSPAGE");
        } else {
            Object dvSelected = flowContext.getAttribute("dbdatavault.selected");
            return (dvSelected == (Boolean) true) ? new Route("DATAVAULT") : new Route("CONNECTION");
        }
    } else if (stateId.equalsIgnoreCase("templateManagementPage")) {

      Object existTem = flowContext.getAttribute("existingtemplate.selected");
      Object existDB = flowContext.getAttribute("existingdb.selected");
      Object cloneDBTemplate = flowContext.getAttribute("clonedbtemplate.selected");
      Object deleteTemplate = flowContext.getAttribute("deletetemplate.selected");

     // Delete is tested first, so it wins if several attributes are Boolean.TRUE. If none is that
     // instance, route stays null.
     if( deleteTemplate == (Boolean) true ){
        route = new Route("DELTMPL");
      }else if( existTem == (Boolean) true ){
        route = new Route("EXISTMPL");
      }else if( existDB == (Boolean) true ){
        route = new Route("EXISDBSTR");
      }else if( cloneDBTemplate == (Boolean) true ){
        route = new Route("EXISDBDATA");
      }
    } else if (stateId.equalsIgnoreCase("databaseTemplatePage")) {

        if (host.isModeSet(64)) {
          route = new Route("DELETETEMPLATE");
        } else {
          route = new Route("CREATETEMPLATE");
        }

    } else if (stateId.equalsIgnoreCase("templatePropertiesPage")) {

      if (host.isModeSet(32)) {
        route = new Route("EXISTMPL");
      } else {
        route = new Route("EXISTDB");
      }
    } else if (stateId.equalsIgnoreCase("deletePDB")) {
        // UNREGOID needs all three conditions: a directory service installed, flag 2097152 set,
        // and the name from getDatabaseCNFromCLIOrWallet registered. Every other combination goes
        // to DELPDB.
        if (host.isDirServiceInstalled() && host.isModeSet(2097152)) {
            if (host.getNetworkUtil().isDBRegistered(host.getDatabaseCNFromCLIOrWallet())) {
                route = new Route("UNREGOID");
            } else {
                route = new Route("DELPDB");
            }
        } else {
            route = new Route("DELPDB");
        }
    } else if (stateId.equalsIgnoreCase("databasePasswordPage")) {
        if (host.isDirServiceInstalled() && host.isModeSet(256)){
            route = new Route("OIDREGN");
        } else {
            route = new Route("DVCONFIG");
        }
    } else if (stateId.equalsIgnoreCase("databaseCredentialsPage")) {
        if (host.isModeSet(256)) {
            Object dvSelected = flowContext.getAttribute("dbdatavault.selected");
            return (dvSelected == (Boolean) true) ? new Route("DATAVAULT") : new Route("CONNECTION");
        } else {
            // Without flag 256, SHOWSTORAGE requires both no directory service and isOPS true;
            // otherwise the route is NETWORKCONFIG.
            if (!host.isDirServiceInstalled() && host.isOPS()){
            route = new Route("SHOWSTORAGE");
            } else {
                route = new Route("NETWORKCONFIG");
            }
        }
    } else if (stateId.equalsIgnoreCase("networkConfigurationPage")) {
        // Flags are tested as 256, then 2097152, then 8192; with none of them set, the route is
        // SHOWSTORAGE.
        if (host.isModeSet(256)) {
            route = new Route("DVCONFIG");
        } else if (host.isModeSet(2097152)) {
            route = new Route("DELPDB");
        } else if (host.isModeSet(8192)) {
            route = new Route("DELETEDB");
        } else {
            route = new Route("SHOWSTORAGE");
        }
    } else if (stateId.equalsIgnoreCase("managementOptionPage")) {
        // CREATEDB is the default and is replaced only when flag 8192 is set. In that case,
        // directory registration of the database or PDB picks between DELETE_DB_OID and DELETEDB.
        route = new Route("CREATEDB");
        if (host.isModeSet(8192)) {
            if (host.isDBOrPDBRegisteredWithDS()){
                route = new Route("DELETE_DB_OID");
            } else {
                route = new Route("DELETEDB");
            }
        }
    }

    return route;
  }
}
