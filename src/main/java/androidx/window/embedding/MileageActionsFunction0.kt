package androidx.window.embedding

import android.content.Context
import android.content.Intent
import com.zoho.finance.gps.activity.ZFMileageGPS
import com.zoho.finance.module.task.base.TaskNavigationActivity
import com.zoho.invoice.ui.MileageGPSActivity
import com.zoho.invoice.ui.MileageOptionsActivity
import app.templates.navigation.PopBackStackAction

// Runs the action chosen by [selector] on the captured value.
public class MileageActionsFunction0(public val captured: Any?, public val selector: Int) :
    Function0<Any?> {
    /**
     * The selector picks both the cast and the action. A value other than 1 to 3 is treated as a
     * TaskNavigationActivity. (Selector 0, a window-embedding lambda internal to that library, is
     * never built by the app and is left out.)
     */
    public override fun invoke(): Any? =
        when (selector) {
            1 -> {
                (captured as ZFMileageGPS).mBinding.trackingLayout
            }
            2 -> {
                with(captured as PopBackStackAction) {
                    invoke()
                    return@with Unit
                }
            }
            3 -> {
                with(captured as MileageOptionsActivity) {
                    // The flag defaults to false, so the setup dialog shows until the preference
                    // has been written as true.
                    if (
                        getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getBoolean("isMileageConfigured", false)
                    ) {
                        val intent = Intent(this, MileageGPSActivity::class.java)
                        // The source label travels as the "src" extra, so the GPS screen can tell
                        // where it was opened from.
                        intent.putExtra("src", getString(com.zoho.zsm.R.string.ga_label_gps_mileage))
                        startActivity(intent)
                        // Returning here keeps a configured user from also seeing the setup
                        // dialog.
                        return@with Unit
                    }
                    showMileageSetupDialog()
                    return@with Unit
                }
            }
            else -> {
                with(captured as TaskNavigationActivity) {
                    // This only sets a flag and does not navigate; the change is acted on later.
                    isTaskChanged = true
                    return@with Unit
                }
            }
        }
}
