/*
 * Injects fragments for one activity by writing dependencies straight into their fields. App-wide
 * services such as the voice feature manager and the task indicator provider are read from the
 * singleton component. Preference data stores come from the activity component. View-model
 * factories are also taken from the activity component, and each request for a view builder gets a
 * fresh one. A fragment's fields are set only when its matching inject method runs.
 */
package adapters;

import com.zoho.invoice.modules.common.list.ListFragment;
import com.zoho.invoice.modules.contact.details.ContactDetailsFragment;
import com.zoho.invoice.modules.item.details.ItemDetailsFragment;
import com.zoho.invoice.modules.settings.common.SettingsFragment;
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment;
import com.zoho.invoice.modules.transactions.common.details.OtherDetailsFragment;
import com.zoho.invoice.ui.ExpenseDetailsFragment;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import java.util.Optional;

public final class AppFragmentInjector extends FragmentEntryComponent {
    public final AppComponent2 singletonComponent;
    /**
     * Supplies the per-activity objects: the preference data store and the view-model factory.
     */
    public final ActivityComponentImpl activityComponent;

    public AppFragmentInjector(AppComponent2 singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final void injectSettings(SettingsFragment settingsFragment) {
        settingsFragment.voiceFeatureManager = this.singletonComponent.voicePoweredFeatureManager.get();
    }

    @Override
    public final void injectDetails(DetailsFragment detailsFragment) {
        // createPreferenceDataStore is called on every injection, so this injector caches nothing
        // between fragments.
        detailsFragment.preferenceDataStore = this.activityComponent.createPreferenceDataStore();
        // Optional.of never yields an empty Optional. If the provider returned null, it would
        // throw NullPointerException instead, so this field always holds a value once injected.
        detailsFragment.optionalDependency = Optional.of(this.singletonComponent.taskIndicatorProvider.get());
    }

    @Override
    public final void injectList(ListFragment listFragment) {
        listFragment.voiceFeatureManager = this.singletonComponent.voicePoweredFeatureManager.get();
    }

    @Override
    public final void injectOtherDetails(OtherDetailsFragment otherDetailsFragment) {
        otherDetailsFragment.dataStore = this.activityComponent.createPreferenceDataStore();
    }

    @Override
    public final void injectExpenseDetails(ExpenseDetailsFragment expenseDetailsFragment) {
        expenseDetailsFragment.taskMenuHelper = Optional.of(this.singletonComponent.taskIndicatorProvider.get());
    }

    @Override
    public final void injectItemDetails(ItemDetailsFragment itemDetailsFragment) {
        itemDetailsFragment.taskIntegrationGatewayOptional = Optional.of(this.singletonComponent.taskIndicatorProvider.get());
    }

    @Override
    public final void injectContactDetails(ContactDetailsFragment contactDetailsFragment) {
        contactDetailsFragment.taskIndicatorProviderOptional = Optional.of(this.singletonComponent.taskIndicatorProvider.get());
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegating means a fragment's view models are built by the same factory as its
        // activity's.
        return this.activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        return new ViewWithFragmentComponentBuilderImpl();
    }
}
