/*
 * Holds a transaction row for ViewBinding use. The constructor takes the root and seven child
 * views (six texts and an overdue icon), and getRoot returns that root, so callers reach the
 * children only by looking them up on it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

public final class TransactionRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    // Only the root is kept; the child views are accepted but not stored.
    public TransactionRowBinding(@NonNull LinearLayout rootView,
            @NonNull RobotoRegularTextView active,
            @NonNull RobotoRegularTextView addCurrency,
            @NonNull RobotoRegularTextView billing,
            @NonNull AppCompatImageView overdueIcon,
            @NonNull RobotoMediumTextView text,
            @NonNull RobotoRegularTextView textValue,
            @NonNull RobotoRegularTextView value) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
