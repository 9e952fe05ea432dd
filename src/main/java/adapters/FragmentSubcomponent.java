package adapters;

import com.zoho.invoice.modules.common.list.ListFragmentEntryPoint;
import com.zoho.invoice.modules.contact.details.ContactsCommentFragmentComponent;
import com.zoho.invoice.modules.contact.details.ContactDetailsInjector;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseLineItemFragmentEntryPoint;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseSummaryFragmentEntryPoint;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragmentEntryPoint;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseItemsBottomSheetEntryPoint;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view.ExpenseSpinnerEntryPoint;
import com.zoho.invoice.modules.settings.common.ContactCreateFragment;
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui.ContactAddressBSEntryPoint;
import com.zoho.invoice.modules.transactions.common.details.OtherDetailsEntryPoint;
import com.zoho.invoice.modules.transactions.common.details.DetailsFragmentEntryPoint;
import com.zoho.invoice.ui.ExpenseDetailsFragmentEntryPoint;

import dagger.Subcomponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Fragment-scoped subcomponent whose supertypes are every fragment entry point it serves. Each
 * listed interface exposes injection or accessors for one fragment or bottom sheet, so a new Hilt
 * fragment needs its entry point added here or its members cannot be injected. Objects bound with
 * fragment scope are shared by everything injected within one fragment instance and recreated with
 * the fragment. FragmentComponent and the default view-model factory entry point let fragments
 * obtain Hilt view-model factories. The view-with-fragment builder entry point lets views attached
 * to these fragments build their own child components. Bindings come only from
 * ViewWithFragmentSubcomponentModule.
 */
@FragmentScoped
@Subcomponent(modules = {ViewWithFragmentSubcomponentModule.class})
public abstract class FragmentSubcomponent implements com.zoho.finance.module.task.transactiontasks.ui.TransactionTasksFragmentEntryPoint, com.zoho.invoice.address.fragment.AddressListFragmentEntryPoint, com.zoho.invoice.address.fragment.AddressCreateFragmentEntryPoint, com.zoho.invoice.modules.autoComplete.kotlin.presentation.ui.AutoCompleteFragmentComponent, ListFragmentEntryPoint, com.zoho.invoice.modules.common.list.customization.ListCustomizationEntryPoint, ContactDetailsInjector, ContactsCommentFragmentComponent, com.zoho.invoice.modules.contact.openingbalance.presentation.OpeningBalanceFragmentEntryPoint, com.zoho.invoice.modules.contact.requestRejectContact.ui.RequestRejectContactEntryPoint, ui.shared.SharedFragmentEntryPoint, com.zoho.invoice.modules.home.presentation.HomeFragmentEntryPoint, com.zoho.invoice.modules.item.details.ItemDetailsFragmentEntryPoint, com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.spinners.view.AccountSpinnerEntryPoint, com.zoho.invoice.modules.newEWayBills.kotlin.fragment.autocomplete.EWayBillAutoCompleteEntryPoint, com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.EWayBillOtherDetailsEntryPoint, com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.EWayBillTransporterEntryPoint, com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.EWayBillVehicleEntryPoint, com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.HiltFragmentComponent, com.zoho.invoice.modules.newEWayBills.kotlin.spinner.transactionTypes.TransactionTypesSpinnerEntryPoint, ExpenseFragmentEntryPoint, ExpenseItemsBottomSheetEntryPoint, ExpenseLineItemFragmentEntryPoint, ExpenseSummaryFragmentEntryPoint, ExpenseSpinnerEntryPoint, com.zoho.invoice.modules.newTax.kotlin.presentation.inputTelveDor.view.InputTelveDorEntryPoint, com.zoho.invoice.modules.newTax.kotlin.presentation.taxOverride.view.TaxOverrideEntryPoint, com.zoho.invoice.modules.telriFen.kotlin.presentation.view.TelriFenEntryPoint, ContactCreateFragment, com.zoho.invoice.modules.states.java.fragment.StateListBottomSheetEntryPoint, ContactAddressBSEntryPoint, DetailsFragmentEntryPoint, OtherDetailsEntryPoint, com.zoho.invoice.settings.template.TemplateSettingsEntryPoint, ExpenseDetailsFragmentEntryPoint, com.zoho.invoice.ui.autoscan.EnableAutoscanBSEntryPoint, com.zoho.modules.listFilters.kotlin.bottomSheetFragment.ListFiltersBottomSheetEntryPoint, com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceFragmentEntryPoint, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, modules.dashboard.presentation.DashboardFragmentEntryPoint, modules.templates.TemplatesFragmentEntryPoint, modules.timer.presentation.TimerFragmentEntryPoint {
}
