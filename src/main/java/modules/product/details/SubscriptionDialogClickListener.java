/*
 * Dialog button handler that, on any button, reads
 * SubscriptionItemDetailsActivity.defaultRequestCode into a local.
 */
package modules.product.details;

import android.content.DialogInterface;

public final class SubscriptionDialogClickListener implements DialogInterface.OnClickListener {
    public SubscriptionDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int requestCode = SubscriptionItemDetailsActivity.defaultRequestCode;
    }
}
