/*
 * When clicked, opens the system app-details settings screen for this app, addressed by a package
 * URI built from the activity's package name. If no activity on the device can handle that intent,
 * a short toast is shown instead.
 */
package reports.paymentmade.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.zoho.zsm.R;

import modules.reports.paymentMade.PaymentMadeReportActivity;

public final class SettingsNavigationClickListener implements View.OnClickListener {
    public final PaymentMadeReportActivity activity;

    public SettingsNavigationClickListener(PaymentMadeReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        try {
            // Any result comes back to the activity under request code 1.
            activity.startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, activity.getString(R.string.unable_to_open_settings), Toast.LENGTH_SHORT).show();
        }
    }
}
