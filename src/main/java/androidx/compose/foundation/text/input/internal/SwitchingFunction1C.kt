/*
 * Routes a one-argument callback by selector to one of six actions on the captured target. Three
 * branches pass the target and argument to a static helper and return its result. The others
 * update the custom field flow, show contact metafields or load place-of-supply spinner entries,
 * then return Unit.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.foundation.text.KeyCommand
import com.stripe.android.core.strings.ResolvableString
import com.stripe.android.customersheet.CustomerSheetViewModel
import com.stripe.android.paymentelement.embedded.form.EmbeddedFormInteractorFactory
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import com.zoho.invoice.modules.common.metafields.Metafield
import com.zoho.invoice.modules.contact.create.contact.ContactPresenter
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.PlaceOfSupplyData
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel.BaseSpinnerViewModel
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel.ExpenseSpinnerViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * One-argument callback whose behaviour is chosen by [selector]; [target] is the captured receiver.
 */
class SwitchingFunction1C(@JvmField val target: Any?, @JvmField val selector: Int) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        when (selector) {
            0 -> return TextFieldDecoratorModifierNode.A(target as TextFieldDecoratorModifierNode, obj as KeyCommand)
            1 -> return CustomerSheetViewModel.o(target as CustomerSheetViewModel, obj as ResolvableString)
            2 -> return EmbeddedFormInteractorFactory.c(target as EmbeddedFormInteractorFactory, obj as PaymentSelection)
            3 -> {
                val customFieldCreationViewModel = target as CustomFieldCreationViewModel
                // A null list is treated as empty, so the flow keeps its current fields.
                val arrayList = obj as ArrayList<Any?>?
                val availableCustomFieldsFlow = customFieldCreationViewModel.availableCustomFieldsFlow as MutableStateFlow<List<Any?>>
                // Appends the new fields to the ones already available.
                availableCustomFieldsFlow.update { it + (arrayList ?: emptyList()) }
                return Unit
            }
            4 -> {
                val contactPresenter = target as ContactPresenter
                val groups = obj as List<Metafield>
                // Items from all groups are flattened into an id-to-value map, and on a repeated
                // id the later item wins. For example, id 1 set to x in the first group and y in
                // the second maps to y.
                val map = groups.flatMap { it.items }.associate { it.id to it.value }
                // With no view attached, nothing is formatted or shown.
                contactPresenter.mView?.showMetafields(groups, contactPresenter.metafieldHelper.formatValues(map))
                return Unit
            }
            else -> {
                // Every selector from 5 upward, or below 0, lands here.
                val viewModel: BaseSpinnerViewModel = target as ExpenseSpinnerViewModel
                val list = obj as List<PlaceOfSupplyData>
                // Order follows the input list, and null codes or names become empty strings, so a
                // country without a code gives an entry with an empty id.
                val entries = list.map { placeOfSupplyData ->
                    SpinnerListItem.Entry(placeOfSupplyData.countryCode ?: "", placeOfSupplyData.country ?: "")
                }
                viewModel.setEntries(entries)
                return Unit
            }
        }
    }
}
