/*
 * Dialog button handler that, for any dialog and button index, reads
 * CouponDetailsActivity.DEFAULT_STATE into a local.
 */
package modules.product.details;

import android.content.DialogInterface;

public final class CouponDetailsClickListener implements DialogInterface.OnClickListener {
    public CouponDetailsClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int defaultState = CouponDetailsActivity.DEFAULT_STATE;
    }
}
