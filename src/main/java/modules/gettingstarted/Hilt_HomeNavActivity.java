/*
 * Hilt base for HomeNavActivity: it builds one ActivityComponentManager on demand, routes the
 * generated component and the view model factory through it, and ties the saved-state handle
 * holder to onCreate and onDestroy. Injection is left to HomeNavContextListener, which reads the
 * injected flag and generatedComponent here.
 */
package modules.gettingstarted;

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

public abstract class Hilt_HomeNavActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked creation in componentManager publishes a fully built manager
     * to other threads.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Set by HomeNavContextListener so injection work runs only once.
     */
    public boolean injected = false;

    public Hilt_HomeNavActivity() {
        addOnContextAvailableListener(new HomeNavContextListener(this));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The unlocked read avoids locking once the manager exists; the second check under
        // componentLock stops two threads from each creating one.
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
        // The superclass factory is the fallback for view models that Hilt does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a Hilt application carries a generated component; otherwise savedStateHandleHolder
        // stays null.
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
        // Null when onCreate skipped the Hilt branch, hence the check.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
