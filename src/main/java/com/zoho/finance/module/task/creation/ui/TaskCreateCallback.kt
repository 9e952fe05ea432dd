package com.zoho.finance.module.task.creation.ui

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.zoho.finance.module.task.creation.viewmodel.TaskCreateViewModel
import com.zoho.invoice.modules.common.create.SearchListActivity
import com.zoho.finance.module.task.creation.viewmodel.TaskCreationEvent
import com.zoho.finance.model.AttachmentDetails

/**
 * A callback shared by several call sites; [target] selects the behaviour:
 * 0 forwards a list to the ViewModel (an empty one when none is given),
 * 1 delegates to the wrapped function,
 * any other value handles the "tryAdvanceSearch" trigger of [SearchListActivity].
 */
class TaskCreateCallback(
    val kind: Any,
    val target: Int
) : Function1<Any?, Any?>, Observer<Any?> {
    /** As a LiveData observer (the search screen's status message) each value goes to [invoke]. */
    override fun onChanged(value: Any?) {
        invoke(value)
    }

    /**
     * Each cast assumes kind matches the chosen target. A mismatch throws ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        when (target) {
            0 -> {
                val typedResult = (kind as TaskCreateViewModel)
                // A null list becomes an empty one, so ItemsLoaded always receives a list.
                val items = value as ArrayList<*>?
                typedResult.onTaskCreationEvent(TaskCreationEvent.ItemsLoaded(items.orEmpty().filterIsInstance<AttachmentDetails>()))
                return Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                return (kind as (Any?) -> Any?).invoke(value)
            }
            else -> {
                val activity = kind as SearchListActivity
                // Only this exact string finishes the activity. Any other value, including null,
                // does nothing.
                val input = value as String?
                if (input == "tryAdvanceSearch") {
                    // Returns RESULT_OK with the flag set, so the caller can switch to advanced
                    // search.
                    val result = Intent().putExtra("tryAdvanceSearch", true)
                    activity.setResult(Activity.RESULT_OK, result)
                    activity.finish()
                }
                return Unit
            }
        }
    }
}
