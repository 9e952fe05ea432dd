/*
 * Opens the list of a project's billed tasks when the attached view is clicked. onClick logs an
 * analytics event, then starts BaseListActivity with entity code 469, the project id, a title
 * resource and the type "billed".
 */
package com.zoho.invoice.ui;

import android.content.Intent;
import android.view.View;

import com.zoho.finance.util.AnalyticsTracker;
import com.zoho.zsm.R;

public final class BilledTasksClickListener implements View.OnClickListener {

    public final ProjectDetailsActivity activity;

    public BilledTasksClickListener(ProjectDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AnalyticsTracker.trackEvent("billed_tasks_click", "Timesheets");

        Intent intent = new Intent(activity.getApplicationContext(), BaseListActivity.class);
        intent.putExtra("entity", 469);
        // projectDetails has to be loaded before a click, because the project id is read from it
        // here.
        intent.putExtra("entity_id", activity.projectDetails.getProject_id());
        intent.putExtra("title", R.string.zohoinvoice_android_common_billedtasks);
        intent.putExtra("type", "billed");
        intent.putExtra("fromdashboard", false);

        activity.startActivity(intent);
    }
}
