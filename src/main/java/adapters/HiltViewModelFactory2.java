/*
 * Builds the one view model this component was created for. The constructor stores the singleton
 * component, the retained component and the view model's SavedStateHandle, then makes one unscoped
 * switching provider per view-model type. getHiltViewModelMap exposes those providers under the
 * view models' class names. Hilt's factory looks up the requested class and calls get, which
 * builds the view model from the handle and from objects drawn from the two components. Shared
 * objects such as Retrofit, Gson, the databases and the preferences come from singleton providers.
 * Repositories, data sources and Retrofit services built inside get are new for each view model.
 */
package adapters;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import api.ApiModule;
import datasources.DataSourceModule;
import repositories.RepositoryModule;
import services.ServiceModule;
import stores.StoreModule;
import usecases.UseCaseModule;
import misc.MiscViewModelModule;
import providers.ViewModelProvidesModule;

import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel2;
import com.zoho.invoice.modules.common.list.customization.EntityListColumnRepository;
import com.zoho.invoice.modules.common.list.customization.EntityListColumnViewModel;
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerViewModel2;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;

import di.modules.SenderEmailViewModel;

/**
 * View-model component: one per view model, made by ViewModelComponentBuilderImpl. The map keys
 * are class names, so they match the keys of ActivityComponentImpl.getViewModelKeys, and each
 * value builds that view model with its dependencies.
 */
