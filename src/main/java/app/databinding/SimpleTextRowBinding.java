/*
 * Binds a row whose linear root contains one text view with id label_text. bind finds that view
 * and wraps it with the root. If the view is absent, bind fails with a NullPointerException naming
 * label_text.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

/**
 * Binding for a single-text row (the progress dialog's): the root and its one text view, labelText.
 */
public final class SimpleTextRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RobotoRegularTextView labelText;

    public SimpleTextRowBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView labelText) {
        this.rootView = rootView;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SimpleTextRowBinding bind(@NonNull View rootView) {
        // Searches the root's descendants, not the root itself, for label_text; a null result
        // means the layout lacks it.
        RobotoRegularTextView labelText = ViewBindings.findChildViewById(rootView, R.id.label_text);
        if (labelText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.label_text)));
        }
        // The root must be a LinearLayout; any other type fails this cast.
        return new SimpleTextRowBinding((LinearLayout) rootView, labelText);
    }
}
