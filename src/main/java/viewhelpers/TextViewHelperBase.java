/*
 * Abstract base holding an immutable int kind; subclasses supply filter updates, transformation
 * refresh and enabling.
 */
package viewhelpers;

import android.text.InputFilter;

public abstract class TextViewHelperBase {
    public final int kind;

    protected TextViewHelperBase(int kind) {
        this.kind = kind;
    }

    public abstract InputFilter[] updateFilters(InputFilter[] filters);

    public abstract void refreshTransformation(boolean refresh);

    public abstract void setEnabled(boolean enabled);
}
