package listeners

import android.view.View
import modules.product.create.CreateAddonActivity

/**
 * Click handler of the addon form's "add price bracket" action: kind 4 opens the bracket dialog
 * for a new bracket (no bracket to edit, no index).
 */
class PriceBracketAddClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            4 -> (target as CreateAddonActivity).showPriceBracketDialog(true, null, -1)
        }
    }
}
