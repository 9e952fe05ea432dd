/*
 * Runs one of five actions on the captured object, cast per branch. These are static calls with a
 * node or fragment, two fragment actions, and clearing a Boolean state to false.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment

import com.stripe.android.customersheet.CustomerSheet
import com.zoho.finance.util.SharedPreferencesUtil
import com.zoho.invoice.handler.common.WhatsAppBusinessShareFragment
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment

// Several small callbacks share this class; [branch] selects the one that runs.
class LineItemTooltipFunction0(
    @JvmField val captured: Any?,
    @JvmField val branch: Int
) : Function0<Any?> {

    /**
     * Branch 3 returns whatever hideTaxCategoryTooltip returns, because that call is the last
     * expression in the with block.
     */
    public final override fun invoke(): Any? = when (branch) {
        0 -> {
            TextFieldDecoratorModifierNode.p(captured as TextFieldDecoratorModifierNode)
        }

        1 -> {
            CustomerSheet.c(captured as Fragment)
        }

        2 -> {
            (captured as WhatsAppBusinessShareFragment).showAddContactPersonSheet()
        }

        3 -> {
            with(captured as AddLineItemFragment) {
                // The closed flag is written to the presenter's shared preferences under a fixed
                // key before the tooltip is hidden. If hiding throws, the flag is already stored.
                SharedPreferencesUtil.putPreference(mPresenter.mSharedPreference, "is_line_item_tax_category_tooltip_closed", true)
                hideTaxCategoryTooltip()
            }
        }

        else -> {
            (captured as MutableState<Boolean>).value = false
        }
    }
}
