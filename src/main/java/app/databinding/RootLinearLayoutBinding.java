/*
 * Wraps a single LinearLayout as a view binding with no child views; getRoot returns the stored
 * layout unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RootLinearLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    public RootLinearLayoutBinding(@NonNull LinearLayout linearLayout) {
        this.rootLayout = linearLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
