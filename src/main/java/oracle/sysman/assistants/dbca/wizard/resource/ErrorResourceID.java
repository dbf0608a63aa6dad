/*
 * Supplies the text for DBCAErrorCode entries as a key/value table: each error constant maps to
 * its message, and ResourceKey.cause and ResourceKey.action wrap the same constant to key its
 * cause and action text.
 */
package oracle.sysman.assistants.dbca.wizard.resource;

import oracle.install.commons.util.ApplicationResourceBundle;
import oracle.install.commons.util.ResourceKey;

public class ErrorResourceID extends ApplicationResourceBundle
{
        public Object[][] getData()
        {
                // Returns the static table itself, so every caller sees the same array.
                return contents;
        }

        static final Object[][] contents = {
                                        {DBCAErrorCode.SID_NAME_NOT_VALID, "SID Name provided is not valid."},
                                        {ResourceKey.cause(DBCAErrorCode.SID_NAME_NOT_VALID), "SID Name contais Invalid character."},
                                        {ResourceKey.action(DBCAErrorCode.SID_NAME_NOT_VALID), "" }
                                     };
}
