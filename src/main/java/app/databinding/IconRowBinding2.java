/*
 * Holds a row layout under a linear root: an icon, two text views and the inner row layout llRow.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class IconRowBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RobotoRegularTextView messageTxt;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RobotoRegularTextView newActivity;
    @NonNull
    public final LinearLayout llRow;

    /**
     * The icon comes before the root in the argument list. The two linear layouts share a type, as
     * do the two text views, so a swap compiles silently.
     */
    public IconRowBinding2(@NonNull ImageView icon, @NonNull LinearLayout rootView, @NonNull LinearLayout llRow, @NonNull RobotoRegularTextView messageTxt, @NonNull RobotoRegularTextView newActivity) {
        this.rootView = rootView;
        this.messageTxt = messageTxt;
        this.icon = icon;
        this.newActivity = newActivity;
        this.llRow = llRow;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

}
