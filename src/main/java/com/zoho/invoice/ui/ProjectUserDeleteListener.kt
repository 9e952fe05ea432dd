/*
 * Removes a user from the project being edited after confirmation, choosing the user by the
 * clicked view's grandparent id minus one. A user whose is_associated_user() is non-null is
 * dropped from the local list, the current user only sees a warning, and any other user is deleted
 * through the service with entity 150 behind a progress dialog.
 */
package com.zoho.invoice.ui

import android.content.DialogInterface
import android.view.View
import com.zoho.invoice.util.AlertDialogFactory
import com.zoho.zsm.R

class ProjectUserDeleteListener : DialogInterface.OnClickListener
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
        // For example, a grandparent id of 1 selects the first user.
        activity.presenter?.userPosition = (view.parent?.parent as View).id - 1
        val projectUser = activity.presenter?.projectDetails?.users?.get(activity.presenter!!.userPosition)
        val userID = projectUser?.user_id
        // The association check comes first, so an associated user who is also the current user is
        // removed locally with no warning.
        if (projectUser != null && projectUser.is_associated_user() != null)
        {
            val users = activity.presenter?.projectDetails?.users
            activity.presenter?.userPosition?.let { users?.removeAt(it) }
            activity.presenter?.projectDetails?.users = users
            activity.populateTasksAndUsers()
        }
        else if (projectUser != null && projectUser.is_current_user())
        {
            AlertDialogFactory.createCancelableDialog(activity, "", activity.resources.getString(R.string.project_creation_delete_self_warning), R.string.zohoinvoice_android_common_ok, null).show()
        }
        else
        {
            // A null entry at that position also ends up here, and its null userID is still put in
            // the intent.
            activity.serviceIntent?.putExtra("entity", 150)
            activity.serviceIntent?.putExtra("userID", userID)
            activity.serviceIntent?.putExtra("project_id", activity.presenter?.projectDetails?.project_id)
            activity.startService(activity.serviceIntent)
            activity.progressDialog?.show()
        }
	}
}
