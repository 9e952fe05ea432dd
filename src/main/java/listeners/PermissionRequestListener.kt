package listeners

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.Toast
import com.zoho.zsm.R

/** The "Grant Permission" action of a report's storage-permission notice: opens the app's settings page. */
class PermissionRequestListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", activity.packageName, null)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, activity.getString(R.string.unable_to_open_settings), Toast.LENGTH_SHORT).show()
        }
    }
}

/** The same action under the names other report screens use. */
typealias PermissionGrantListener = PermissionRequestListener
typealias GrantPermissionClickListener = PermissionRequestListener
