/*
 * Forwards each activity entry point's inject call to an abstract inject method for that activity,
 * which the concrete activity component implements. An activity's entry point casts the component
 * and calls inject or injectActivity. The overload is chosen by the static type of the activity
 * passed, and it forwards to the matching method below. The bridges are final, so a subclass
 * supplies only the abstract methods and cannot change where an activity is routed.
 */
package adapters;

import com.zoho.finance.module.custommodule.navigation.CustomModuleActivity;
import com.zoho.invoice.launcher.GSFragmentActivity;
import com.zoho.invoice.ui.BaseListActivity;
import com.zoho.invoice.ui.ProjectDetailsActivity;
import com.zoho.invoice.ui.voiceInput.view.VoiceInputActivity;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import java.util.Map;

import modules.product.details.SubscriptionItemDetailsActivity;

/**
 * Activity component type. The entry points of the activities name their inject methods in
 * several ways; each one is routed here to the inject method of that activity. The entry points
 * without methods only need the cast to succeed.
 */
public abstract class ActivityComponentBase extends ActivityEntryComponent {

    /**
     * These three abstract getters give the Hilt view-model machinery the factory hook, the map of
     * view-model keys and the builder for view-model components.
     */
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    public abstract Map<Class<?>, Boolean> getViewModelKeys();

    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    /**
     * There is one abstract method per activity type. The concrete component implements each one,
     * and only the bridges below call them.
     */
    public abstract void injectBaseListActivity(BaseListActivity activity);

    public abstract void injectSubscriptionItemDetailsActivity(SubscriptionItemDetailsActivity activity);

    public abstract void injectGSFragmentActivity(GSFragmentActivity activity);

    public abstract void injectProjectDetailsActivity(ProjectDetailsActivity activity);

    public abstract void injectCustomModuleActivity(CustomModuleActivity activity);

    public abstract void injectVoiceInputActivity(VoiceInputActivity activity);

    /**
     * Two entry points call their method injectActivity and three call it inject. Each overload
     * differs only in its parameter type.
     */
    @Override // com.zoho.invoice.launcher.GSFragmentActivityInjector
    public final void injectActivity(GSFragmentActivity activity) {
        injectGSFragmentActivity(activity);
    }

    @Override // modules.product.details.SubscriptionItemDetailsEntryPoint
    public final void injectActivity(SubscriptionItemDetailsActivity activity) {
        injectSubscriptionItemDetailsActivity(activity);
    }

    @Override // com.zoho.invoice.ui.ProjectDetailsEntryPoint
    public final void inject(ProjectDetailsActivity activity) {
        injectProjectDetailsActivity(activity);
    }

    @Override // com.zoho.invoice.ui.voiceInput.view.VoiceInputActivityInjector
    public final void inject(VoiceInputActivity activity) {
        injectVoiceInputActivity(activity);
    }

    /**
     * BaseListActivity comes in through the list entry point and reaches injectBaseListActivity by
     * the same overload resolution.
     */
    @Override // listentry.ListActivityEntryPoint
    public final void inject(BaseListActivity activity) {
        injectBaseListActivity(activity);
    }
}
