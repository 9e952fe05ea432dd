/*
 * Handles a fragment result on the project details screen. When the result carries a non-empty
 * additional_param, it opens the invoices module for this project, passing the project id as the
 * parent transaction and forwarding the parameter.
 */
package com.zoho.invoice.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentResultListener;

import app.navigation.ModuleNavigator;

public final class ProjectInvoicesResultListener implements FragmentResultListener {

    public final ProjectDetailsActivity activity;

    public ProjectInvoicesResultListener(ProjectDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        final int defaultInt = ProjectDetailsActivity.DEFAULT_INT;

        String stringExtra = bundle.getString("additional_param");

        // TextUtils.isEmpty covers both null and "", so a missing or blank parameter opens
        // nothing.
        if (!TextUtils.isEmpty(stringExtra)) {

            Bundle bundle2 = new Bundle();
            bundle2.putString("parent_module", "projects");
            bundle2.putString("parent_transaction_id", activity.projectDetails.getProject_id());
            bundle2.putString("additional_param", stringExtra);

            ModuleNavigator.openModule(activity, "invoices", bundle2, 8, null);
        }
    }
}
