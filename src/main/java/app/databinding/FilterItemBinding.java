/*
 * Wraps a filter row layout for ViewBinding use; callers that need the title, value or section
 * texts must look them up on the root themselves.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

public final class FilterItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    // Only the root is kept; the child views are accepted but not stored.
    public FilterItemBinding(@NonNull LinearLayout rootView,
            @NonNull RobotoMediumTextView filterTitle,
            @NonNull RobotoRegularTextView filterValue,
            @NonNull RobotoRegularTextView filterItems,
            @NonNull RobotoRegularTextView sectionTitle) {
        this.rootView = rootView;
    }

    /**
     * Returns the row layout passed to the constructor.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
