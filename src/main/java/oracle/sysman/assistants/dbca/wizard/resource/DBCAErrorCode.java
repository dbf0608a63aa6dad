/*
 * Defines the configuration-category error codes; their message, cause and action text are looked
 * up in the ErrorResourceID bundle named by the category annotation.
 */
package oracle.sysman.assistants.dbca.wizard.resource;

import oracle.install.commons.util.exception.ErrorCode;
import oracle.install.commons.util.exception.Severity;
import oracle.install.commons.util.exception.annotation.ErrorCodeCategory;
import oracle.install.commons.util.exception.annotation.ErrorCodeDef;

/**
 * DBCA ErrorCode
 */
@ErrorCodeCategory(type="CONFIG", resourceBundle = "oracle.sysman.assistants.dbca.wizard.resource.ErrorResourceID", helpId = "", hintId = "")
public enum DBCAErrorCode implements ErrorCode
{	
    /**
     * A warning-severity code whose message and cause rows in ErrorResourceID are keyed by this
     * constant.
     */
    @ErrorCodeDef(severity = Severity.WARNING, id = "1001")
    SID_NAME_NOT_VALID;
}
