/*
 * One-argument callback that, by kind, either scrolls a ScrollState by p1 or shows p1 as a message
 * dialog from the organization profile screen.
 */
package androidx.compose.foundation

import com.zoho.invoice.modules.settings.organizationProfile.OrganizationProfileFragment
import com.zoho.invoice.util.DialogUtils

public class MessageDialogAction(
    @JvmField public val target: Any?,
    // Selects which of the merged lambda bodies runs.
    @JvmField public val kind: Int,
) : Function1<Any?, Any?> {
    public override fun invoke(p1: Any?): Any? = when (kind) {
        // Returns the part of the delta the scroll state consumed, as a Float.
        0 -> (target as ScrollState).dispatchRawDelta(p1 as Float)
        else -> target.let {
            (it as OrganizationProfileFragment).run {
                DialogUtils.showMessageDialog(mActivity, (p1 as String))
            }
            Unit
        }
    }
}
