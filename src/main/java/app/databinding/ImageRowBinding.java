/*
 * Holds a LinearLayout root and one AppCompatImageView supplied by the caller; getRoot returns the
 * layout for ViewBinding users.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class ImageRowBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull
    public final AppCompatImageView icon;

    public ImageRowBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView icon, @NonNull AppCompatImageView otherIcon, @NonNull RobotoRegularTextView label) {
        this.root = root;
        this.icon = icon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
