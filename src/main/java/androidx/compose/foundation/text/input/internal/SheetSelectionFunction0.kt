/*
 * Runs one of seven actions on the captured object, cast per branch. It can make static calls with
 * a node or fragment, open the attachments or assignee bottom sheet on two view models, clear a
 * Boolean state, or read an item fragment's footer binding. Values past 5 all reach the assignee
 * branch.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment

import com.stripe.android.customersheet.CustomerSheet
import com.zoho.finance.module.task.creation.viewmodel.BottomSheetType
import com.zoho.finance.module.task.creation.viewmodel.TaskCreateViewModel
import com.zoho.finance.module.task.list.ui.advancedsearch.viewmodel.AdvancedSearchBottomSheetType
import com.zoho.finance.module.task.list.ui.advancedsearch.viewmodel.AdvancedSearchViewModel
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

import java.util.ArrayList

// Several small callbacks share this class; [branch] selects the one that runs.
class SheetSelectionFunction0(
    @JvmField val captured: Any?,
    @JvmField val branch: Int
) : Function0<Any?> {

    /**
     * Branch 2 and the else branch return whatever showBottomSheet returns. Branch 4 returns Unit.
     */
    public final override fun invoke(): Any? = when (branch) {
        0 -> {
            TextFieldDecoratorModifierNode.r(captured as TextFieldDecoratorModifierNode)
        }

        1 -> {
            CustomerSheet.a(captured as Fragment)
        }

        2 -> {
            (captured as TaskCreateViewModel).showBottomSheet(BottomSheetType.ATTACHMENTS)
        }

        3 -> {
            // Returns the captured list itself. Only its ArrayList type is checked, since element
            // types are erased.
            captured as ArrayList<*>
        }

        4 -> {
            (captured as MutableState<Boolean>).value = false
        }

        // Yields null while the fragment's binding is null.
        5 -> {
            (captured as ItemCreateFragment).binding?.footerBinding
        }

        else -> {
            (captured as AdvancedSearchViewModel).showBottomSheet(
                AdvancedSearchBottomSheetType.ASSIGNEE
            )
        }
    }
}
