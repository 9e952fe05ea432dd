package com.zoho.invoice.ui

import android.view.View

/**
 * A task was created from the task sheet of the project: the project is fetched again (entity 59),
 * as onResume does after a task changed on another screen, so its task list shows the new task.
 */
fun ProjectDetailsActivity.onActionInvoked() {
    val projectId = projectDetails?.project_id ?: return
    serviceIntent.putExtra("entity", 59)
    serviceIntent.putExtra("entity_id", projectId)
    progressBar.visibility = View.VISIBLE
    scrollView.visibility = View.GONE
    startService(serviceIntent)
}
