package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.zsm.R;

/**
 * View binding for a character filter row with a title and the selected filter text.
 */
public final class CharFilterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RobotoMediumTextView charTitle;
    @NonNull
    public final RobotoMediumTextView selectedFilter;

    public CharFilterBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RobotoMediumTextView charTitle,
            @NonNull RobotoMediumTextView selectedFilter) {
        this.rootView = rootView;
        this.charTitle = charTitle;
        this.selectedFilter = selectedFilter;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static CharFilterBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each lookup record the id that failed and jump to one shared
        // error path.
        missingId: {
            RobotoMediumTextView charTitle =
                    (RobotoMediumTextView) ViewBindings.findChildViewById(rootView, R.id.char_title);
            if (charTitle == null) {
                id = R.id.char_title;
                break missingId;
            }
            RobotoMediumTextView selectedFilter =
                    (RobotoMediumTextView) ViewBindings.findChildViewById(rootView, R.id.selected_filter);
            if (selectedFilter == null) {
                id = R.id.selected_filter;
                break missingId;
            }
            // This assumes the root is a ConstraintLayout; any other root type fails the cast with
            // ClassCastException.
            return new CharFilterBinding((ConstraintLayout) rootView, charTitle, selectedFilter);
        }
        // The resource name makes the message show the missing view's id name instead of its
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
