/*
 * Holds five no-argument callbacks keyed by selector. Each branch casts the captured target to its
 * expected type, then either returns a value from it or fires an action and returns Unit.
 */
package androidx.compose.foundation.text.input.internal

import androidx.window.layout.SafeWindowLayoutComponentProvider
import com.stripe.android.paymentelement.embedded.EmbeddedCommonModule
import com.zoho.finance.module.task.list.ui.advancedsearch.viewmodel.AdvancedSearchViewModel
import javax.inject.Provider
import modules.subscription.create.AddSubscriptionActivity
import search.AdvancedSearchEvents

/**
 * No-argument callback whose behaviour is chosen by [selector]; [target] is the captured receiver.
 */
class SwitchingFunction0B(@JvmField val target: Any?, @JvmField val selector: Int) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Only 0 to 3 match exactly; every other value clears the advanced search filters.
        when (selector) {
            0 -> return InputMethodManagerImpl.a(target as InputMethodManagerImpl)
            1 -> return SafeWindowLayoutComponentProvider.a(target as SafeWindowLayoutComponentProvider)
            // The type argument of Provider is not checked at runtime, only that the target is a
            // Provider.
            2 -> return EmbeddedCommonModule.Companion.b(target as Provider<Any?>)
            3 -> {
                (target as AddSubscriptionActivity).handleBackNavigation()
                return Unit
            }
            else -> {
                (target as AdvancedSearchViewModel).onEvent(AdvancedSearchEvents.FilterCleared(null, null))
                return Unit
            }
        }
    }
}
