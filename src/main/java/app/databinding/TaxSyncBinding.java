/*
 * Binds an already inflated tax sync banner: it checks five children by id and keeps the root with
 * the sync and view-reason texts. The desc, icon and message layout views must exist but are
 * dropped after the check. A missing view exits the labeled block with its id and ends in a
 * NullPointerException naming it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class TaxSyncBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RobotoMediumTextView syncTaxDetails;

    @NonNull
    public final RobotoMediumTextView viewReason;

    public TaxSyncBinding(@NonNull RelativeLayout rootView,
            @NonNull RobotoMediumTextView syncTaxDetails,
            @NonNull RobotoMediumTextView viewReason) {
        this.rootView = rootView;
        this.syncTaxDetails = syncTaxDetails;
        this.viewReason = viewReason;
    }

    @NonNull
    public static TaxSyncBinding bind(@NonNull View root) {
        int id;
        // Each step writes id before its lookup, so after a break id names the view that was
        // absent; for example, an absent icon leaves id at R.id.icon.
        missingId: {
            id = R.id.desc;
            if ((RobotoRegularTextView) ViewBindings.findChildViewById(root, R.id.desc) == null) break missingId;
            id = R.id.icon;
            if ((AppCompatImageView) ViewBindings.findChildViewById(root, R.id.icon) == null) break missingId;
            id = R.id.messageTextLayout;
            if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.messageTextLayout) == null) break missingId;
            id = R.id.syncTaxDetails;
            RobotoMediumTextView syncTaxDetails = ViewBindings.findChildViewById(root, R.id.syncTaxDetails);
            if (syncTaxDetails == null) break missingId;
            id = R.id.viewReason;
            RobotoMediumTextView viewReason = ViewBindings.findChildViewById(root, R.id.viewReason);
            if (viewReason == null) break missingId;
            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new TaxSyncBinding((RelativeLayout) root, syncTaxDetails, viewReason);
        }
        throw new NullPointerException("Missing required view with ID: "
            .concat(root.getResources().getResourceName(id)));
    }

    /**
     * Returns the RelativeLayout root kept by bind.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
