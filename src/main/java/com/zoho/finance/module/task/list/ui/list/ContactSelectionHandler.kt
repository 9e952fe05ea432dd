/*
 * Callback that wraps an id and name into Contact2 and passes it to onItemSelected with a null
 * third argument.
 */
package com.zoho.finance.module.task.list.ui.list

import android.content.Context
import contact.Contact2

class ContactSelectionHandler(
    val taskListViewModel: TaskListViewModel,
    val mContext: Context
) : (String, String) -> Unit {
    override fun invoke(contactID: String, contactName: String) {
        taskListViewModel.onItemSelected(Contact2(contactID, contactName), mContext, null)
    }
}
