/*
 * Keeps one captured object and, when invoked, casts it to the type its branch needs and runs that
 * branch's action, returning the result as Any?. Branch 3 and the else branch only read a nested
 * binding part. They return null while the fragment's binding is null.
 */
package androidx.compose.foundation.text.input.internal

import androidx.activity.ComponentActivity

import com.stripe.android.customersheet.CustomerSheet
import com.zoho.finance.module.task.creation.viewmodel.TaskCreateViewModel
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

// Several small callbacks share this class; [branch] selects the one that runs.
class ContactSheetFunction0(
    @JvmField val captured: Any?,
    @JvmField val branch: Int
) : Function0<Any?> {

    /**
     * Any value other than 0 to 3, negatives included, falls to else. A captured object of the
     * wrong type throws ClassCastException at the cast.
     */
    public final override fun invoke(): Any? = when (branch) {
        0 -> {
            TextFieldDecoratorModifierNode.a(captured as TextFieldDecoratorModifierNode)
        }

        1 -> {
            CustomerSheet.b(captured as ComponentActivity)
        }

        2 -> {
            (captured as TaskCreateViewModel).hideBottomSheet()
        }

        3 -> {
            (captured as ContactCreateFragment).formBinding?.topSection
        }

        else -> {
            (captured as ItemCreateFragment).binding?.addressBinding
        }
    }
}