public final class HiltViewModelFactory2 implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * The singleton component, which supplies the shared Retrofit, Gson, databases, preferences
     * and application context to the cases in get.
     */
    public final AppComponent2 component;

    /**
     * The retained component this one was built under. Only the expense-related cases, 45 to 49
     * and 54, read from it, for expenseRepository.
     */
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * The saved-state handle of the view model being built. Each case that passes it gives that
     * view model its saved state.
     */
    public final SavedStateHandle savedStateHandle;

    /**
     * A reference to this component, passed to each switching provider so get can reach the
     * handle, the retained component and taskListRepo.
     */
    public final HiltViewModelFactory2 viewModelFactory = this;

    public final Provider<CustomModuleDetailViewModel2> customModuleDetailViewModel2Provider;

    public final Provider<EntityListColumnViewModel> entityListColumnViewModelProvider;

    public final Provider<SenderEmailViewModel> senderEmailViewModelProvider;

    public final Provider<TemplateViewerViewModel2> templateViewerViewModel2Provider;

    /**
     * The task module's view models (ids 4 to 8) build their repositories and data sources around
     * the singleton task API service, and some also use the task database.
     */
    public final Provider<com.zoho.finance.module.task.creation.viewmodel.TaskCreateViewModel> taskCreateViewModelProvider;

    public final Provider<com.zoho.finance.module.task.taskcomponents.bottomsheet.autocomplete.AutoCompleteViewModel> taskAutoCompleteViewModelProvider;

    public final Provider<com.zoho.finance.module.task.list.ui.list.TaskListViewModel> taskListViewModelProvider;

    public final Provider<com.zoho.finance.module.task.list.ui.search.TaskSearchViewModel> taskSearchViewModelProvider;

    public final Provider<com.zoho.finance.module.task.detail.viewmodel.TaskDetailViewModel> taskDetailViewModelProvider;

    public final Provider<com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel> currencyCreationViewModelProvider;

    public final Provider<com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationViewModel> taxRegistrationViewModelProvider;

    public final Provider<com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationListViewModel> taxRegistrationListViewModelProvider;

    public final Provider<modules.timer.viewmodel.TimerViewModel> timerViewModelProvider;

    public final Provider<com.zoho.invoice.address.viewmodel.AddressViewModel> addressViewModelProvider;

    public final Provider<com.zoho.invoice.modules.contact.details.presenter.ContactCommentsViewModel> contactCommentsViewModelProvider;

    public final Provider<com.zoho.invoice.modules.contact.requestRejectContact.data.viewmodel.RequestRejectContactViewModel> requestRejectContactViewModelProvider;

    public final Provider<com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyExchangeRateViewModel> currencyExchangeRateViewModelProvider;

    public final Provider<com.zoho.invoice.modules.currency.kotlin.viewModel.ExchangeRateCreationViewModel> exchangeRateCreationViewModelProvider;

    /**
     * The e-way bill item, bill and autocomplete view models (ids 18 to 20) use the common Room
     * database, a new EwayBillApi proxy and the singleton autocomplete API respectively.
     */
    public final Provider<com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.ItemViewModel> eWayBillItemViewModelProvider;

    public final Provider<com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel> eWayBillViewModelProvider;

    public final Provider<com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.AutoCompleteViewModel> eWayBillAutoCompleteViewModelProvider;

    public final Provider<com.zoho.invoice.modules.settings.templates.viewmodel.TemplateCustomisationViewModel> templateCustomisationViewModelProvider;

    public final Provider<com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerViewModel> templateViewerViewModelProvider;

    public final Provider<com.zoho.invoice.modules.states.java.viewmodel.StatesViewModel> statesViewModelProvider;

    public final Provider<com.zoho.invoice.ui.autoscan.presentation.EnableAutoscanViewModel> enableAutoscanViewModelProvider;

    public final Provider<com.zoho.modules.listFilters.kotlin.viewmodel.TaxCategoryViewModel> taxCategoryViewModelProvider;

    public final Provider<com.zoho.finance.module.custommodule.list.viewmodel.CustomModuleListViewModel> customModuleListViewModelProvider;

    public final Provider<com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel> customFieldCreationViewModelProvider;

    public final Provider<com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel> customModuleDetailViewModelProvider;

    public final Provider<com.zoho.invoice.modules.home.viewmodel.HomeViewModel> homeViewModelProvider;

    public final Provider<com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel> senderEmailPreferenceViewModelProvider;

    public final Provider<com.zoho.modules.settings.senderEmailPreference.viewModel.AuthenticateDomainViewModel> authenticateDomainViewModelProvider;

    public final Provider<com.zoho.modules.invoice.viewmodel.MultiSelectViewModel> multiSelectViewModelProvider;
    /**
     * This field is declared next to multiSelect, but its id is 51, given out further down the
     * numbering.
     */
    public final Provider<com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.vm.TaxExceptionViewModel> taxExceptionViewModelProvider;

    public final Provider<com.finance.commentsandhistory.ui.viewmodel.CommentsAndHistoryViewModel> commentsAndHistoryViewModelProvider;

    public final Provider<com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.spinners.viewModel.AccountsSpinnerViewModel> accountsSpinnerViewModelProvider;

    public final Provider<com.zoho.invoice.modules.transactions.common.details.stripetaptopay.viewmodel.StripeTapToPayViewModel> stripeTapToPayViewModelProvider;

    public final Provider<com.zoho.invoice.modules.contact.openingbalance.presentation.AddOpeningBalanceViewModel> addOpeningBalanceViewModelProvider;

    public final Provider<com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.TransporterViewModel> transporterViewModelProvider;

    public final Provider<com.zoho.invoice.modules.autoComplete.kotlin.presentation.viewmodel.AutoCompleteViewModel> autoCompleteViewModelProvider;

    public final Provider<com.zoho.invoice.modules.transactions.common.details.StripeTapToPayConfigViewModel> stripeTapToPayConfigViewModelProvider;

    public final Provider<com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.viewModel.CreateAccountViewModel> createAccountViewModelProvider;

    public final Provider<modules.dashboard.viewmodel.DashboardViewModel> dashboardViewModelProvider;

    public final Provider<com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyListViewModel> currencyListViewModelProvider;

    public final Provider<com.zoho.modules.settings.preference.general.viewmodel.GeneralPreferenceViewModel> generalPreferenceViewModelProvider;

    public final Provider<com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.vm.ContactAddressViewModel> contactAddressViewModelProvider;

    public final Provider<com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel> inAppSubscribeViewModelProvider;

    public final Provider<com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceViewModel> contactsPreferenceViewModelProvider;

    /**
     * The expense creation, items, line-item and spinner view models (ids 45 to 48) all obtain
     * expenseRepository from the retained component.
     */
    public final Provider<com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.ExpenseViewModel> expenseViewModelProvider;

    public final Provider<com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.ExpenseItemsViewModel> expenseItemsViewModelProvider;

    public final Provider<com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.ExpenseLineItemViewModel> expenseLineItemViewModelProvider;

    public final Provider<com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel.ExpenseSpinnerViewModel> expenseSpinnerViewModelProvider;

    public final Provider<expense.tax.TaxBreakdownViewModel> taxBreakdownViewModelProvider;

    public final Provider<com.zoho.invoice.modules.telriFen.kotlin.presentation.viewmodel.TelriFenViewModel> telriFenViewModelProvider;

    /**
     * The voice input view model (id 50) combines a draft session, a matcher over the singleton
     * master-data cache, and an empty optional model service.
     */
    public final Provider<com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputViewModel> voiceInputViewModelProvider;

    public final Provider<com.zoho.finance.module.task.transactiontasks.viewmodel.TransactionTasksViewModel> transactionTasksViewModelProvider;

    /**
     * The providers are made here without building anything. Each holds only its id and the two
     * component references until get is called.
     */
    public HiltViewModelFactory2(AppComponent2 component, ActivityRetainedComponentImpl activityRetainedComponent, RepositoryModule repositoryModule, ServiceModule serviceModule, UseCaseModule useCaseModule, ViewModelProvidesModule viewModelProvidesModule, MiscViewModelModule miscViewModelModule, DataSourceModule dataSourceModule, ApiModule apiModule, StoreModule storeModule, SavedStateHandle savedStateHandle) {
        this.component = component;
        this.activityRetainedComponent = activityRetainedComponent;
        this.savedStateHandle = savedStateHandle;
        // Each field gets a provider with its own id, and get's switch maps that id to a
        // constructor. The field, the id here and the case must all name the same view model, or
        // the map hands out the wrong type.
        this.customModuleDetailViewModel2Provider = new SwitchingProvider<>(component, this, 0);
        this.entityListColumnViewModelProvider = new SwitchingProvider<>(component, this, 1);
        this.senderEmailViewModelProvider = new SwitchingProvider<>(component, this, 2);
        this.templateViewerViewModel2Provider = new SwitchingProvider<>(component, this, 3);
        this.taskCreateViewModelProvider = new SwitchingProvider<>(component, this, 4);
        this.taskAutoCompleteViewModelProvider = new SwitchingProvider<>(component, this, 5);
        this.taskListViewModelProvider = new SwitchingProvider<>(component, this, 6);
        this.taskSearchViewModelProvider = new SwitchingProvider<>(component, this, 7);
        this.taskDetailViewModelProvider = new SwitchingProvider<>(component, this, 8);
        this.currencyCreationViewModelProvider = new SwitchingProvider<>(component, this, 9);
        this.taxRegistrationViewModelProvider = new SwitchingProvider<>(component, this, 10);
        this.taxRegistrationListViewModelProvider = new SwitchingProvider<>(component, this, 11);
        this.timerViewModelProvider = new SwitchingProvider<>(component, this, 12);
        this.addressViewModelProvider = new SwitchingProvider<>(component, this, 13);
        this.contactCommentsViewModelProvider = new SwitchingProvider<>(component, this, 14);
        this.requestRejectContactViewModelProvider = new SwitchingProvider<>(component, this, 15);
        this.currencyExchangeRateViewModelProvider = new SwitchingProvider<>(component, this, 16);
        this.exchangeRateCreationViewModelProvider = new SwitchingProvider<>(component, this, 17);
        this.eWayBillItemViewModelProvider = new SwitchingProvider<>(component, this, 18);
        this.eWayBillViewModelProvider = new SwitchingProvider<>(component, this, 19);
        this.eWayBillAutoCompleteViewModelProvider = new SwitchingProvider<>(component, this, 20);
        this.templateCustomisationViewModelProvider = new SwitchingProvider<>(component, this, 21);
        this.templateViewerViewModelProvider = new SwitchingProvider<>(component, this, 22);
        this.statesViewModelProvider = new SwitchingProvider<>(component, this, 23);
        this.enableAutoscanViewModelProvider = new SwitchingProvider<>(component, this, 24);
        this.taxCategoryViewModelProvider = new SwitchingProvider<>(component, this, 25);
        this.customModuleListViewModelProvider = new SwitchingProvider<>(component, this, 26);
        this.customFieldCreationViewModelProvider = new SwitchingProvider<>(component, this, 27);
        this.customModuleDetailViewModelProvider = new SwitchingProvider<>(component, this, 28);
        this.homeViewModelProvider = new SwitchingProvider<>(component, this, 29);
        this.senderEmailPreferenceViewModelProvider = new SwitchingProvider<>(component, this, 30);
        this.authenticateDomainViewModelProvider = new SwitchingProvider<>(component, this, 31);
        this.multiSelectViewModelProvider = new SwitchingProvider<>(component, this, 32);
        // Ids do not follow field order. This provider takes 51, and 52 to 55 are given out at the
        // end of the constructor.
        this.taxExceptionViewModelProvider = new SwitchingProvider<>(component, this, 51);
        this.stripeTapToPayViewModelProvider = new SwitchingProvider<>(component, this, 33);
        this.addOpeningBalanceViewModelProvider = new SwitchingProvider<>(component, this, 34);
        this.transporterViewModelProvider = new SwitchingProvider<>(component, this, 35);
        this.autoCompleteViewModelProvider = new SwitchingProvider<>(component, this, 36);
        this.stripeTapToPayConfigViewModelProvider = new SwitchingProvider<>(component, this, 37);
        this.createAccountViewModelProvider = new SwitchingProvider<>(component, this, 38);
        this.dashboardViewModelProvider = new SwitchingProvider<>(component, this, 39);
        this.currencyListViewModelProvider = new SwitchingProvider<>(component, this, 40);
        this.generalPreferenceViewModelProvider = new SwitchingProvider<>(component, this, 41);
        this.contactAddressViewModelProvider = new SwitchingProvider<>(component, this, 42);
        this.inAppSubscribeViewModelProvider = new SwitchingProvider<>(component, this, 43);
        this.contactsPreferenceViewModelProvider = new SwitchingProvider<>(component, this, 44);
        this.expenseViewModelProvider = new SwitchingProvider<>(component, this, 45);
        this.expenseItemsViewModelProvider = new SwitchingProvider<>(component, this, 46);
        this.expenseLineItemViewModelProvider = new SwitchingProvider<>(component, this, 47);
        this.expenseSpinnerViewModelProvider = new SwitchingProvider<>(component, this, 48);
        this.taxBreakdownViewModelProvider = new SwitchingProvider<>(component, this, 49);
        this.voiceInputViewModelProvider = new SwitchingProvider<>(component, this, 50);
        // Ids 52 to 55 complete the range 0 to 55 that get's default branch guards.
        this.commentsAndHistoryViewModelProvider = new SwitchingProvider<>(component, this, 52);
        this.accountsSpinnerViewModelProvider = new SwitchingProvider<>(component, this, 53);
        this.telriFenViewModelProvider = new SwitchingProvider<>(component, this, 54);
        this.transactionTasksViewModelProvider = new SwitchingProvider<>(component, this, 55);
    }

    /** The task list's repository: server pages through the remote data source, stored in the task database. */
    com.zoho.finance.module.task.list.repo.TaskListRepoImpl taskListRepo() {
        // The database is fetched once and all four DAOs come from it, so the list store and the
        // summary DAO work on the same task database.
        com.zoho.finance.module.task.database.TaskDatabase db = component.taskDatabase.get();
        // Builds a new repository on each call. The list and search view models therefore each get
        // their own, and share only the singleton criteria holder, API service and database behind
        // them.
        return new com.zoho.finance.module.task.list.repo.TaskListRepoImpl(
                new com.zoho.finance.module.task.list.remote.TaskRemoteDataSource(component.taskApiService.get()),
                new tasklist.TaskListRepositoryImpl(db.getTaskItemDao(), db.getTaskListDao(), db.getTaskAttachmentDao()),
                component.gson.get(), component.searchCriteriaHolder.get(), db.getTaskSummaryDao(), component.context());
    }

    /**
     * The keys are the view models' class names; the map resolves them lazily, so a class that is
     * never asked for is never loaded.
     */
    @Override
    public final Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // The builder is sized for 56 entries, one for each id from 0 to 55. Each key must be a
        // view model's exact class name, because the lazy map turns it into a Class only at
        // lookup. For example, a request for TaskListViewModel finds taskListViewModelProvider,
        // and its get with id 6 builds the view model from taskListRepo, the handle, the criteria
        // holder and the context.
        return LazyClassKeyMap.of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(56)
                .put("com.zoho.finance.module.task.transactiontasks.viewmodel.TransactionTasksViewModel", erase(transactionTasksViewModelProvider))
                .put("com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel2", erase(customModuleDetailViewModel2Provider))
                .put("com.zoho.invoice.modules.common.list.customization.EntityListColumnViewModel", erase(entityListColumnViewModelProvider))
                .put("di.modules.SenderEmailViewModel", erase(senderEmailViewModelProvider))
                .put("com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerViewModel2", erase(templateViewerViewModel2Provider))
                .put("com.zoho.finance.module.task.creation.viewmodel.TaskCreateViewModel", erase(taskCreateViewModelProvider))
                .put("com.zoho.finance.module.task.taskcomponents.bottomsheet.autocomplete.AutoCompleteViewModel", erase(taskAutoCompleteViewModelProvider))
                .put("com.zoho.finance.module.task.list.ui.list.TaskListViewModel", erase(taskListViewModelProvider))
                .put("com.zoho.finance.module.task.list.ui.search.TaskSearchViewModel", erase(taskSearchViewModelProvider))
                .put("com.zoho.finance.module.task.detail.viewmodel.TaskDetailViewModel", erase(taskDetailViewModelProvider))
                .put("com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel", erase(currencyCreationViewModelProvider))
                .put("com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationViewModel", erase(taxRegistrationViewModelProvider))
                .put("com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationListViewModel", erase(taxRegistrationListViewModelProvider))
                .put("modules.timer.viewmodel.TimerViewModel", erase(timerViewModelProvider))
                .put("com.zoho.invoice.address.viewmodel.AddressViewModel", erase(addressViewModelProvider))
                .put("com.zoho.invoice.modules.contact.details.presenter.ContactCommentsViewModel", erase(contactCommentsViewModelProvider))
                .put("com.zoho.invoice.modules.contact.requestRejectContact.data.viewmodel.RequestRejectContactViewModel", erase(requestRejectContactViewModelProvider))
                .put("com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyExchangeRateViewModel", erase(currencyExchangeRateViewModelProvider))
                .put("com.zoho.invoice.modules.currency.kotlin.viewModel.ExchangeRateCreationViewModel", erase(exchangeRateCreationViewModelProvider))
                .put("com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.ItemViewModel", erase(eWayBillItemViewModelProvider))
                .put("com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel", erase(eWayBillViewModelProvider))
                .put("com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.AutoCompleteViewModel", erase(eWayBillAutoCompleteViewModelProvider))
                .put("com.zoho.invoice.modules.settings.templates.viewmodel.TemplateCustomisationViewModel", erase(templateCustomisationViewModelProvider))
                .put("com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerViewModel", erase(templateViewerViewModelProvider))
                .put("com.zoho.invoice.modules.states.java.viewmodel.StatesViewModel", erase(statesViewModelProvider))
                .put("com.zoho.invoice.ui.autoscan.presentation.EnableAutoscanViewModel", erase(enableAutoscanViewModelProvider))
                .put("com.zoho.modules.listFilters.kotlin.viewmodel.TaxCategoryViewModel", erase(taxCategoryViewModelProvider))
                .put("com.zoho.finance.module.custommodule.list.viewmodel.CustomModuleListViewModel", erase(customModuleListViewModelProvider))
                .put("com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel", erase(customFieldCreationViewModelProvider))
                .put("com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel", erase(customModuleDetailViewModelProvider))
                .put("com.zoho.invoice.modules.home.viewmodel.HomeViewModel", erase(homeViewModelProvider))
                .put("com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel", erase(senderEmailPreferenceViewModelProvider))
                .put("com.zoho.modules.settings.senderEmailPreference.viewModel.AuthenticateDomainViewModel", erase(authenticateDomainViewModelProvider))
                .put("com.zoho.modules.invoice.viewmodel.MultiSelectViewModel", erase(multiSelectViewModelProvider))
                .put("com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.vm.TaxExceptionViewModel", erase(taxExceptionViewModelProvider))
                .put("com.zoho.invoice.modules.transactions.common.details.stripetaptopay.viewmodel.StripeTapToPayViewModel", erase(stripeTapToPayViewModelProvider))
                .put("com.zoho.invoice.modules.contact.openingbalance.presentation.AddOpeningBalanceViewModel", erase(addOpeningBalanceViewModelProvider))
                .put("com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.TransporterViewModel", erase(transporterViewModelProvider))
                .put("com.zoho.invoice.modules.autoComplete.kotlin.presentation.viewmodel.AutoCompleteViewModel", erase(autoCompleteViewModelProvider))
                .put("com.zoho.invoice.modules.transactions.common.details.StripeTapToPayConfigViewModel", erase(stripeTapToPayConfigViewModelProvider))
                .put("com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.viewModel.CreateAccountViewModel", erase(createAccountViewModelProvider))
                .put("modules.dashboard.viewmodel.DashboardViewModel", erase(dashboardViewModelProvider))
                .put("com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyListViewModel", erase(currencyListViewModelProvider))
                .put("com.zoho.modules.settings.preference.general.viewmodel.GeneralPreferenceViewModel", erase(generalPreferenceViewModelProvider))
                .put("com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.vm.ContactAddressViewModel", erase(contactAddressViewModelProvider))
                .put("com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel", erase(inAppSubscribeViewModelProvider))
                .put("com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceViewModel", erase(contactsPreferenceViewModelProvider))
                .put("com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.ExpenseViewModel", erase(expenseViewModelProvider))
                .put("com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.ExpenseItemsViewModel", erase(expenseItemsViewModelProvider))
                .put("com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.ExpenseLineItemViewModel", erase(expenseLineItemViewModelProvider))
                .put("com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel.ExpenseSpinnerViewModel", erase(expenseSpinnerViewModelProvider))
                .put("expense.tax.TaxBreakdownViewModel", erase(taxBreakdownViewModelProvider))
                .put("com.zoho.invoice.modules.telriFen.kotlin.presentation.viewmodel.TelriFenViewModel", erase(telriFenViewModelProvider))
                .put("com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputViewModel", erase(voiceInputViewModelProvider))
                .put("com.finance.commentsandhistory.ui.viewmodel.CommentsAndHistoryViewModel", erase(commentsAndHistoryViewModelProvider))
                .put("com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.spinners.viewModel.AccountsSpinnerViewModel", erase(accountsSpinnerViewModelProvider))
                .build());
    }

    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // No view model here takes assisted arguments, so the assisted map is empty.
        return Collections.emptyMap();
    }

    @SuppressWarnings("unchecked")
    private static javax.inject.Provider<ViewModel> erase(Provider<? extends ViewModel> provider) {
        // This is only a cast, and the same provider object is returned. Java generics are
        // invariant, so the cast has to go through a wildcard, and erasure means it costs nothing
        // at run time.
        return (javax.inject.Provider<ViewModel>) (javax.inject.Provider<?>) provider;
    }

    /** Builds the view model whose id it holds, new on each get. */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent2 singletonComponent;

        public final HiltViewModelFactory2 viewModelFactory;

        /**
         * Selects the case in get; it is set once and never changed.
         */
        public final int id;

        public SwitchingProvider(AppComponent2 singletonComponent, HiltViewModelFactory2 viewModelFactory, int id) {
            this.singletonComponent = singletonComponent;
            this.viewModelFactory = viewModelFactory;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // Every case constructs a new view model. Calls to a singleton provider's get return
            // shared objects, while repositories and Retrofit.create services made inside a case
            // belong to that view model alone.
            switch (id) {
                case 0:
                    // Takes only the handle and the singleton Gson instance.
                    return (T) new CustomModuleDetailViewModel2(viewModelFactory.savedStateHandle, singletonComponent.gson.get());
                case 1:
                    // databaseAccessor() makes a new accessor on each call, so this column
                    // repository gets an accessor of its own.
                    return (T) new EntityListColumnViewModel(new EntityListColumnRepository(singletonComponent.databaseAccessor()));
                case 2:
                    // Has no dependencies, but is still built here so that it can be found by its
                    // class name.
                    return (T) new SenderEmailViewModel();
                case 3:
                    return (T) new TemplateViewerViewModel2(viewModelFactory.savedStateHandle);
                case 4:
                    // taskApiService.get() is called twice but returns the same singleton, so the
                    // repository and the view model share one service.
                    return (T) new com.zoho.finance.module.task.creation.viewmodel.TaskCreateViewModel(
                            new com.zoho.finance.module.task.creation.repo.TaskRepositoryImpl(singletonComponent.taskApiService.get()),
                            viewModelFactory.savedStateHandle, singletonComponent.taskApiService.get());
                case 5:
                    // Wraps the singleton e-way bill autocomplete service (id 14 in the singleton
                    // component) in the task module's autocomplete implementation.
                    return (T) new com.zoho.finance.module.task.taskcomponents.bottomsheet.autocomplete.AutoCompleteViewModel(
                            new com.zoho.finance.module.task.taskcomponents.bottomsheet.autocomplete.AutoCompleteAPIServiceImpl(singletonComponent.autocompleteApi.get()));
                case 6:
                    // The criteria holder passed here is the same singleton that case 7 and
                    // taskListRepo receive, so the list and search view models see one set of
                    // criteria.
                    return (T) new com.zoho.finance.module.task.list.ui.list.TaskListViewModel(
                            viewModelFactory.taskListRepo(), viewModelFactory.savedStateHandle,
                            singletonComponent.searchCriteriaHolder.get(), singletonComponent.context());
                case 7:
                    // Task preferences come from a data store made here for this view model from
                    // the application context.
                    return (T) new com.zoho.finance.module.task.list.ui.search.TaskSearchViewModel(
                            viewModelFactory.taskListRepo(), singletonComponent.searchCriteriaHolder.get(),
                            new com.zoho.finance.module.task.preferences.TaskPreferencesDataStore(singletonComponent.context()));
                // The detail repository pairs the task database's comment store with the singleton
                // task API service.
                case 8:
                    // The task's comments are stored through the task database's comment store.
                    return (T) new com.zoho.finance.module.task.detail.viewmodel.TaskDetailViewModel(
                            new com.zoho.finance.module.task.detail.repo.TaskDetailRepo(
                                    new com.zoho.finance.module.task.detail.repository.TaskCommentsAndHistoryDao(singletonComponent.taskDatabase.get().getTaskDetailRepository()),
                                    singletonComponent.taskApiService.get()),
                            viewModelFactory.savedStateHandle);
                case 9:
                    // Cases 9, 16, 17 and 40 each make their own CurrencyRepository from the
                    // context rather than sharing one.
                    return (T) new com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel(
                            new repository.CurrencyRepository(singletonComponent.context()), viewModelFactory.savedStateHandle);
                case 10:
                    // Both tax registration view models take the context, and only case 10 also
                    // takes the handle.
                    return (T) new com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationViewModel(
                            singletonComponent.context(), viewModelFactory.savedStateHandle);
                case 11:
                    return (T) new com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationListViewModel(singletonComponent.context());
                case 12:
                    // Cases 12, 13, 14, 21 and 22 receive the shared Retrofit itself rather than a
                    // service made from it.
                    return (T) new modules.timer.viewmodel.TimerViewModel(singletonComponent.retrofit.get());
                case 13:
                    return (T) new com.zoho.invoice.address.viewmodel.AddressViewModel(viewModelFactory.savedStateHandle, singletonComponent.retrofit.get());
                case 14:
                    return (T) new com.zoho.invoice.modules.contact.details.presenter.ContactCommentsViewModel(viewModelFactory.savedStateHandle, singletonComponent.retrofit.get());
                case 15:
                    // Built from the context and the handle only, with no network or database
                    // object passed in.
                    return (T) new com.zoho.invoice.modules.contact.requestRejectContact.data.viewmodel.RequestRejectContactViewModel(singletonComponent.context(), viewModelFactory.savedStateHandle);
                case 16:
                    return (T) new com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyExchangeRateViewModel(new repository.CurrencyRepository(singletonComponent.context()));
                case 17:
                    return (T) new com.zoho.invoice.modules.currency.kotlin.viewModel.ExchangeRateCreationViewModel(new repository.CurrencyRepository(singletonComponent.context()));
                case 18:
                    // Reads the singleton common Room database. Case 35 uses the transporter DAO
                    // from that same database.
                    return (T) new com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.ItemViewModel(singletonComponent.commonRoomDatabase.get());
                case 19:
                    // Retrofit.create makes a new service proxy for each view model. The
                    // autocomplete service in case 20 is instead the singleton one.
                    return (T) new com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel(singletonComponent.retrofit.get().create(api.ewaybill.EwayBillApi.class));
                case 20:
                    return (T) new com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.AutoCompleteViewModel(viewModelFactory.savedStateHandle, singletonComponent.autocompleteApi.get());
                case 21:
                    return (T) new com.zoho.invoice.modules.settings.templates.viewmodel.TemplateCustomisationViewModel(viewModelFactory.savedStateHandle, singletonComponent.retrofit.get());
                case 22:
                    return (T) new com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerViewModel(viewModelFactory.savedStateHandle, singletonComponent.retrofit.get());
                case 23:
                    // The states and autoscan view models (cases 23 and 24) take only the
                    // application context.
                    return (T) new com.zoho.invoice.modules.states.java.viewmodel.StatesViewModel(singletonComponent.context());
                case 24:
                    return (T) new com.zoho.invoice.ui.autoscan.presentation.EnableAutoscanViewModel(singletonComponent.context());
                case 25:
                    return (T) new com.zoho.modules.listFilters.kotlin.viewmodel.TaxCategoryViewModel(singletonComponent.retrofit.get().create(network.tax.TaxCategoryApi.class));
                case 26:
                    // Cases 26, 27, 28 and 52 each create their own RecordsApi proxy from the
                    // shared Retrofit.
                    return (T) new com.zoho.finance.module.custommodule.list.viewmodel.CustomModuleListViewModel(viewModelFactory.savedStateHandle, singletonComponent.retrofit.get().create(records.service.RecordsApi.class));
                case 27:
                    return (T) new com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel(viewModelFactory.savedStateHandle, singletonComponent.retrofit.get().create(records.service.RecordsApi.class), singletonComponent.context());
                case 28:
                    // taskRepository is the singleton DetailCacheStore over the custom module
                    // database, so every custom module detail view model shares that one store.
                    return (T) new com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel(viewModelFactory.savedStateHandle, singletonComponent.retrofit.get().create(records.service.RecordsApi.class), singletonComponent.context(), singletonComponent.gson.get(), singletonComponent.taskRepository.get());
                case 29:
                    // The home repository combines the announcement API with a new database
                    // accessor, and the view model also gets the context.
                    return (T) new com.zoho.invoice.modules.home.viewmodel.HomeViewModel(new com.zoho.invoice.modules.home.viewmodel.HomeRepository(singletonComponent.retrofit.get().create(app.meta.api.MetaAnnouncementApi.class), singletonComponent.databaseAccessor()), singletonComponent.context());
                case 30:
                    // The sender email repository is made from the context for each view model,
                    // not from Retrofit.
                    return (T) new com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel(singletonComponent.context(), new com.zoho.modules.settings.senderEmailPreference.dataLayer.SenderEmailPreferenceRepo(singletonComponent.context()));
                case 31:
                    return (T) new com.zoho.modules.settings.senderEmailPreference.viewModel.AuthenticateDomainViewModel(new com.zoho.modules.settings.senderEmailPreference.dataLayer.AuthenticateDomainRepo(singletonComponent.retrofit.get().create(com.zoho.modules.settings.senderEmailPreference.dataLayer.AuthenticateDomainApi.class)));
                case 32:
                    // The multi-select repository takes both the context and the shared Retrofit.
                    return (T) new com.zoho.modules.invoice.viewmodel.MultiSelectViewModel(new com.zoho.modules.invoice.viewmodel.MultiSelectRepository(singletonComponent.context(), singletonComponent.retrofit.get()));
                case 33:
                    // Cases 33 and 37 each build their own StripeTapToPayRepository over the
                    // shared Retrofit.
                    return (T) new com.zoho.invoice.modules.transactions.common.details.stripetaptopay.viewmodel.StripeTapToPayViewModel(new com.zoho.invoice.modules.transactions.common.details.stripetaptopay.repo.StripeTapToPayRepository(singletonComponent.retrofit.get()));
                case 34:
                    // The opening balance repository combines the context with a new
                    // ContactOpeningBalanceApi proxy.
                    return (T) new com.zoho.invoice.modules.contact.openingbalance.presentation.AddOpeningBalanceViewModel(new com.zoho.invoice.modules.contact.openingbalance.repo.AddOpeningBalanceRepo(singletonComponent.context(), singletonComponent.retrofit.get().create(app.contact.network.ContactOpeningBalanceApi.class)));
                case 35:
                    // The transporter repository pairs a new TransporterApi proxy with the
                    // transporter DAO of the singleton common database.
                    return (T) new com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.TransporterViewModel(new com.zoho.invoice.modules.newEWayBills.kotlin.repo.TransporterRepo(singletonComponent.retrofit.get().create(api.ewaybill.TransporterApi.class), singletonComponent.commonRoomDatabase.get().getTransporterDao()));
                case 36:
                    // This autocomplete view model uses the AutoCompleteApi interface, not the
                    // e-way bill autocomplete service used by cases 5 and 20.
                    return (T) new com.zoho.invoice.modules.autoComplete.kotlin.presentation.viewmodel.AutoCompleteViewModel(new repository.AutoCompleteRepository2(singletonComponent.retrofit.get().create(autocomplete.api.AutoCompleteApi.class)));
                case 37:
                    // The Stripe provider, the repository and the handle are passed in that order,
                    // and the provider is built from the context.
                    return (T) new com.zoho.invoice.modules.transactions.common.details.StripeTapToPayConfigViewModel(new com.zoho.invoice.modules.transactions.common.details.stripetaptopay.stripeconnector.StripeTapToPayProvider(singletonComponent.context()), new com.zoho.invoice.modules.transactions.common.details.stripetaptopay.repo.StripeTapToPayRepository(singletonComponent.retrofit.get()), viewModelFactory.savedStateHandle);
                case 38:
                    // Cases 38 and 53 build separate CreateAccountRepository instances, each with
                    // its own ChartOfAccountsApi proxy.
                    return (T) new com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.viewModel.CreateAccountViewModel(new com.zoho.invoice.modules.newChartOfAccounts.kotlin.dataLayer.repository.CreateAccountRepository(singletonComponent.retrofit.get().create(com.zoho.invoice.modules.newChartOfAccounts.kotlin.dataLayer.api.ChartOfAccountsApi.class)));
                case 39:
                    // The dashboard repository pairs the report API with a CacheService made here
                    // from the context. The view model also reads the singleton preferences.
                    return (T) new modules.dashboard.viewmodel.DashboardViewModel(new modules.dashboard.repo.DashboardRepoImpl(singletonComponent.retrofit.get().create(app.api.timer.ReportApi.class), new datacache.CacheService(singletonComponent.context())), singletonComponent.appPreferences.get());
                case 40:
                    // Unlike cases 9, 16 and 17, the currency list view model also receives the
                    // singleton preferences.
                    return (T) new com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyListViewModel(new repository.CurrencyRepository(singletonComponent.context()), singletonComponent.appPreferences.get());
                case 41:
                    // appPreferences.get() is called twice but yields one instance, so the feature
                    // checker and the view model read the same preferences.
                    return (T) new com.zoho.modules.settings.preference.general.viewmodel.GeneralPreferenceViewModel(new app.feature.FeatureChecker(singletonComponent.appPreferences.get()), singletonComponent.appPreferences.get(), new com.zoho.modules.settings.preference.general.repo.GeneralPreferenceRepo(singletonComponent.retrofit.get().create(settings.api.GeneralPreferenceApi.class)));
                case 42:
                    // The contact address view model takes the preferences, a repository over the
                    // shared Retrofit and the handle.
                    return (T) new com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.vm.ContactAddressViewModel(singletonComponent.appPreferences.get(), new com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.repo.ContactAddressRepo(singletonComponent.retrofit.get()), viewModelFactory.savedStateHandle);
                case 43:
                    // Casts the application context to Application. This relies on the context
                    // module holding the Application itself; any other context would throw
                    // ClassCastException here.
                    return (T) new com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel(new com.zoho.invoice.settings.subscription2.repo.InAppSubscribeRepo(singletonComponent.context()), singletonComponent.appPreferences.get(), (android.app.Application) singletonComponent.context());
                case 44:
                    // Case 41's pattern is repeated here: a new FeatureChecker is built around the
                    // singleton preferences for this view model.
                    return (T) new com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceViewModel(singletonComponent.context(), new app.feature.FeatureChecker(singletonComponent.appPreferences.get()), new com.zoho.modules.settings.preference.contacts.repo.ContactsPreferenceRepo(singletonComponent.context()));
                case 45:
                    // Cases 45 to 49 and 54 take expenseRepository through the retained component,
                    // so expense view models built under the same retained component draw on the
                    // same provider.
                    return (T) new com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.ExpenseViewModel(singletonComponent.appPreferences.get(), viewModelFactory.activityRetainedComponent.expenseRepository.get());
                case 46:
                    return (T) new com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.ExpenseItemsViewModel(singletonComponent.appPreferences.get(), viewModelFactory.activityRetainedComponent.expenseRepository.get());
                case 47:
                    return (T) new com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.ExpenseLineItemViewModel(singletonComponent.appPreferences.get(), viewModelFactory.activityRetainedComponent.expenseRepository.get());
                case 48:
                    // Among the expense-related view models, only the spinner view model also
                    // takes the application context.
                    return (T) new com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel.ExpenseSpinnerViewModel(singletonComponent.context(), singletonComponent.appPreferences.get(), viewModelFactory.activityRetainedComponent.expenseRepository.get());
                case 49:
                    // Like its siblings, the tax breakdown view model combines the singleton
                    // preferences with the retained expense repository.
                    return (T) new expense.tax.TaxBreakdownViewModel(singletonComponent.appPreferences.get(), viewModelFactory.activityRetainedComponent.expenseRepository.get());
                case 50:
                    // No on-device language model is bound here (GenAiService is an optional binding).
                    return (T) new com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputViewModel(new speech.DraftSession(singletonComponent.context()), new com.zoho.invoice.ui.voiceInput.match.VoiceInvoiceMatcher(singletonComponent.masterDataCache.get()), java.util.Optional.empty());
                case 51:
                    // A new InvalidTransactionsApi proxy is made for each tax exception view
                    // model.
                    return (T) new com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.vm.TaxExceptionViewModel(singletonComponent.retrofit.get().create(dashboard.api.InvalidTransactionsApi.class));
                case 52:
                    return (T) new com.finance.commentsandhistory.ui.viewmodel.CommentsAndHistoryViewModel(singletonComponent.retrofit.get().create(records.service.RecordsApi.class));
                case 53:
                    // This view model gets a separate repository from case 38, built the same way.
                    return (T) new com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.spinners.viewModel.AccountsSpinnerViewModel(new com.zoho.invoice.modules.newChartOfAccounts.kotlin.dataLayer.repository.CreateAccountRepository(singletonComponent.retrofit.get().create(com.zoho.invoice.modules.newChartOfAccounts.kotlin.dataLayer.api.ChartOfAccountsApi.class)));
                case 54:
                    // Takes only the retained expense repository, without preferences or context.
                    return (T) new com.zoho.invoice.modules.telriFen.kotlin.presentation.viewmodel.TelriFenViewModel(viewModelFactory.activityRetainedComponent.expenseRepository.get());
                case 55:
                    // Built over a new remote data source on the singleton task API service, with
                    // Gson and no database. Unlike case 6, it does not use taskListRepo.
                    return (T) new com.zoho.finance.module.task.transactiontasks.viewmodel.TransactionTasksViewModel(
                            new com.zoho.finance.module.task.list.remote.TaskRemoteDataSource(singletonComponent.taskApiService.get()), singletonComponent.gson.get());
                default:
                    // Any id outside 0 to 55 fails here, with the id as the error message.
                    throw new AssertionError(id);
            }
        }
    }
}
