/*
 * Pairs an inset-aware root layout with a second LinearLayout; the constructor stores both and
 * getRoot returns the inset-aware root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.insets.InsetAwareLinearLayout;

/**
 * A ViewBinding for a simple LinearLayout that handles insets.
 */
public final class InsetLinearLayoutBinding implements ViewBinding {

    @NonNull
    public final InsetAwareLinearLayout rootView;

    /**
     * Reached only through this field, since getRoot returns the inset-aware root instead.
     */
    @NonNull
    public final LinearLayout content;

    public InsetLinearLayoutBinding(
            @NonNull InsetAwareLinearLayout rootView,
            @NonNull LinearLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
