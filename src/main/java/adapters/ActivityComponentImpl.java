/*
 * Acts as the activity-level Hilt component. It holds the application component and the
 * activity-retained component it was built from, and passes them, with itself where needed, to the
 * builders of child fragment and view model components. Each of the six inject methods fills an
 * activity's fields from the application component's providers. It also publishes the set of view
 * model class names that Hilt's default factory may build through a view model component. The only
 * state is the parent references, and every builder and key map it returns is created fresh on
 * each call.
 */
package adapters;

import com.zoho.core.sharedpreference.PreferenceDataStore;
import com.zoho.finance.module.custommodule.navigation.CustomModuleActivity;
import com.zoho.invoice.launcher.GSFragmentActivity;
import com.zoho.invoice.ui.BaseListActivity;
import com.zoho.invoice.ui.ProjectDetailsActivity;
import com.zoho.invoice.ui.voiceInput.view.VoiceInputActivity;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.IdentifierNameString;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Map;
import java.util.Optional;

import modules.product.details.SubscriptionItemDetailsActivity;

public final class ActivityComponentImpl extends ActivityComponentBase {
  /**
   * Root of the graph; every inject method below reads its providers from here.
   */
  public final AppComponent2 applicationComponent;

  /**
   * The activity-retained parent, passed on to the view model and fragment builders this component
   * creates.
   */
  public final ActivityRetainedComponentImpl activityRetainedComponent;

  /**
   * Self reference handed to FragmentComponentBuilderImpl so each fragment component built from
   * here holds this activity component as an ancestor.
   */
  public final ActivityComponentImpl activityComponentImpl = this;

