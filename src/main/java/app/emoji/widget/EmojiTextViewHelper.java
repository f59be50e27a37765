/*
 * Keeps a TextView's input filters and transformation method in line with one enabled flag. When
 * on, the helper's own EmojiInputFilter is in the filter array and the transformation is wrapped
 * in an EmojiTransformationMethod. When off, emoji filters are dropped and the wrapper is peeled
 * back. setEnabled applies both sides in one call.
 */
package app.emoji.widget;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import viewhelpers.TextViewHelperBase;

public final class EmojiTextViewHelper extends TextViewHelperBase {
    public final EmojiInputFilter emojiInputFilter;
    public boolean enabled;
    public final TextView textView;

    public EmojiTextViewHelper(TextView textView) {
        super(4);
        this.textView = textView;
        this.enabled = true;
        this.emojiInputFilter = new EmojiInputFilter(textView);
    }

    @Override
    public final InputFilter[] updateFilters(InputFilter[] inputFilterArr) {
        int index = 0;
        // The disabled path removes every EmojiInputFilter, including ones from other helpers, and
        // keeps the rest in order. For example, [A, E, B] records index 1 and yields the length-2
        // array [A, B]. With none found, the input array itself is returned.
        if (!this.enabled) {
            SparseArray sparseArray = new SparseArray(1);
            for (int i = 0; i < inputFilterArr.length; i++) {
                InputFilter inputFilter = inputFilterArr[i];
                if (inputFilter instanceof EmojiInputFilter) {
                    sparseArray.put(i, inputFilter);
                }
            }
            if (sparseArray.size() == 0) {
                return inputFilterArr;
            }
            int length = inputFilterArr.length;
            InputFilter[] inputFilterArr2 = new InputFilter[inputFilterArr.length - sparseArray.size()];
            int j = 0;
            for (int k = 0; k < length; k++) {
                if (sparseArray.indexOfKey(k) < 0) {
                    inputFilterArr2[j] = inputFilterArr[k];
                    j++;
                }
            }
            return inputFilterArr2;
        }
        int length2 = inputFilterArr.length;
        // The enabled path checks by identity for this helper's own filter and returns the array
        // as is if it is present. Otherwise it copies into an array one longer and appends the
        // filter, so [A, B] becomes [A, B, own] and an empty array becomes [own].
        while (true) {
            EmojiInputFilter emojiInputFilter = this.emojiInputFilter;
            if (index >= length2) {
                InputFilter[] inputFilterArr3 = new InputFilter[inputFilterArr.length + 1];
                System.arraycopy(inputFilterArr, 0, inputFilterArr3, 0, length2);
                inputFilterArr3[length2] = emojiInputFilter;
                return inputFilterArr3;
            }
            if (inputFilterArr[index] == emojiInputFilter) {
                return inputFilterArr;
            }
            index++;
        }
    }

    @Override
    public final void refreshTransformation(boolean refresh) {
        if (refresh) {
            updateTransformationMethod();
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        updateTransformationMethod();
        TextView textView = this.textView;
        textView.setFilters(updateFilters(textView.getFilters()));
    }

    public final void updateTransformationMethod() {
        TransformationMethod transformationMethod;
        TextView textView = this.textView;
        TransformationMethod transformationMethod2 = textView.getTransformationMethod();
        if (this.enabled) {
            // Password transformations are never wrapped. A null method is wrapped as new
            // EmojiTransformationMethod(null), since instanceof fails on null.
            transformationMethod = ((transformationMethod2 instanceof EmojiTransformationMethod) || (transformationMethod2 instanceof PasswordTransformationMethod)) ? transformationMethod2 : new EmojiTransformationMethod(transformationMethod2);
        } else {
            // Disabling restores the wrapped originalMethod, and anything not wrapped is set back
            // unchanged.
            transformationMethod = transformationMethod2 instanceof EmojiTransformationMethod ? ((EmojiTransformationMethod) transformationMethod2).originalMethod : transformationMethod2;
        }
        textView.setTransformationMethod(transformationMethod);
    }
}
