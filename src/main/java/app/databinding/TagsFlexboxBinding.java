/*
 * Holds a LinearLayout root with add and remove image buttons, a FlexboxLayout, two inner layouts
 * and a text view, so callers reach them as fields; getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.zoho.finance.views.RobotoRegularTextView;

public final class TagsFlexboxBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageButton addButton;
    @NonNull
    public final ImageButton removeButton;
    /**
     * FlexboxLayout from the Google flexbox library places its children in rows that wrap to a new
     * line when full.
     */
    @NonNull
    public final FlexboxLayout tagsLayout;
    @NonNull
    public final LinearLayout rowLayout;
    @NonNull
    public final RobotoRegularTextView valueText;
    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Stores the seven references as given, with no lookup or check.
     */
    public TagsFlexboxBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageButton addButton,
            @NonNull ImageButton removeButton,
            @NonNull FlexboxLayout tagsLayout,
            @NonNull LinearLayout rowLayout,
            @NonNull RobotoRegularTextView valueText,
            @NonNull LinearLayout footerLayout) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.removeButton = removeButton;
        this.tagsLayout = tagsLayout;
        this.rowLayout = rowLayout;
        this.valueText = valueText;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
