/*
 * A one-argument callback. Each branch casts both the captured object and the argument p1, then
 * passes p1 to a static call or stores it as a handler's search query.
 */
package androidx.compose.foundation.text.input.internal

import com.stripe.android.ui.core.elements.BlikElement
import com.stripe.android.uicore.forms.FormFieldEntry
import com.zoho.modules.settings.preference.core.presentation.InsertPlaceHoldersSearchHandler

// Several small callbacks share this class; [branch] selects the one that runs.
class SearchQueryFunction1(
    @JvmField val captured: Any?,
    @JvmField val branch: Int
) : Function1<Any?, Any?> {

    /**
     * p1 is cast per branch, so a null or wrongly typed argument throws. The else branch returns
     * Unit because it ends in an assignment.
     */
    public final override fun invoke(p1: Any?): Any? = when (branch) {
        0 -> {
            CoreTextFieldSemanticsModifierNode.l(
                captured as CoreTextFieldSemanticsModifierNode,
                p1 as List<*>
            )
        }

        1 -> {
            BlikElement.b(captured as BlikElement, p1 as FormFieldEntry)
        }

        else -> {
            (captured as InsertPlaceHoldersSearchHandler).searchQuery.value =
                p1 as String
        }
    }
}
