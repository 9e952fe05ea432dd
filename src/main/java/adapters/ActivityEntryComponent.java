/*
 * Declares the activity-scoped Dagger subcomponent that Hilt uses for each activity. Its modules
 * supply the bindings, and each implemented interface adds methods that an activity, fragment or
 * view can reach by casting this component to that interface. Besides the app's own entry points,
 * it implements Hilt's activity hooks: the default view-model factory entry points and the
 * builders for fragment and view components, which is how child components and view models are
 * created from an activity. The body is empty, so every member comes from the implemented
 * interfaces.
 */
package adapters;

import activities.ActivitiesComponent;
import activities.ButtonComponent;
import app.settings.di.BaseSettingsComponent;
import app.settings.ContactPreferencesEntryPoint;
import app.currency.hilt.CurrencyActivityEntryPoint;
import app.expense.view.ExpenseActivityEntryPoint;
import featureentry.FeatureActivityEntryPoint;
import formentry.FormActivityEntryPoint;
import homeentry.HomeActivityEntryPoint;
import listentry.DetailsActivityEntryPoint;
import listentry.ListActivityEntryPoint;
import senderemail.SenderEmailPreferenceActivityEntryPoint;
import settingsentry.SettingsActivityEntryPoint;
import com.zoho.invoice.settings.preferences.SignatureActivityEntryPoint;
import app.task.ui.TaskNavigationComponent;
import zenmera.ZenmeRaSettingsComponent;

import com.zoho.finance.module.custommodule.navigation.CustomModuleActivityComponent;
import com.zoho.invoice.launcher.GSFragmentActivityInjector;
import com.zoho.invoice.modules.mainNavigation.MainNavigationEntryPoint;
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view.ChartOfAccountsActivityEntryPoint;
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.EWayBillDetailsActivityEntryPoint;
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.EWayBillsActivityEntryPoint;
import com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui.TapToPayActivityEntryPoint;
import app.settings.GeneralPreferenceEntryPoint;
import com.zoho.invoice.settings.subscription2.activities.SubscriptionActivityEntryPoint;
import com.zoho.invoice.ui.BaseActivityEntryPoint;
import com.zoho.invoice.ui.ExpenseDetailsEntryPoint;
import com.zoho.invoice.ui.ProjectDetailsEntryPoint;
import com.zoho.invoice.ui.voiceInput.view.VoiceInputActivityInjector;
import modules.gettingstarted.HomeNavEntryPoint;
import modules.product.details.SubscriptionItemDetailsEntryPoint;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent(modules = {HiltWrapper_ActivityModule.class, HiltWrapper_DefaultViewModelFactories_ActivityModule.class, FragmentSubcomponentModule.class, SubcomponentsModule.class})
@ActivityScoped
public abstract class ActivityEntryComponent implements CustomModuleActivityComponent, CurrencyActivityEntryPoint, TaskNavigationComponent, GSFragmentActivityInjector, ActivitiesComponent, ButtonComponent, ExpenseActivityEntryPoint, ContactPreferencesEntryPoint, MainNavigationEntryPoint, ChartOfAccountsActivityEntryPoint, EWayBillsActivityEntryPoint, EWayBillDetailsActivityEntryPoint, SignatureActivityEntryPoint, BaseSettingsComponent, ZenmeRaSettingsComponent, TapToPayActivityEntryPoint, FeatureActivityEntryPoint, GeneralPreferenceEntryPoint, SubscriptionActivityEntryPoint, BaseActivityEntryPoint, ExpenseDetailsEntryPoint, ProjectDetailsEntryPoint, ListActivityEntryPoint, DetailsActivityEntryPoint, VoiceInputActivityInjector, FormActivityEntryPoint, SenderEmailPreferenceActivityEntryPoint, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, HomeNavEntryPoint, SettingsActivityEntryPoint, SubscriptionItemDetailsEntryPoint, HomeActivityEntryPoint {
}
