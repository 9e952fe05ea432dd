/*
 * Mutable holder for an IFSC value, its icon and help-click callback.
 */
package app.landelin.state

import com.zoho.zsm.R

class IfscFieldState {
    var ifsc = ""
    var iconRes = R.drawable.ic_zb_help_doc
    var onHelpClick: () -> Unit = {}
}
