/*
 * Guards each TextView helper call on m_2.j. While it is null, filters pass through untouched,
 * refresh requests are dropped and setEnabled only records the flag on the helper.
 */
package app.emoji.widget;

import android.text.InputFilter;
import android.widget.TextView;

import androidx.emoji2.text.m_2;

import viewhelpers.TextViewHelperBase;

public final class EmojiTextViewDelegate extends TextViewHelperBase {
    public final EmojiTextViewHelper helper;

    public EmojiTextViewDelegate(TextView textView) {
        super(4);
        this.helper = new EmojiTextViewHelper(textView);
    }

    @Override
    public final InputFilter[] updateFilters(InputFilter[] filters) {
        return m_2.j == null ? filters : this.helper.updateFilters(filters);
    }

    @Override
    public final void refreshTransformation(boolean refresh) {
        if (m_2.j == null) {
            return;
        }
        this.helper.refreshTransformation(refresh);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        // Storing the flag directly skips updating the transformation and filters, so the view
        // stays unchanged until a later call runs with m_2.j set.
        if (m_2.j == null) {
            this.helper.enabled = enabled;
        } else {
            this.helper.setEnabled(enabled);
        }
    }
}
