package androidx.compose.foundation.text.input.internal

import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.PlaceOfSupplyData
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel.BaseSpinnerViewModel
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel.ExpenseSpinnerViewModel

/**
 * One-argument callback whose behaviour is chosen by [selector]; [target] is the captured receiver.
 */
class SwitchingFunction1C(@JvmField val target: Any?, @JvmField val selector: Int) : Function1<Any?, Any?> {

    /**
     * Each branch requires target and obj of its own types. Casts are unchecked for generic lists,
     * so wrong element types surface later, at the first element access.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        when (selector) {
            // (Selectors 0 to 2, lambdas internal to Compose's text field and Stripe's customer sheet and embedded form, are never built by the app and are left out.)
            // (Selectors 3 and 4, CustomFieldCreationViewModel's available custom fields and ContactPresenter's metafields, which neither holds, are left out: nothing builds them.)
            else -> {
                val viewModel: BaseSpinnerViewModel = target as ExpenseSpinnerViewModel
                val list = obj as List<PlaceOfSupplyData>
                // Missing country codes or names become empty strings, so every input item yields
                // one entry and order is preserved.
                val entries = list.map { placeOfSupplyData ->
                    SpinnerListItem.Entry(placeOfSupplyData.countryCode ?: "", placeOfSupplyData.country ?: "")
                }
                viewModel.setEntries(entries)
                return Unit
            }
        }
    }
}
