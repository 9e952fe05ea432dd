/*
 * Holds a view binding for a RelativeLayout item. The constructor takes an image view, the root
 * and a text view, but only the root is kept, and getRoot returns it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class RelativeItemBinding2 implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * The root is the second parameter, not the first. Callers must keep this order, because only
     * rootView is exposed afterwards.
     */
    public RelativeItemBinding2(
            @NonNull ImageView spareImage2,
            @NonNull RelativeLayout rootView,
            @NonNull RobotoRegularTextView spareText2) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
