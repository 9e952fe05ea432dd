/*
 * Holds a view binding for a summary block with a LinearLayout root, a Material action button, a
 * description text, a title, and medium-weight texts for date, due date, status and total. The
 * constructor stores all eight references, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

public final class SummaryLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final RobotoRegularTextView descriptionText;

    @NonNull
    public final RobotoMediumTextView titleText;

    /**
     * The four tv* fields share the type RobotoMediumTextView with titleText. A misordered
     * constructor call would still compile, so the argument order must follow the declared
     * parameters.
     */
    @NonNull
    public final RobotoMediumTextView tvDate;

    @NonNull
    public final RobotoMediumTextView tvDueDate;

    @NonNull
    public final RobotoMediumTextView tvStatus;

    @NonNull
    public final RobotoMediumTextView tvTotal;

    public SummaryLayoutBinding(
            @NonNull LinearLayout rootView,
            @NonNull MaterialButton actionButton,
            @NonNull RobotoRegularTextView descriptionText,
            @NonNull RobotoMediumTextView titleText,
            @NonNull RobotoMediumTextView tvDate,
            @NonNull RobotoMediumTextView tvDueDate,
            @NonNull RobotoMediumTextView tvStatus,
            @NonNull RobotoMediumTextView tvTotal) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.tvDate = tvDate;
        this.tvDueDate = tvDueDate;
        this.tvStatus = tvStatus;
        this.tvTotal = tvTotal;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
