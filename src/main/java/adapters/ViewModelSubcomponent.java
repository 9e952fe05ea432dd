/*
 * Declares Hilt's view model component as a Dagger subcomponent. Its module list supplies the view
 * models and the helpers they depend on. By implementing
 * HiltViewModelFactory.ViewModelFactoriesEntryPoint, it hands Hilt's factory the map of view model
 * providers, which the factory consults for classes whose names appear in ActivityComponentImpl's
 * key set. Bindings marked @ViewModelScoped are created once per component instance, so each view
 * model gets its own copies while the dependencies within one view model share them. The class is
 * abstract and empty, and Dagger generates its body.
 */
package adapters;

import com.zoho.finance.module.task.list.ui.list.TaskListModule;
import com.zoho.finance.module.task.list.ui.search.TaskSearchViewModelModule;
import com.zoho.invoice.modules.transactions.common.details.DetailsViewModelModule;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * A new view model needs both its module in this list and its class name in
 * ActivityComponentImpl.getViewModelKeys. With only the name, Hilt's factory routes it here but
 * finds no provider; with only the module, the factory never routes it here. Order in the list
 * does not matter, but two modules binding the same view model key fail the Dagger build.
 * HiltWrapper_HiltViewModelFactory_ViewModelModule is Hilt's own module declaring those view model
 * maps.
 */
