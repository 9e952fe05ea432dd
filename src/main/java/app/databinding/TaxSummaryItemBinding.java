package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Plain view binding for one tax summary row. The constructor only stores the views, and no view
 * is optional.
 */
public final class TaxSummaryItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RobotoRegularTextView labelText;
    @NonNull
    public final RobotoRegularTextView valueText;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final ImageView iconImage;

    /**
     * Parameter order differs from field order, so callers must pass views in the constructor's
     * order.
     */
    public TaxSummaryItemBinding(@NonNull LinearLayout rootLayout, @NonNull RobotoRegularTextView labelText, @NonNull ImageView iconImage, @NonNull LinearLayout contentLayout, @NonNull RobotoRegularTextView valueText, @NonNull LinearLayout footerLayout) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.valueText = valueText;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the outer LinearLayout as the row's root view.
        return rootLayout;
    }

}
