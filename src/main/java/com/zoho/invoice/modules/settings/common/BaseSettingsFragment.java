package com.zoho.invoice.modules.settings.common;

import android.content.Context;

import com.zoho.invoice.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import kotlin.jvm.functions.Function0;

/**
 * Base of the settings screen: injects it when first attached (its Hilt base), and the actions its
 * rows start run only outside the demo organisation, where the hosting screen shows the sign-up
 * sheet instead.
 */
public abstract class BaseSettingsFragment extends BaseFragment {

    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!injected) {
            injected = true;
            ((SettingsFragmentEntryPoint) new FragmentComponentManager(this).generatedComponent()).inject((SettingsFragment) this);
        }
    }

    public void performAction(Function0<?> action) {
        BaseFragment.checkForDemoOrgAndProceed(this, action);
    }

    public void executeAction(Function0<?> action) {
        BaseFragment.checkForDemoOrgAndProceed(this, action);
    }

    public void registerCallback(Function0<?> action) {
        BaseFragment.checkForDemoOrgAndProceed(this, action);
    }
}
