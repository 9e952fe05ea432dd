package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for a row layout with an icon and a text view.
 */
public final class SimpleRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    // Only the root is kept; the icon and text views are not stored.
    public SimpleRowBinding(@NonNull LinearLayout rootLayout,
            @NonNull AppCompatImageView iconView, @NonNull RobotoRegularTextView textView) {
        // Only the root is stored, so callers must look up the icon and text through the root.
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
