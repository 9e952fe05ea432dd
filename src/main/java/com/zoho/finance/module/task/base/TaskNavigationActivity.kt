package com.zoho.finance.module.task.base

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import com.zoho.zsm.R
import dagger.hilt.android.AndroidEntryPoint
import taskform.TaskFormState
import theme.AppTheme

/**
 * Hosts the task screens (list, search, form, details). The extras "start_destination", "task_id"
 * and "task_form_state" pick the first screen; the result is OK once a task was saved or deleted.
 */
@AndroidEntryPoint
class TaskNavigationActivity : Hilt_TaskNavigationActivity() {

    /** Set when a task is saved or deleted, so the caller can reload. */
    var isTaskChanged: Boolean = false

    val resultOk: Boolean
        get() = isTaskChanged

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Grey_Material_Component_Theme_Without_Action_Bar)
        super.onCreate(savedInstanceState)
        isTaskChanged = savedInstanceState?.getBoolean("is_task_changed") ?: false
        val startDestination = intent.getStringExtra("start_destination")
        val taskId = intent.getStringExtra("task_id")
        val formState = intent.getSerializableExtra("task_form_state") as? TaskFormState
        setContent {
            AppTheme(false) {
                TaskNavigationComposable(startDestination, taskId, formState, this).invoke(currentComposer, 0)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("is_task_changed", isTaskChanged)
        super.onSaveInstanceState(outState)
    }
}
