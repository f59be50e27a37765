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
    public final InputFilter[] updateFilters(InputFilter[] inputFilterArr) {
        return ((m_2.j != null ? 1 : 0) ^ 1) != 0 ? inputFilterArr : this.helper.updateFilters(inputFilterArr);
    }

    @Override
    public final void refreshTransformation(boolean refresh) {
        if (((m_2.j != null ? 1 : 0) ^ 1) != 0) {
            return;
        }
        this.helper.refreshTransformation(refresh);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        int notConfigured = (m_2.j != null ? 1 : 0) ^ 1;
        EmojiTextViewHelper emojiTextViewHelper = this.helper;
        if (notConfigured != 0) {
            emojiTextViewHelper.enabled = enabled;
        } else {
            emojiTextViewHelper.setEnabled(enabled);
        }
    }
}