  public ActivityComponentImpl(AppComponent2 applicationComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.applicationComponent = applicationComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  /**
   * Gives Hilt's default view model factory the key set from getViewModelKeys together with a new
   * view model component builder over the same two parents. The factory uses the keys to decide
   * which view models it creates through that builder rather than falling back to its default
   * path.
   */
  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(applicationComponent, activityRetainedComponent));
  }

  /**
   * Keys are fully qualified class names held as strings, and every value is the same
   * Boolean.TRUE, so only the presence of a name matters. LazyClassKeyMap answers a lookup by
   * Class through that class's name, so none of the listed classes has to be loaded to build the
   * map. A view model whose name is missing is not created through this graph's view model
   * component.
   */
  @Override
  public final Map<Class<?>, Boolean> getViewModelKeys() {
    // 76 is the capacity given to the builder. Keep it in step with the number of put calls when
    // entries are added or removed.
    MapBuilder builder = MapBuilder.newMapBuilder(77);
    Boolean value = Boolean.TRUE;
    // To add an entry, chain one more put before build. The string must match exactly what
    // Class.getName returns for the view model, short names such as i9.a included, because lookups
    // compare names and not classes.
    return LazyClassKeyMap.of(builder.put("com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.spinners.viewModel.AccountsSpinnerViewModel",
            value).put("com.zoho.invoice.modules.contact.openingbalance.presentation.AddOpeningBalanceViewModel", value)
            .put("com.zoho.invoice.address.viewmodel.AddressViewModel", value)
            .put("com.zoho.finance.module.task.list.ui.advancedsearch.viewmodel.d", value)
            .put("com.zoho.modules.settings.senderEmailPreference.viewModel.AuthenticateDomainViewModel", value)
            .put("com.finance.commentsandhistory.richtext.viewmodel.d", value)
            .put("com.zoho.invoice.modules.autoComplete.kotlin.presentation.viewmodel.AutoCompleteViewModel", value)
            .put("com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.AutoCompleteViewModel", value).put("i9.a", value)
            .put("com.zoho.invoice.modules.home.ukBusinessType.viewmodel.BusinessTypeViewModel", value)
            .put("com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel2", value)
            .put("com.finance.commentsandhistory.ui.viewmodel.CommentsAndHistoryViewModel", value)
            .put("com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.vm.ContactAddressViewModel", value)
            .put("com.zoho.finance.module.task.taskcomponents.bottomsheet.autocomplete.AutoCompleteViewModel", value)
            .put("com.zoho.invoice.modules.contact.details.presenter.ContactCommentsViewModel", value)
            .put("com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceViewModel", value)
            .put("com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.viewModel.CreateAccountViewModel",
            value).put("com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel", value)
            .put("com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyExchangeRateViewModel", value)
            .put("com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyListViewModel", value)
            .put("com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel", value)
            .put("com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel", value)
            .put("com.zoho.finance.module.custommodule.list.viewmodel.CustomModuleListViewModel", value)
            .put("modules.dashboard.viewmodel.DashboardViewModel", value).put("z9.b", value)
            .put("com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel", value)
            .put("com.zoho.modules.settings.senderEmailPreference.viewModel.EmailDeliveryMethodViewModel", value)
            .put("com.zoho.invoice.ui.autoscan.presentation.EnableAutoscanViewModel", value)
            .put("com.zoho.invoice.modules.common.list.customization.EntityListColumnViewModel", value)
            .put("com.zoho.invoice.modules.currency.kotlin.viewModel.ExchangeRateCreationViewModel", value)
            .put("com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.b", value)
            .put("com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.g", value)
            .put("com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel.ExpenseSpinnerViewModel",
            value).put("com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.k", value)
            .put("com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.ExpenseViewModel", value)
            .put("com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.ExpenseItemsViewModel", value)
            .put("com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.ExpenseLineItemViewModel", value)
            .put("expense.tax.TaxBreakdownViewModel", value)
            .put("com.zoho.modules.settings.preference.general.viewmodel.GeneralPreferenceViewModel", value)
            .put("com.zoho.invoice.modules.home.viewmodel.HomeViewModel", value)
            .put("com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel", value).put("ji.a", value)
            .put("com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.vm.a", value)
            .put("com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.vm.TaxExceptionViewModel", value)
            .put("com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.ItemViewModel", value)
            .put("com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.LocationViewModel", value)
            .put("com.zoho.modules.invoice.viewmodel.MultiSelectViewModel", value).put("rs.a", value)
            .put("com.zoho.finance.reasonHandler.presentation.viewmodel.ReasonDialogViewModel", value)
            .put("com.zoho.invoice.modules.telriFen.kotlin.presentation.viewmodel.TelriFenViewModel", value)
            .put("com.zoho.invoice.modules.contact.requestRejectContact.data.viewmodel.RequestRejectContactViewModel",
            value).put("ho.a", value)
            .put("com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel", value)
            .put("di.modules.SenderEmailViewModel", value)
            .put("uc.a", value).put("com.zoho.invoice.settings.preferences.SignatureViewModel", value)
            .put("com.zoho.invoice.modules.states.java.viewmodel.StatesViewModel", value)
            .put("com.zoho.invoice.modules.transactions.common.details.StripeTapToPayConfigViewModel", value)
            .put("com.zoho.invoice.modules.transactions.common.details.stripetaptopay.viewmodel.StripeTapToPayViewModel",
            value).put("com.zoho.finance.module.task.creation.viewmodel.TaskCreateViewModel", value)
            .put("com.zoho.finance.module.task.detail.viewmodel.TaskDetailViewModel", value)
            .put("com.zoho.finance.module.task.list.ui.list.TaskListViewModel", value)
            .put("com.zoho.finance.module.task.list.ui.search.TaskSearchViewModel", value)
            .put("com.zoho.modules.listFilters.kotlin.viewmodel.TaxCategoryViewModel", value).put("li.a", value)
            .put("com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationListViewModel", value)
            .put("com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationViewModel", value)
            .put("com.zoho.invoice.modules.settings.templates.viewmodel.TemplateCustomisationViewModel", value)
            .put("com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerViewModel", value)
            .put("com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerViewModel2", value).put("modules.templates.e", value)
            .put("modules.timer.viewmodel.TimerViewModel", value)
            .put("com.zoho.finance.module.task.transactiontasks.viewmodel.TransactionTasksViewModel", value)
            .put("com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.o", value)
            .put("com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.TransporterViewModel", value).put("bm.a", value)
            .put("com.zoho.modules.settings.preference.zenmeRa.data.viewmodel.ZenmeRaViewModel", value)
            .put("com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputViewModel", value).build());
  }

  /**
   * Returns a new builder on every call, made from the same two parents as the one inside
   * getHiltInternalFactoryFactory.
   */
  @Override
  public final ViewModelComponentBuilder getViewModelComponentBuilder() {
    return new ViewModelComponentBuilderImpl(applicationComponent, activityRetainedComponent);
  }

  /**
   * Each fragment builder receives all three ancestors, this component included, so the fragment
   * component it produces holds references at application, retained and activity level.
   */
  @Override
  public final FragmentComponentBuilder fragmentComponentBuilder() {
    return new FragmentComponentBuilderImpl(applicationComponent, activityRetainedComponent, activityComponentImpl);
  }

  /**
   * Unlike the other builders here, this one is constructed without any of the parent components.
   */
  @Override
  public final ViewComponentBuilder viewComponentBuilder() {
    return new ViewComponentBuilderImpl();
  }

  /**
   * Wraps the application component's task indicator in Optional.of, which throws
   * NullPointerException if the provider yields null. The value is fetched once, when the activity
   * is injected.
   */
  @Override
  public final void injectBaseListActivity(BaseListActivity activity) {
    activity.taskMenuHelper = Optional.of(applicationComponent.taskIndicatorProvider.get());
  }

  /**
   * Reads a different application provider, taskIndicatorHelper, and assigns its result unwrapped,
   * not inside an Optional.
   */
  @Override
  public final void injectSubscriptionItemDetailsActivity(SubscriptionItemDetailsActivity activity) {
    activity.taskIndicatorHelper = applicationComponent.taskIndicatorHelper.get();
  }

  /**
   * Each injected activity gets its own wrapper, because createPreferenceDataStore builds a new
   * one per call.
   */
  @Override
  public final void injectGSFragmentActivity(GSFragmentActivity activity) {
    activity.dataStore = createPreferenceDataStore();
  }

  /**
   * Same source and Optional wrapping as injectBaseListActivity, stored in the taskHelper field.
   */
  @Override
  public final void injectProjectDetailsActivity(ProjectDetailsActivity activity) {
    activity.taskHelper = Optional.of(applicationComponent.taskIndicatorProvider.get());
  }

  /**
   * Fills two fields from two application providers: detailLocalDataSource from taskRepository and
   * creationDraftLocalDataSource from moduleRepository.
   */
  @Override
  public final void injectCustomModuleActivity(CustomModuleActivity activity) {
    activity.detailLocalDataSource = applicationComponent.taskRepository.get();
    activity.creationDraftLocalDataSource = applicationComponent.moduleRepository.get();
  }

  /**
   * Assigns the application component's masterDataCache to the activity when it is injected.
   */
  @Override
  public final void injectVoiceInputActivity(VoiceInputActivity activity) {
    activity.masterDataCache = applicationComponent.masterDataCache.get();
  }

  /**
   * Builds a new PreferenceDataStore on every call around whatever the application's
   * preferencesDataStore provider returns, so two activities injected one after the other hold two
   * separate wrappers.
   */
  public final PreferenceDataStore createPreferenceDataStore() {
    return new PreferenceDataStore(applicationComponent.preferencesDataStore.get());
  }

  @IdentifierNameString
  public static final class IdentifierNames {
    public static final int NONE = 0;
  }
}
