/*
 * Lists either a project's tasks or its users, read from a serialized ProjectDetails in the
 * launching intent, depending on the "isTasksList" flag. Tapping a row hands the launch intent
 * back to the caller with the tapped "position" and closes the screen. The floating button starts
 * creation through ExpenseActionClickHandler; a task returned in onActivityResult is appended to
 * tasks and the adapter is rebuilt. Both adapters read the activity's own tasks and users lists,
 * which onCreate replaces with empty lists when they are null.
 */
package com.zoho.invoice.ui

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.zoho.invoice.model.projects.ProjectDetails
import com.zoho.invoice.model.projects.ProjectTask
import com.zoho.invoice.model.projects.ProjectUser
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseActionClickHandler
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.getActionBarlessThemeRes
import com.zoho.zsm.R

class TaskListActivity : AppCompatActivity() {

    companion object {
        /**
         * Shared by fabClickHandler and onActivityResult; results arriving with any other request
         * code are ignored.
         */
        private const val REQUEST_CODE_CREATE = 2
    }

    private var isTasksList = false
    private lateinit var launchIntent: Intent
    private lateinit var listView: ListView
    lateinit var projectDetails: ProjectDetails
    private var tasks: ArrayList<ProjectTask>? = null
    private var users: ArrayList<ProjectUser>? = null
    private lateinit var actionBar: ActionBar
    private lateinit var res: Resources
    private lateinit var userRole: String
    /**
     * Built during construction with this activity and REQUEST_CODE_CREATE, so creation results
     * come back to onActivityResult.
     */
    private val fabClickHandler = ExpenseActionClickHandler(this, REQUEST_CODE_CREATE)

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(getActionBarlessThemeRes(this))
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.listview)

        val tb: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(tb)
        actionBar = supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)
        res = resources
        launchIntent = intent
        // Requires a ProjectDetails under "project"; otherwise the non-null cast throws.
        projectDetails = launchIntent.getSerializableExtra("project") as ProjectDetails
        isTasksList = launchIntent.getBooleanExtra("isTasksList", false)
        tasks = projectDetails.getTasks()
        users = projectDetails.getUsers()

        // Holds the admin role string, which onCreateOptionsMenu compares with the current user's
        // role.
        userRole = resources.getString(R.string.zohoinvoice_android_user_role_admin)

        listView = findViewById(android.R.id.list)
        // itemClickListener is a property initialized during construction, so it is already set
        // when onCreate runs.
        listView.onItemClickListener = itemClickListener

        if (isTasksList) actionBar.title = res.getString(R.string.zohoinvoice_android_project_tasks)
        else actionBar.title = res.getString(R.string.zohoinvoice_android_project_users)

        listView.emptyView = findViewById(R.id.emptymessage)
        findViewById<View>(R.id.fab).setOnClickListener(fabClickHandler)

        if (isTasksList) {
            findViewById<TextView>(R.id.emptytext).setText(R.string.zohoinvoice_android_timesheet_tasklist_empty)
            // A null list is replaced with an empty one so that the adapter's tasks!! holds and
            // the empty view shows.
            if (tasks == null) tasks = ArrayList()
            listView.adapter = TaskAdapter(this)
        } else {
            if (users == null) users = ArrayList()
            listView.adapter = UserAdapter(this)
        }
    }

    private val itemClickListener = object : AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
            // The result is the original launch intent, so the caller gets its own extras back
            // plus the tapped index; any "modifiedproject" extra is removed first.
            launchIntent.putExtra("position", position)
            launchIntent.removeExtra("modifiedproject")
            setResult(RESULT_OK, launchIntent)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results for REQUEST_CODE_CREATE are handled. A missing "project_task"
        // makes task!! throw. The adapter is rebuilt so the new task appears in the list.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CREATE) {
            val task = data?.getSerializableExtra("project_task") as ProjectTask?
            tasks!!.add(task!!)
            listView.adapter = TaskAdapter(this)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu!!.clear()
        // The menu is cleared, and the floating button is made visible only in task mode when the
        // user's role equals the admin role string.
        if (isTasksList && userRole == InvoiceUtil.getUserRole(this@TaskListActivity)) findViewById<View>(R.id.fab).visibility = View.VISIBLE
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            android.R.id.home -> {
                // Up closes the screen without setting a result.
                finish()
            }

        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Backed by the tasks list; getView inflates a row only when no recycled view is given, then
     * writes the task name into the companyname view.
     */
    private inner class TaskAdapter(activity: TaskListActivity) : 	ArrayAdapter<ProjectTask?>(activity, R.layout.org_list_holder, tasks!!) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            if (convertView == null) {
                val vi = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                convertView = vi.inflate(R.layout.org_list_holder, null)
            }
            val task = tasks!![position]

            if (task != null) (convertView.findViewById<View>(R.id.companyname) as TextView).setText(task.taskName)

            return convertView!!
        }
    }

    /**
     * Mirrors TaskAdapter over the users list and shows each user's getName.
     */
    private inner class UserAdapter(activity: TaskListActivity) : ArrayAdapter<ProjectUser?>(activity, R.layout.org_list_holder, users!!) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            if (convertView == null) {
                val vi = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                convertView = vi.inflate(R.layout.org_list_holder, null)
            }
            val user = users!![position]

            if (user != null) (convertView.findViewById<View>(R.id.companyname) as TextView).setText(user.getName())

            return convertView!!
        }
    }

}
