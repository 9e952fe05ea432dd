/*
 * Holds a view binding for an inset-aware LinearLayout root with two LinearLayout columns. The
 * constructor stores the three views and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.insets.InsetAwareLinearLayout;

public final class InsetLayoutBinding2 implements ViewBinding {
    @NonNull
    public final InsetAwareLinearLayout rootView;

    @NonNull
    public final LinearLayout column1;

    @NonNull
    public final LinearLayout column2;

    /**
     * The order must be root first, then column1, then column2. The two columns share a type, so
     * swapping them would compile but exchange the fields.
     */
    public InsetLayoutBinding2(
            @NonNull InsetAwareLinearLayout rootView,
            @NonNull LinearLayout column1,
            @NonNull LinearLayout column2) {
        this.rootView = rootView;
        this.column1 = column1;
        this.column2 = column2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
