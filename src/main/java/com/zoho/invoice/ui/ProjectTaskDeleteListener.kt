/*
 * Deletes a task from the project being edited after the user confirms. The task index is the id
 * of the clicked view's grandparent minus one. A task with no ID is dropped from the local list
 * and the rows are redrawn, while one with an ID is sent to the service for deletion behind a
 * progress dialog.
 */
package com.zoho.invoice.ui

import android.content.DialogInterface
import android.view.View

class ProjectTaskDeleteListener : DialogInterface.OnClickListener
{
	val activity : CreateProjectActivity
	val view : View
	
	constructor(activity : CreateProjectActivity, view : View)
	{
		this.activity = activity
		this.view = view
	}

	override fun onClick(dialog : DialogInterface?, which : Int)
	{
        // For example, a grandparent id of 3 selects the task at index 2.
        activity.presenter?.taskPosition = (view.parent?.parent as View).id - 1
        val taskID = activity.presenter?.projectDetails?.tasks?.get(activity.presenter!!.taskPosition)?.getTaskID()
        if (taskID == null)
        {
            val tasks = activity.presenter?.projectDetails?.tasks
            // removeAt shifts later tasks down one place, so rows drawn earlier keep stale
            // positions until populateTasksAndUsers redraws them.
            activity.presenter?.taskPosition?.let { tasks?.removeAt(it) }
            activity.presenter?.projectDetails?.tasks = tasks
            activity.populateTasksAndUsers()
        }
        else
        {
            // The service intent is reused and carries entity 62 with the task ID and the project
            // ID.
            activity.serviceIntent?.putExtra("entity", 62)
            activity.serviceIntent?.putExtra("taskID", taskID)
            activity.serviceIntent?.putExtra("project_id", activity.presenter?.projectDetails?.project_id)
            activity.startService(activity.serviceIntent)
            activity.progressDialog?.show()
        }
	}
}
