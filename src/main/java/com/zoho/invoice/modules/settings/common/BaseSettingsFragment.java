package com.zoho.invoice.modules.settings.common;

import com.zoho.invoice.base.BaseFragment;

import kotlin.jvm.functions.Function0;

/**
 * Base of the settings screen: the actions its rows start run only outside the demo organisation,
 * where the hosting screen shows the sign-up sheet instead.
 */
public abstract class BaseSettingsFragment extends BaseFragment {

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
