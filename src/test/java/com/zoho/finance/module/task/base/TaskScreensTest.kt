package com.zoho.finance.module.task.base

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.ComposeScreen
import testing.StandInApp

/** The to-do screens as the "todo" module opens them: the task list from the server, a new task, a task completed. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TaskScreensTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    private fun launch(intent: Intent = Intent(standIn.app, TaskNavigationActivity::class.java)) =
        ActivityScenario.launch<TaskNavigationActivity>(intent)

    @Test
    fun theListShowsTheTasksAndATapOpensOne() {
        standIn.signInWithOrganization()
        standIn.server.add("tasks", """{"task_id":"81","title":"Call the bank","status":"open","status_formatted":"Open"}""")
        launch().use { scenario ->
            val screen = ComposeScreen(standIn, scenario)
            screen.click("Call the bank")
            assertNotNull(screen.node(standIn.app.getString(R.string.zb_task_change_status)))
            assertEquals(true, standIn.server.requests.any { it.startsWith("GET /api/v3/tasks/81") })
        }
    }

    @Test
    fun aNewTaskIsSavedOnTheServer() {
        standIn.signInWithOrganization()
        launch().use { scenario ->
            val screen = ComposeScreen(standIn, scenario)
            screen.click(standIn.app.getString(R.string.zb_new_task))
            screen.type(standIn.app.getString(R.string.tasks_sort_title), "Renew the lease")
            screen.click(standIn.app.getString(R.string.zb_task_save))
            val stored = standIn.await { standIn.server.records["tasks"]?.values?.firstOrNull() }!!
            assertEquals("Renew the lease", stored.get("title").asString)
        }
    }

    @Test
    fun aTaskIsMarkedCompletedFromItsDetails() {
        standIn.signInWithOrganization()
        standIn.server.add("tasks", """{"task_id":"82","title":"File the return","status":"open","status_formatted":"Open"}""")
        val intent = Intent(standIn.app, TaskNavigationActivity::class.java).putExtra("start_destination", "details").putExtra("task_id", "82")
        launch(intent).use { scenario ->
            val screen = ComposeScreen(standIn, scenario)
            assertNotNull(screen.node("File the return"))
            screen.click(standIn.app.getString(R.string.zb_task_change_status))
            screen.click(standIn.app.getString(R.string.tasks_completed))
            assertEquals("completed", standIn.await { standIn.server.records["tasks"]!!["82"]!!.get("status").asString.takeIf { it == "completed" } })
        }
    }
}
