/*
 * Holds just a linear layout root, returned by getRoot, for a layout whose child views are not
 * exposed.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SingleLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public SingleLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

}
