package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

/**
 * View binding for the receipt scan banner; the root layout also serves as the banner layout.
 */
public final class ReceiptScanBannerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoMediumTextView countText;

    @NonNull
    public final LinearLayout bannerLayout;

    public ReceiptScanBannerBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout bannerLayout,
            @NonNull RobotoMediumTextView countText) {
        this.rootView = rootView;
        this.countText = countText;
        this.bannerLayout = bannerLayout;
    }

    @NonNull
    public static ReceiptScanBannerBinding bind(@NonNull View rootView) {
        // id always holds the view being checked, so the error names the first one missing.
        int id = R.id.receipt_scan_banner_count;
        RobotoMediumTextView countText = ViewBindings.findChildViewById(rootView, R.id.receipt_scan_banner_count);
        if (countText != null) {
            id = R.id.receipt_scan_banner_icon;
            // The icon and label are checked for presence but not kept on the binding.
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, R.id.receipt_scan_banner_icon);
            if (icon != null) {
                id = R.id.receipt_scan_banner_label;
                RobotoRegularTextView label = ViewBindings.findChildViewById(rootView, R.id.receipt_scan_banner_label);
                if (label != null) {
                    LinearLayout layout = (LinearLayout) rootView;
                    // The root is passed twice because the banner layout is the root itself.
                    return new ReceiptScanBannerBinding(layout, layout, countText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Fails fast when the layout lacks a required child, naming its resource.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
