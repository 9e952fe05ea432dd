/*
 * Binds a small layout under a relative root that must contain a more_option image view. bind only
 * checks that the image exists, and keeps the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.zsm.R;

public final class MoreOptionBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public MoreOptionBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static MoreOptionBinding bind(@NonNull View rootView) {
        // A missing image stops binding with a NullPointerException whose message names the id in
        // package:id/more_option form.
        if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.more_option)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.more_option)));
        }
        // The cast fails with ClassCastException if the root is not a RelativeLayout.
        return new MoreOptionBinding((RelativeLayout) rootView);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

}
