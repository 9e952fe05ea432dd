/*
 * Hilt base for the subscription line-item create activity: componentManager builds one
 * ActivityComponentManager on demand, generatedComponent and the view model factory go through it,
 * and onCreate and onDestroy open and clear the saved-state handle holder. The constructor
 * registers a SubscriptionLineItemCreateContextListener for this activity's context-available
 * callback.
 */
package modules.product.create;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.invoice.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.presenter.SubscriptionLineItemCreateContextListener;

public abstract class Hilt_BaseSubscriptionLineItemCreateActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile because componentManager reads it outside the lock; without it another thread could
     * see a partly built manager.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Public flag the registered context listener can read and set.
     */
    public boolean injected = false;

    public Hilt_BaseSubscriptionLineItemCreateActivity() {
        addOnContextAvailableListener(new SubscriptionLineItemCreateContextListener(this));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: after the first creation the lock is never taken, and the inner
        // check keeps a race from making a second manager.
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory is tried first and the default factory from super is kept as the
        // fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is only fetched when the Application is a Hilt GeneratedComponentManager.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder gets the activity's default view model creation extras before any
            // view model reads them.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Skipped when onCreate never assigned the holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
