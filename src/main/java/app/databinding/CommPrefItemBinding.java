/*
 * Holds one communication-preference row: a checkbox, a close icon, an icon container and a text
 * view under a LinearLayout root. bind looks up each child by id and builds the holder; if any
 * child is missing it throws, naming that child.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoRegularCheckBox;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class CommPrefItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoRegularCheckBox checkBox;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final LinearLayout prefIcons;

    @NonNull
    public final RobotoRegularTextView textView;

    public CommPrefItemBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularCheckBox checkBox,
                                @NonNull AppCompatImageView closeIcon, @NonNull LinearLayout prefIcons,
                                @NonNull RobotoRegularTextView textView) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.closeIcon = closeIcon;
        this.prefIcons = prefIcons;
        this.textView = textView;
    }

    @NonNull
    public static CommPrefItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each step stores the id before its lookup. After a break, id still holds the id that
            // failed, and the message below uses it.
            id = R.id.checkbox;
            RobotoRegularCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.close_icon;
            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.communication_pref_icons;
            LinearLayout prefIcons = ViewBindings.findChildViewById(rootView, id);
            if (prefIcons == null) {
                break missingId;
            }

            id = R.id.text_view;
            RobotoRegularTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout; any other view type throws
            // ClassCastException here.
            return new CommPrefItemBinding((LinearLayout) rootView, checkBox, closeIcon, prefIcons,
                    textView);
        }
        // getResourceName turns the failing id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
