package com.zoho.invoice.ui;

import android.view.View;

/**
 * Runs the demo-organisation check before continuing with the action built below.
 */
public final class DemoOrgClickListener implements View.OnClickListener {

    public final ProjectDetailsActivity activity;

    public DemoOrgClickListener(ProjectDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final int defaultInt = ProjectDetailsActivity.DEFAULT_INT;

        com.stripe.android.view.a1_2 proceedAction = new com.stripe.android.view.a1_2(2);

        // The proceed action runs only if the activity's check lets it through.
        activity.checkForDemoOrgAndProceed(true, proceedAction);
    }
}