@Subcomponent(
    modules = {
        com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.spinners.viewModel.AccountSpinnerViewModelModule.class,
        accounts.AccountsViewModelModule.class,
        com.zoho.invoice.modules.contact.openingbalance.viewmodel.AddOpeningBalanceViewModelModule.class,
        com.zoho.invoice.address.viewmodel.AddressViewModelModule.class,
        addressbook.AddressBookModule.class,
        addressbook.AddressBookBindsModule.class,
        addressbook.AddressBookRepositoryModule.class,
        com.zoho.finance.module.task.list.ui.advancedsearch.viewmodel.AdvancedSearchViewModelModule.class,
        com.zoho.modules.settings.senderEmailPreference.viewModel.AuthenticateDomainViewModelModule.class,
        autocomplete.AutoCompleteModule.class,
        autofill.AutoFillModule.class,
        com.finance.commentsandhistory.richtext.viewmodel.RichTextViewModelModule.class,
        com.zoho.invoice.modules.autoComplete.kotlin.presentation.viewmodel.AutoCompleteViewModelModule.class,
        com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillAutoCompleteViewModelModule.class,
        i9.BankViewModelModule.class,
        billing.BillingModule.class,
        com.zoho.invoice.modules.home.ukBusinessType.viewmodel.BusinessTypeViewModelModule.class,
        com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleRecordViewModelModule.class,
        com.finance.commentsandhistory.ui.viewmodel.CommentsAndHistoryViewModelModule.class,
        comments.CommentsViewModelModule.class,
        com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.vm.ContactAddressViewModelModule.class,
        com.zoho.finance.module.task.taskcomponents.bottomsheet.autocomplete.TaskAutoCompleteViewModelModule.class,
        contactinfo.ContactInfoViewModelModule.class,
        com.zoho.invoice.modules.contact.details.presenter.ContactCommentsViewModelModule.class,
        contactpersons.ContactPersonsModule.class,
        com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceViewModelModule.class,
        com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.viewModel.CreateAccountViewModelModule.class,
        creditnotes.CreditNotesModule.class,
        com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModelModule.class,
        com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyExchangeRateViewModelModule.class,
        com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyListViewModelModule.class,
        customfields.CustomFieldsModule.class,
        com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModelModule.class,
        custommodules.CustomModulesViewModelModule.class,
        com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModelModule.class,
        com.zoho.finance.module.custommodule.list.viewmodel.CustomModuleListViewModelModule.class,
        customers.CustomersModule.class,
        modules.dashboard.viewmodel.DashboardViewModelModule.class,
        filters.FiltersViewModelModule.class,
        deliverychallans.DeliveryChallansModule.class,
        app.einvoice2.DocumentViewModelModule.class,
        invoices.InvoicesViewModelModule.class,
        com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModelModule.class,
        com.zoho.modules.settings.senderEmailPreference.viewModel.EmailDeliveryMethodViewModelModule.class,
        com.zoho.invoice.ui.autoscan.presentation.EnableAutoscanViewModelModule.class,
        com.zoho.invoice.modules.common.list.customization.ListCustomizationModule.class,
        com.zoho.invoice.modules.common.list.customization.ListCustomizationViewModelModule.class,
        com.zoho.invoice.modules.currency.kotlin.viewModel.ExchangeRateCreationViewModelModule.class,
        com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.ExpenseCreationViewModelModule.class,
        com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.ExpenseDetailsViewModelModule.class,
        exchangerates.ExchangeRatesModule.class,
        com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel.ExpenseSpinnerViewModelModule.class,
        com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.ExpenseLineViewModelModule.class,
        com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.ExpenseViewModelModule.class,
        expensereports.ExpenseReportsModule.class,
        com.zoho.modules.settings.preference.general.viewmodel.GeneralPreferenceViewModelModule.class,
        HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
        history.HistoryModule.class,
        com.zoho.invoice.modules.home.viewmodel.HomeViewModelModule.class,
        com.zoho.invoice.settings.subscription2.viewmodel.SubscriptionViewModelModule.class,
        ji.InvoiceViewModelModule.class,
        configuration.ConfigurationViewModelModule.class,
        com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.vm.TaxExceptionViewModelModule.class,
        com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.ItemViewModelModule.class,
        com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.LocationViewModelModule.class,
        com.zoho.modules.invoice.viewmodel.MultiSelectViewModelModule.class,
        rs.PaymentViewModelModule.class,
        filters.FiltersBindsModule.class,
        dispatchers.DispatchersViewModelModule.class,
        notifications.NotificationsModule.class,
        orders.OrdersModule.class,
        com.zoho.invoice.modules.telriFen.kotlin.presentation.viewmodel.TelriFenViewModelModule.class,
        recurring.RecurringModule.class,
        com.zoho.invoice.modules.contact.requestRejectContact.data.viewmodel.RequestRejectContactViewModelModule.class,
        retainers.RetainersModule.class,
        di.modules.SalesViewModelModule.class,
        com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModelModule.class,
        com.zoho.invoice.settings.preferences.PreferencesComposeModule.class,
        uc.SettingsViewModelModule.class,
        com.zoho.invoice.settings.preferences.PreferencesViewModelModule.class,
        signatures.SignaturesModule.class,
        com.zoho.invoice.modules.states.java.viewmodel.StatesViewModelModule.class,
        DetailsViewModelModule.class,
        com.zoho.invoice.modules.transactions.common.details.stripetaptopay.viewmodel.StripeTapToPayViewModelModule.class,
        tasks.TasksViewModelModule.class,
        com.zoho.finance.module.task.creation.viewmodel.TaskCreationViewModelModule.class,
        taskcomments.TaskCommentsViewModelModule.class,
        com.zoho.finance.module.task.detail.viewmodel.TaskDetailViewModelModule.class,
        taskcomments.TaskCommentsViewModelBindsModule.class,
        taskfilters.TaskFiltersViewModelModule.class,
        taskfilters.TaskFiltersBindsModule.class,
        taskfilters.TaskFiltersRepositoryModule.class,
        TaskListModule.class,
        TaskSearchViewModelModule.class,
        com.zoho.modules.listFilters.kotlin.viewmodel.TaxCategoryViewModelModule.class,
        taxcategories.TaxCategoriesModule.class,
        expense.tax.TaxViewModelModule.class,
        com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationListViewModelModule.class,
        taxregistrations.TaxRegistrationsModule.class,
        com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationViewModelModule.class,
        taxcategories.TaxCategoriesBindsModule.class,
        com.zoho.invoice.modules.settings.templates.viewmodel.TemplateCustomisationViewModelModule.class,
        projects.ProjectsViewModelModule.class,
        uploads.UploadsViewModelModule.class,
        com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewModelBindingModule.class,
        com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewModelProvisionModule.class,
        modules.templates.TemplatesViewModelModule.class,
        timeentries.TimeEntriesModule.class,
        modules.timer.viewmodel.TimerViewModelModule.class,
        usecases.UseCasesViewModelModule.class,
        com.zoho.finance.module.task.transactiontasks.viewmodel.TransactionTasksViewModelModule.class,
        com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.TransportDetailsViewModelModule.class,
        com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.TransporterViewModelModule.class,
        transporters.TransportersModule.class,
        app.report.viewmodel.UserViewModelModule.class,
        vendors.VendorsModule.class,
        com.zoho.modules.settings.preference.zenmeRa.data.viewmodel.ZenmeRaViewModelModule.class,
        com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputViewModelModule.class
    }
)
@ViewModelScoped
public abstract class ViewModelSubcomponent implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
