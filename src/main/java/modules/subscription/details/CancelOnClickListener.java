/*
 * Dialog button listener that cancels its dialog on any button.
 */
package modules.subscription.details;

import android.content.DialogInterface;

public final class CancelOnClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
