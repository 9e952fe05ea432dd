package com.zoho.invoice.modules.settings.organizationProfile

import android.view.View
import androidx.compose.foundation.MessageDialogAction
import quickcreate.QuickCreateFragment

/**
 * One listener type serves several screens; switchingId picks which cast and call happen, so
 * target must match that id.
 */
class OnClickAction(
    val target: Any,
    val switchingId: Int,
    val trackSelectionParameter: String
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when (this.switchingId) {
            // Id 0 expects target to be the MessageDialogAction callback and passes it the stored string.
            0 -> (target as MessageDialogAction).invoke(trackSelectionParameter)
            else -> (target as QuickCreateFragment).trackSelection(trackSelectionParameter)
        }
    }
}
