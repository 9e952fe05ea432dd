package deeplink

import android.content.DialogInterface
import com.zoho.invoice.receiver.ZBUrlObserverActivity

/** Declining the switch leaves the link unopened: the user lands on the main screen. */
class SwitchOrganizationCancelListener(private val activity: ZBUrlObserverActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.openMainNavigation()
    }
}
