/*
 * Hilt plumbing for a fragment base: it makes one FragmentComponentManager per instance lazily
 * under a lock, wraps the host context once on attach, and serves that wrapper from getContext and
 * through a cloned layout inflater so the fragment's views and lookups go through Hilt. The
 * component is requested once per instance on attach, guarded by injected, and the default view
 * model factory is routed through Hilt's fragment factory.
 */
package modules.templates;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.invoice.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for the template customisation fragment: wraps its context and provides its component.
 */
public abstract class HiltTemplateBase extends BaseFragment implements GeneratedComponentManagerHolder {
    public final Object componentManagerLock = new Object();

    /**
     * Volatile so a thread passing the unlocked null check in componentManager sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManagerInstance;

    /**
     * Created once from the first base context; reattaching to a different activity afterwards
     * fails the check in onAttach(Activity).
     */
    public ContextWrapper contextWrapper;
    /**
     * Read once with the wrapper; when false, getContext returns null whenever the base context is
     * null, as after detach.
     */
    public boolean disableGetContextFix;
    public boolean injected = false;

    @CallSuper
    @Override
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper already exists only after an earlier attach, so this branch is the reattach
        // case and requires the same activity.
        if (contextWrapper != null) {
            boolean wrappingSameActivity =
                    FragmentComponentManager.findActivity(contextWrapper) == activity;
            Preconditions.checkState(
                    wrappingSameActivity,
                    "onAttach called multiple times with different Context! Hilt Fragments "
                            + "should not be retained.");
        } else {
            injectIfNeeded();
        }
        // injected makes the component request run at most once per instance, even if both
        // onAttach overloads run.
        if (!injected) {
            injected = true;
            TemplateCustomisationFragment_GeneratedInjector injector =
                    (TemplateCustomisationFragment_GeneratedInjector) generatedComponent();
            TemplateCustomisationFragment fragment = UnsafeCasts.unsafeCast(this);
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            TemplateCustomisationFragment_GeneratedInjector injector =
                    (TemplateCustomisationFragment_GeneratedInjector) generatedComponent();
            TemplateCustomisationFragment fragment = UnsafeCasts.unsafeCast(this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked read skips the lock once built, and the locked
        // re-check stops two threads from both creating a manager.
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = new FragmentComponentManager(this);
                }
            }
        }
        return componentManagerInstance;
    }

    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            // Uses super.getContext because this class's getContext returns the wrapper and itself
            // calls this method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The cloned inflater carries a Hilt wrapper, so views inflated for this fragment see the
        // fragment's component.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is given the framework default to fall back on.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
