/*
 * Dialog button listener whose effect depends on action: 0 closes the tax group screen, and any
 * other value ends an ExternalAppBridgeActivity with result code 2 and an "ERROR" extra of
 * "INVALID_ZUID".
 */
package app.taxgroup

import android.content.DialogInterface
import android.content.Intent
import modules.integration.ExternalAppBridgeActivity

class DialogClickHandler (target: Any, action: Int) : DialogInterface.OnClickListener {
    val target = target
    val action = action
    /**
     * which is ignored, so every button acts the same; target must be of the class its action
     * expects, or the cast throws.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {

            when (action) {

                0 -> {
                    val target = target as CreateTaxGroupFragment
                    target.closeScreen()
                }

                else -> {

                    val target = target as ExternalAppBridgeActivity

                    target.setResult(2, Intent().putExtra("ERROR", "INVALID_ZUID"))
                    target.finish()
                }
            }

    }
}
