/*
 * Turns the child elements of a ConfigureDatabase request into executable steps, one per
 * recognised operation element, in document order. The parser calls startChild for each child; the
 * matching step is built, appended to the inherited _steps list and kept in _step, which is
 * returned so that the element's own children are handed to that step. Attributes on the element
 * tune the step: verify="ONLY" restricts it to prerequisite checks, and the CreatePDB element
 * carries extra boolean switches.
 */
package oracle.sysman.assistants.dbca.dbcx;

import oracle.sysman.assistants.rconfig.engine.Request;
import oracle.sysman.assistants.rconfig.engine.Step;
import oracle.sysman.assistants.rconfig.parser.ConfigElement;

import org.xml.sax.Attributes;

/**
 * ConfigureDatabase is the root node for the database operations.
 * This class creates the appropriate step for each child operation element.
 */
public class ConfigureDatabase extends Request implements ConfigElement
{
    public ConfigureDatabase()
    {
        super("ConfigureDatabase");
    }

    /**
     * Called by the parser when ever it encounters the start of a new child node within the documents
     * ConfigureDatabase element.
     */
    public ConfigElement startChild(String uri, String localName, String qName, Attributes attributes, String chData)
    {
        // The local name picks the step type. An unrecognised name creates nothing and returns
        // whatever _step already holds, which is null before any known element has been seen.
        if (localName.equals("CreateDatabase"))
        {
            _step = new CreateDatabase(getName());
            _steps.add(_step);

            String verify = attributes.getValue("verify");

            // The value is trimmed and compared ignoring case, so " only " also selects
            // prerequisite-only mode; any other value leaves the step's default mode unchanged.
            if (verify != null && verify.trim().equalsIgnoreCase("ONLY"))
            {
                _step.setPrereqMode(Step.PREREQ_MODE_ONLY);
            }
        }
        else if (localName.equals("DeleteDatabase"))
        {
            _step = new DropDatabase(getName());
            _steps.add(_step);

            String verify = attributes.getValue("verify");

            if (verify != null && verify.trim().equalsIgnoreCase("ONLY"))
            {
                _step.setPrereqMode(Step.PREREQ_MODE_ONLY);
            }
        }
        else if (localName.equals("CreateTemplate"))
        {
            // CreateTemplate is the only recognised element whose verify attribute is never read.
            _step = new CreateTemplate(getName());
            _steps.add(_step);
        }
        else if (localName.equals("CreatePDB"))
        {
            _step = new CreatePluggableDatabase(getName());
            _steps.add(_step);

            String verify = attributes.getValue("verify");
            if (verify != null && verify.trim().equalsIgnoreCase("ONLY"))
            {
                _step.setPrereqMode(Step.PREREQ_MODE_ONLY);
            }

            String createAsClone = attributes.getValue("createAsClone");
            // Boolean.valueOf yields true only for "true" in any case, so a value such as "yes"
            // sets false; a missing or blank attribute leaves the step's own default.
            if ((createAsClone != null) && !createAsClone.trim().equals(""))
            {
                ((CreatePluggableDatabase) _step).setCreateAsClone(Boolean.valueOf(createAsClone.trim()));
            }

            String lockUsers = attributes.getValue("lockUsers");
            if ((lockUsers != null) && !lockUsers.trim().equals(""))
            {
                ((CreatePluggableDatabase) _step).setLockUsers(Boolean.valueOf(lockUsers.trim()));
            }

            String createUserTableSpace = attributes.getValue("createUserTableSpace");
            if ((createUserTableSpace != null) && !createUserTableSpace.trim().equals(""))
            {
                ((CreatePluggableDatabase) _step).setCreateUserTableSpace(Boolean.valueOf(createUserTableSpace.trim()));
            }
            else
            {
                ((CreatePluggableDatabase) _step).setCreateUserTableSpace(true);
            }
        }
        else if (localName.equals("DeletePDB"))
        {
            _step = new DropPluggableDatabase(getName());
            _steps.add(_step);

            String verify = attributes.getValue("verify");
            if (verify != null && verify.trim().equalsIgnoreCase("ONLY"))
            {
                _step.setPrereqMode(Step.PREREQ_MODE_ONLY);
            }
        }
        else if (localName.equals("UnplugPDB"))
        {
            // UnplugPDB is the only step that receives the raw attributes in its constructor.
            _step = new UnplugPluggableDatabase(getName(), attributes);
            _steps.add(_step);

            String verify = attributes.getValue("verify");
            if (verify != null && verify.trim().equalsIgnoreCase("ONLY"))
            {
                _step.setPrereqMode(Step.PREREQ_MODE_ONLY);
            }
        }
        return _step;
    }

    /**
     * Called by the parser when a child node is ending
     */
    public void endChild(String uri, String localName, String name, String chData)
    {

    }

    /**
     * Returns a fixed string literal.
     */
    public String getVersion()
    {
        return "12.1.0.0.0_0";
    }
}
