package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Stores only the root. The title, content, image and nested layouts given to the constructor are
 * discarded.
 */
public final class RelativeRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Non-null parameters are demanded even though only rootView is retained.
     */
    public RelativeRowBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView titleText, @NonNull RelativeLayout rightLayout, @NonNull RobotoRegularTextView contentText, @NonNull ImageView img, @NonNull LinearLayout layout2) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

}
