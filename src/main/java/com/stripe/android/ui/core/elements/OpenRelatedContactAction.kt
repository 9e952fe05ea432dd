/*
 * Opens the customer details screen for a task's contact, addressing the activity by class name
 * inside the app's own package.
 */
package com.stripe.android.ui.core.elements

import android.content.Context
import android.content.Intent
import task.TaskDetail

/** The related contact on the task details (kind 5): opens the contact's details. */
public class OpenRelatedContactAction(
    @JvmField public val context: Context,
    @JvmField public val kind: Int,
) : Function1<TaskDetail?, Unit> {
    public override fun invoke(task: TaskDetail?) {
        // Returns without starting anything when the task or its contact id is null.
        val contactId = task?.contactId ?: return
        val intent = Intent().apply {
            setClassName(context.packageName, "com.zoho.invoice.modules.common.details.DetailsActivity")
            putExtra("entity", "customers")
            putExtra("entity_id", contactId)
        }
        context.startActivity(intent)
    }
}
