package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Builds a label from a string resource plus a suffix.
 */
public final class LabelTextHelper {
    // Appends the string resource and the suffix to the builder, then shows the result in the target view.
    public static void setLabeledText(final RobotoRegularTextView textView, final int resId, final StringBuilder sb, final String str, final RobotoRegularTextView robotoRegularTextView) {
        sb.append(textView.getResources().getString(resId));
        sb.append(str);
        final String string = sb.toString();
        TextViewBindingAdapter.setText(robotoRegularTextView, string);
    }
}
