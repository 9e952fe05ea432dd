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

        // What the action does past the check is not known: it does nothing.
        kotlin.jvm.functions.Function0<kotlin.Unit> proceedAction = () -> kotlin.Unit.INSTANCE;

        // The proceed action runs only if the activity's check lets it through.
        activity.checkForDemoOrgAndProceed(true, proceedAction);
    }
}
