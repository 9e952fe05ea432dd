/*
 * Holds a LinearLayout root with one text view. bind finds the text view by id and throws if it is
 * missing.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class SimpleTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoRegularTextView textView;

    public SimpleTextBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleTextBinding bind(@NonNull View rootView) {
        // The lookup is typed, so a view of another class under text_view throws
        // ClassCastException instead of the missing-view message.
        RobotoRegularTextView textView = ViewBindings.findChildViewById(rootView, R.id.text_view);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.text_view)));
        }
        // The root must itself be a LinearLayout; any other type throws ClassCastException.
        return new SimpleTextBinding((LinearLayout) rootView, textView);
    }
}
