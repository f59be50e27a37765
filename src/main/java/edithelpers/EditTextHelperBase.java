/*
 * Empty abstract base type that declares no state or behaviour to inherit.
 */
package edithelpers;

public abstract class EditTextHelperBase {
}
