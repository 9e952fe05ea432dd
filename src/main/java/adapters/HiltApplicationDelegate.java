/*
 * Application base that creates the app-wide AppComponent2 through Hilt's
 * ApplicationComponentManager and injects the ZIAppDelegate from it during onCreate. The component
 * supplier wraps this object in an ApplicationContextModule, so the component's application
 * context is this instance. onCreate injects at most once per object, then calls the parent
 * onCreate.
 */
package adapters;

import androidx.annotation.CallSuper;

import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.invoice.common.ZIAppDelegate;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.internal.Preconditions;

public abstract class HiltApplicationDelegate extends BaseAppDelegate implements GeneratedComponentManagerHolder {
    public boolean componentInjected = false;
    /**
     * The supplier runs when the manager first needs a component. The manager keeps the result, so
     * later generatedComponent calls reuse it.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override // dagger.hilt.android.internal.managers.ComponentSupplier
        public final Object get() {
            ApplicationContextModule applicationContextModule = Preconditions.checkNotNull(new ApplicationContextModule(HiltApplicationDelegate.this));
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new AppComponent2(applicationContextModule);
        }
    });

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final GeneratedComponentManager componentManager() {
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Injection comes before super.onCreate so that injected fields are already set when the
        // parent's startup runs. The cast assumes this object is a ZIAppDelegate.
        if (!this.componentInjected) {
            this.componentInjected = true;
            ((ZIAppDelegateEntryPoint) generatedComponent()).injectAppDelegate((ZIAppDelegate) UnsafeCasts.unsafeCast(this));
        }
        super.onCreate();
    }
}
