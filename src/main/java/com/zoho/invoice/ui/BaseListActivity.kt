package com.zoho.invoice.ui

import android.os.Bundle
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.modules.common.list.ListFragment
import java.util.Optional
import tasks.TaskMenuHelper

/**
 * Shows a list screen on its own (the all-files picker, a module's list): the intent's extras
 * ("entity", "selection", "selectionArgs", "orderby", "title", "emptytext" ...) are handed to the
 * [ListFragment] as its arguments.
 */
class BaseListActivity : BaseActivity() {

    /** The tasks menu helper, set by the activity injector. */
    lateinit var taskMenuHelper: Optional<TaskMenuHelper>

    /** Set once the screen may offer the tasks item in its menu. */
    var isTasksMenuItemVisible = false
        private set

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fragment = ListFragment().apply { arguments = intent?.extras }
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }

    fun showTasksMenuItem() {
        isTasksMenuItemVisible = true
        invalidateOptionsMenu()
    }

    companion object {
        /** Request code of a list opened for no result. */
        const val NO_REQUEST = -1
    }
}
