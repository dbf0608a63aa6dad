/* Replacement for the outside ASM helper of the cluster-ware layer: the disk group prefix. */
package oracle.sysman.assistants.util.hasi;

public class HAASMUtils
{
  public static final String ASM_PLUS = "+";
}
