/*
 * Applies an activity result to the screen that launched it, chosen by the type given at
 * construction. Type 0 adds or replaces a contact person in the presenter's contact details and
 * refreshes the person list. Any other type loads the returned project into the timer view model.
 * When a task position is also returned, that task is copied into the label, the billable checkbox
 * and the project's task name and ID.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.model.projects.ProjectDetails
import com.zoho.invoice.model.projects.ProjectTask
import dialog.BundleKeys
import modules.timer.presentation.ProjectAndTaskAssociationFragment

class ContactResultCallback(
    private val target: BaseFragment,
    private val type: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            0 -> {
                val b = target as ContactCreateFragment
                val data = result.data
                if (data != null) {
                    // The flag defaults to true, so a result without it is treated as a new person
                    // and appended.
                    val ispersonAddEdit = data.getBooleanExtra("is_add_contact_person", true)
                    val item = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getSerializableExtra(
                            BundleKeys.CONTACT_PERSON,
                            ContactPerson::class.java)
                    } else {
                        data.getSerializableExtra(BundleKeys.CONTACT_PERSON) as? ContactPerson
                    })
                    item?.let {
                        if (ispersonAddEdit) {
                            // A missing list is created before the first add; if contactDetails
                            // itself is null, nothing is stored.
                            if (b.mPresenter.contactDetails?.contact_persons == null) {
                                b.mPresenter.contactDetails?.contact_persons = arrayListOf()
                            }
                            b.mPresenter.contactDetails?.contact_persons?.add(it)
                        } else {
                            val position = data.getIntExtra(BundleKeys.CONTACT_PERSON_POSITION, -1)
                            // Removing and then inserting at the same index keeps the edited
                            // person in place, e.g. editing index 1 of three persons leaves the
                            // order as 0, edited, 2.
                            b.mPresenter.contactDetails?.contact_persons?.removeAt(position)
                            b.mPresenter.contactDetails?.contact_persons?.add(position, it)
                        }
                        b.refreshContactPersons()
                    }
                }
            }
            else -> {
                val b2 = target as ProjectAndTaskAssociationFragment
                val data2 = result.data
                if (data2 != null) {
                    // The non-null cast requires the result to carry a ProjectDetails under
                    // "project".
                    b2.timerViewModel().projectDetails = data2.getSerializableExtra("project") as ProjectDetails
                    if (data2.hasExtra("position")) {
                        val selectedTask = b2.timerViewModel().projectDetails.getTasks()[data2.getIntExtra("position", -1)] as ProjectTask
                        val binding = b2.binding
                        binding?.label?.setText(selectedTask.taskName)
                        binding?.label?.error = null
                        binding?.checkBox?.isChecked = selectedTask.Is_billable()
                        b2.timerViewModel().projectDetails.setTaskName(selectedTask.taskName)
                        b2.timerViewModel().projectDetails.setTaskID(selectedTask.taskID)
                    }
                }
            }
        }
    }
}
