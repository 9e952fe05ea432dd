/*
 * Dialog button listener that cancels the dialog regardless of which button fired.
 */
package modules.subscription.details.overview;

import android.content.DialogInterface;

public final class OverviewCancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
