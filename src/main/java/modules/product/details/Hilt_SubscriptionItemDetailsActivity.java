/*
 * Hilt base for SubscriptionItemDetailsActivity: a lazily created ActivityComponentManager backs
 * generatedComponent and the view model factory, and the saved-state handle holder is set up in
 * onCreate and cleared in onDestroy. SubscriptionDetailsContextListener, registered in the
 * constructor, uses the injected flag and this component to inject the activity once.
 */
package modules.product.details;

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

public abstract class Hilt_SubscriptionItemDetailsActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Read outside the lock in componentManager, so volatile is needed for safe publication.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Guard flag flipped by SubscriptionDetailsContextListener before it injects.
     */
    public boolean injected = false;

    public Hilt_SubscriptionItemDetailsActivity() {
        addOnContextAvailableListener(new SubscriptionDetailsContextListener(this));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // First check skips the lock on the common path; the second, under componentLock, ensures
        // only one manager is ever created.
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
        // Wraps the superclass factory so Hilt view models are created by Hilt and others fall
        // back to the default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Non-Hilt applications skip this, leaving the holder null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            // Guards the case where onCreate never set the holder.
            savedStateHandleHolder.clear();
        }
    }
}
