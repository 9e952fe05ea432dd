package com.zoho.finance.module.task.base

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.flow.first
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.ComposeScreen
import testing.StandInApp
import testing.tasksFromHome
import testing.started
import testing.fromRow
import testing.tapDetailsMenuItem
import com.zoho.invoice.modules.common.details.DetailsActivity
import testing.step
import testing.tappable
import testing.tapMenuItem
import testing.windowNodes

/** The to-do screens as home's Tasks item (the "todo" module) opens them: the task list from the server, a new task, a task completed. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TaskScreensTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    private fun launch(intent: Intent = Intent(standIn.app, TaskNavigationActivity::class.java)) =
        ActivityScenario.launch<TaskNavigationActivity>(intent)

    /** Signed in, with the server's invoice INV-00005 (905) and [task] (its JSON fields) among the invoice's tasks. */
    private fun invoiceWithTask(task: String) {
        standIn.signInWithOrganization("700", "Acme", "invoice")
        standIn.server.add("invoices", """{"invoice_id":"905","invoice_number":"INV-00005","customer_name":"Acme","status":"sent","total":40.0,"balance":40.0,"date":"2026-12-01","line_items":[]}""")
        standIn.server.add("tasks", """{$task,"related_entity_type":"invoices","related_entity_id":"905"}""")
    }

    /** Task [title]'s details as a user opens them: the invoice's row in the drawer's invoices list, its Tasks menu item, the task's row in the sheet; gives the intent of that tap. */
    private fun openTask(title: String): Intent = ActivityScenario.launch<DetailsActivity>(standIn.fromRow(R.id.nav_invoices, "INV-00005")).use { scenario ->
        scenario.tapDetailsMenuItem(standIn, R.id.view_tasks)
        ComposeScreen(standIn, scenario).click(title)
        standIn.started(TaskNavigationActivity::class.java)!!
    }

    @Test
    fun theListShowsTheTasksAndATapOpensOne() {
        standIn.signInWithOrganization()
        standIn.server.add("users", """{"user_id":"7001","name":"Cleo"}""")
        standIn.server.add("tasks", """{"task_id":"81","title":"Call the bank","status":"open","status_formatted":"Open","owner_id":"7001"}""")
        standIn.server.add("tasks", """{"task_id":"82","title":"File the return","status":"completed","status_formatted":"Completed","owner_id":"7002"}""")
        launch(standIn.tasksFromHome()).use { scenario ->
            val screen = ComposeScreen(standIn, scenario)
            // On the list, the sort button beside the filters opens the sort sheet; Title, ascending, Apply asks for the tasks so sorted.
            screen.click(standIn.app.getString(R.string.zf_core_sort_by_descending))
            screen.click(standIn.app.getString(R.string.tasks_sort_title))
            screen.click(standIn.app.getString(R.string.zf_core_sort_by_ascending))
            screen.click(standIn.app.getString(R.string.zb_android_apply))
            assertNotNull(screen.diagnostics(), standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/tasks?") && "sort_column=title" in it && "sort_order=A" in it } })
            // The user filter lists the organization's users; the one picked (not the row of the task she owns, which names her) asks for the tasks they own.
            screen.click(standIn.app.getString(R.string.tasks_filter_user))
            screen.click("Cleo") { it.config.getOrNull(SemanticsProperties.Text)?.none { t -> t.text == "Call the bank" } != false }
            assertNotNull(screen.diagnostics(), standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/tasks?") && "owner_id=7001" in it } })
            // The list so filtered shows Cleo's task alone, and so does it with the status "yet to start" added; the task opens from there.
            assertNotNull(screen.diagnostics(), standIn.await { screen.node("Call the bank")?.takeIf { screen.allTexts().none { "File the return" in it } } })
            screen.click(standIn.app.getString(R.string.tasks_filter_status))
            screen.click(standIn.app.getString(R.string.tasks_yet_to_start))
            assertNotNull(screen.diagnostics(), standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/tasks?") && "status=open" in it && "owner_id=7001" in it } })
            screen.click("Call the bank")
            assertNotNull(screen.node(standIn.app.getString(R.string.zb_task_change_status)))
            assertEquals(true, standIn.server.requests.any { it.startsWith("GET /api/v3/tasks/81") })
            // Its title edited there (more options, Edit, Save), back shows the list, whose row has the new title; it opens again from there.
            screen.click(standIn.app.getString(R.string.zf_core_more_options))
            screen.click(standIn.app.getString(R.string.zb_task_edit))
            assertNotNull(screen.diagnostics(), screen.node("Call the bank") { it.config.getOrNull(SemanticsActions.SetText) != null })
            screen.type(standIn.app.getString(R.string.tasks_sort_title), "Call the bank at nine")
            screen.click(standIn.app.getString(R.string.zb_task_save))
            assertNotNull(screen.diagnostics(), screen.node("Call the bank at nine") { it.config.getOrNull(SemanticsActions.SetText) == null })
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            assertNotNull(screen.diagnostics(), standIn.await { screen.node(standIn.app.getString(R.string.tasks_filter_status))?.takeIf { screen.allTexts().any { it == "Call the bank at nine" } } })
            screen.click("Call the bank at nine")
            assertNotNull(screen.node(standIn.app.getString(R.string.zb_task_change_status)))
            // Completed there, back shows the list again, which asks again for Cleo's open tasks.
            screen.click(standIn.app.getString(R.string.zb_task_change_status))
            screen.click(standIn.app.getString(R.string.tasks_completed))
            assertNotNull(screen.diagnostics(), standIn.await { standIn.server.records["tasks"]!!["81"]!!.get("status").asString.takeIf { it == "completed" } })
            val asked = standIn.server.requests.size
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            assertNotNull(screen.diagnostics(), screen.node(standIn.app.getString(R.string.tasks_filter_status)))
            assertNotNull(screen.diagnostics(), standIn.await { standIn.server.requests.drop(asked).firstOrNull { it.startsWith("GET /api/v3/tasks?") } })
            assertEquals(screen.diagnostics(), true, standIn.server.requests.drop(asked).filter { it.startsWith("GET /api/v3/tasks?") }.all { "status=open" in it && "owner_id=7001" in it })
            // The completed task is gone from the rows shown.
            assertNotNull(screen.diagnostics(), standIn.await { screen.node(standIn.app.getString(R.string.tasks_filter_status))?.takeIf { screen.allTexts().none { "Call the bank" in it } } })
        }
    }

    @Test
    fun theSearchFindsTheTasksHoldingTheText() {
        standIn.signInWithOrganization()
        standIn.server.add("tasks", """{"task_id":"83","title":"Renew the lease","status":"open","status_formatted":"Open"}""")
        standIn.server.add("tasks", """{"task_id":"84","title":"Call the bank","status":"open","status_formatted":"Open"}""")
        launch().use { scenario ->
            val screen = ComposeScreen(standIn, scenario)
            assertNotNull(screen.node("Call the bank"))
            // The top bar's search icon (its right-most icon) opens the search; the keyboard's search key runs it.
            screen.clickIcon { icons -> icons.minOfOrNull { it.boundsInRoot.top }?.let { top -> icons.filter { it.boundsInRoot.top < top + 60f }.maxByOrNull { it.boundsInRoot.right } } }
            screen.type("", "lease")
            screen.pressImeAction()
            assertNotNull(screen.diagnostics(), standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/tasks?") && it.contains("search_text=lease") } })
            assertNotNull(screen.diagnostics(), screen.node("Renew the lease"))
            assertNull(screen.diagnostics(), screen.allTexts().firstOrNull { it.contains("Call the bank") })
            // The search's save of "lease" runs its edit on the main thread in the search's own scope, which back cancels; it lands while a user reads the results.
            val recent = com.zoho.finance.module.task.preferences.TaskPreferencesDataStore(standIn.app).preferences
            assertNotNull(screen.diagnostics(), standIn.await { kotlinx.coroutines.runBlocking { kotlinx.coroutines.withTimeoutOrNull(1000) { recent.first() } }?.takeIf { "lease" in it } })
            // Back on the list and into the search again: "lease" is under the recent searches, and a tap searches it again.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            assertNotNull(screen.diagnostics(), screen.node("Call the bank"))
            screen.clickIcon { icons -> icons.minOfOrNull { it.boundsInRoot.top }?.let { top -> icons.filter { it.boundsInRoot.top < top + 60f }.maxByOrNull { it.boundsInRoot.right } } }
            assertNotNull(screen.diagnostics(), screen.node(standIn.app.getString(R.string.list_recent_searches)))
            val searches = { standIn.server.requests.count { it.startsWith("GET /api/v3/tasks?") && it.contains("search_text=lease") } }
            val before = searches()
            screen.click("lease") { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf("lease") }
            assertNotNull(screen.diagnostics(), standIn.await { searches().takeIf { it > before } })
        }
    }

    @Test
    fun aNewTaskIsSavedOnTheServerWithItsContactPickedFromTheServersContacts() {
        standIn.signInWithOrganization()
        standIn.server.add("users", """{"user_id":"7001","name":"Cleo"}""")
        val contact = standIn.server.add("contacts", """{"contact_name":"Harbor Supplies"}""").get("contact_id").asString
        standIn.server.add("contacts", """{"contact_name":"Cedar Books"}""")
        launch(standIn.tasksFromHome()).use { scenario ->
            val screen = ComposeScreen(standIn, scenario)
            screen.click(standIn.app.getString(R.string.zb_new_task))
            screen.type(standIn.app.getString(R.string.tasks_sort_title), "Send the contract")
            screen.click(standIn.app.getString(R.string.zb_task_contact_placeholder))
            screen.type(standIn.app.getString(R.string.zohoinvoice_android_search_text), "harbor")
            assertNotNull(screen.diagnostics(), screen.node("Harbor Supplies"))
            assertNull(screen.allTexts().firstOrNull { it.contains("Cedar Books") })
            screen.click("Harbor Supplies")
            screen.click(standIn.app.getString(R.string.zb_task_assignee_placeholder))
            screen.click("Cleo")
            screen.click(standIn.app.getString(R.string.zb_task_save))
            val stored = standIn.await { standIn.server.records["tasks"]?.values?.firstOrNull() }!!
            assertEquals("Send the contract", stored.get("title").asString)
            assertEquals(contact, stored.get("contact_id").asString)
            assertEquals("7001", stored.get("owner_id").asString)
            // The new task's details, opened once it is saved, name its assignee and its contact.
            val assignedTo = standIn.app.getString(R.string.tasks_sort_assigned_to)
            val details = standIn.await { screen.node(standIn.app.getString(R.string.zb_task_change_status))?.let { screen.allTexts() }?.takeIf { standIn.app.getString(R.string.zb_task_save) !in it } }
            assertNotNull(screen.diagnostics(), details)
            assertEquals(details.toString(), "Cleo", details!![details.indexOf(assignedTo) + 1])
            assertEquals(details.toString(), "Harbor Supplies", details[details.indexOf(standIn.app.getString(R.string.zb_task_related_contact)) + 1])
        }
    }

    @Test
    fun aTasksProgressAndStatusAreSetFromItsDetails() {
        invoiceWithTask(""""task_id":"82","title":"File the return","status":"open","status_formatted":"Open","priority":"high",
            "comments":[{"comment_id":"5","comments":"Waiting for the bank statement","commented_by":"Ann"}]""")
        launch(openTask("File the return")).use { scenario ->
            val screen = ComposeScreen(standIn, scenario)
            assertNotNull(screen.node("File the return"))
            // Its header shows its priority.
            assertNotNull(screen.diagnostics(), screen.node("High " + standIn.app.getString(R.string.tasks_filter_priority)))
            // Its comments show under its details.
            assertNotNull(screen.diagnostics(), screen.node("Waiting for the bank statement"))
            // Its slider's thumb (under "0% Tasks completed") dragged along the track, once confirmed, sends the percentage it shows; the reloaded task's toast tells it.
            val dp = standIn.app.resources.displayMetrics.density
            val label = screen.node("0%")!!.boundsInRoot
            screen.drag(label.left + 10 * dp, label.bottom + 18 * dp, 100f)
            val shown = screen.allTexts().firstNotNullOfOrNull { Regex("(\\d+)%").matchEntire(it)?.groupValues?.get(1)?.toInt() }
            assertEquals(screen.diagnostics(), true, shown in 1..99)
            screen.click(standIn.app.getString(R.string.zb_task_proceed))
            assertEquals(screen.diagnostics(), shown, standIn.await { standIn.server.records["tasks"]!!["82"]!!.get("completion_percentage")?.asInt })
            assertNotNull(screen.diagnostics(), standIn.await { org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.takeIf { it.contains("updated") } })
            screen.click(standIn.app.getString(R.string.zb_task_change_status))
            screen.click(standIn.app.getString(R.string.tasks_completed))
            assertEquals("completed", standIn.await { standIn.server.records["tasks"]!!["82"]!!.get("status").asString.takeIf { it == "completed" } })
        }
    }

    @Test
    fun aTaskIsDeletedFromItsDetails() {
        invoiceWithTask(""""task_id":"86","title":"Sell the car","status":"open"""")
        launch(openTask("Sell the car")).use { scenario ->
            val screen = ComposeScreen(standIn, scenario)
            // Edited from its more options, the form holds the task; a new title saved there is the task's, and no task is added.
            screen.click(standIn.app.getString(R.string.zf_core_more_options))
            screen.click(standIn.app.getString(R.string.zb_task_edit))
            assertNotNull(screen.diagnostics(), screen.node("Sell the car") { it.config.getOrNull(SemanticsActions.SetText) != null })
            screen.type(standIn.app.getString(R.string.tasks_sort_title), "Sell the old car")
            screen.click(standIn.app.getString(R.string.zb_task_save))
            assertNotNull(screen.diagnostics(), standIn.await { standIn.server.records["tasks"]!!["86"]!!.get("title").asString.takeIf { it == "Sell the old car" } })
            assertEquals(1, standIn.server.records["tasks"]!!.size)
            // Cloned from its more options, the copy saved is a new task and the task stays.
            screen.click(standIn.app.getString(R.string.zf_core_more_options))
            screen.click(standIn.app.getString(R.string.zb_task_clone))
            assertNotNull(screen.diagnostics(), screen.node("Sell the old car") { it.config.getOrNull(SemanticsActions.SetText) != null })
            screen.type(standIn.app.getString(R.string.tasks_sort_title), "Sell the bike")
            screen.click(standIn.app.getString(R.string.zb_task_save))
            assertNotNull(screen.diagnostics(), standIn.await { standIn.server.records["tasks"]!!.values.firstOrNull { it.get("title")?.asString == "Sell the bike" } })
            assertEquals("Sell the old car", standIn.server.records["tasks"]!!["86"]!!.get("title").asString)
            // The copy's details show; deleted there, once confirmed, it is gone from the server.
            val copy = standIn.server.records["tasks"]!!.keys.first { it != "86" }
            assertNotNull(screen.diagnostics(), screen.node("Sell the bike") { it.config.getOrNull(SemanticsActions.SetText) == null })
            screen.click(standIn.app.getString(R.string.zf_core_more_options))
            screen.click(standIn.app.getString(R.string.zb_task_delete_button))
            // The confirmation's button bears the same label.
            screen.click(standIn.app.getString(R.string.zb_task_delete_button))
            assertNotNull(screen.diagnostics(), standIn.await { standIn.server.records["tasks"]?.takeIf { copy !in it && "86" in it } })
        }
    }

    @Test
    fun aCommentIsAddedFromATasksDetails() {
        invoiceWithTask(""""task_id":"85","title":"Pay the rent","status":"open",
            "comments":[{"comment_id":"6","comments":"Due on Friday","commented_by":"Ann"}]""")
        launch(openTask("Pay the rent")).use { scenario ->
            val screen = ComposeScreen(standIn, scenario)
            screen.click(standIn.app.getString(R.string.zb_task_view_all_comments))
            // A comment typed on two lines (Enter between them in the multi-line box) is sent as HTML, its line break as <br>.
            screen.type(standIn.app.getString(R.string.add_a_comment), "Paid\nby card")
            // The send button ends the comment box, at the sheet's foot.
            screen.clickIcon { icons -> icons.maxByOrNull { it.boundsInRoot.bottom } }
            val comments = standIn.await { standIn.server.records["tasks"]!!["85"]!!.getAsJsonArray("comments").takeIf { it.size() == 2 } }
            assertEquals(screen.diagnostics(), "Paid<br>by card", comments?.get(1)?.asJsonObject?.get("description")?.asString)
            // The task, reloaded, shows it among its comments.
            assertNotNull(screen.diagnostics(), screen.node("by card"))
            // A comment's more option in the sheet (below the task's own menu) deletes it, once confirmed.
            val more = standIn.app.getString(R.string.zf_core_more_options)
            val menuTop = screen.node(more)!!.boundsInRoot.top
            screen.click(more) { it.boundsInRoot.top > menuTop }
            screen.click(standIn.app.getString(R.string.delete))
            assertNotNull(screen.diagnostics(), standIn.await {
                standIn.server.records["tasks"]!!["85"]!!.getAsJsonArray("comments").takeIf { c -> c.none { it.asJsonObject.get("comment_id")?.asString == "6" } }
            })
        }
    }

    @Test
    fun anExpensesTaskMenuListsOnlyItsTasks() {
        standIn.signInWithOrganization("700", "Acme", "expense")
        // The app's service asks the sign-in SDK whether someone is signed in, as the app's sign-in leaves it.
        com.zoho.accounts.zohoaccounts.IAMOAuth2SDK.getInstance(standIn.app).p(null, object : com.zoho.accounts.zohoaccounts.IAMTokenCallback {
            override fun b(iamToken: com.zoho.accounts.zohoaccounts.IAMToken) {}
            override fun c(iamErrorCodes: com.zoho.accounts.zohoaccounts.IAMErrorCodes) {}
            override fun d() {}
        })
        val id = standIn.server.add("expenses", """{"account_name":"Travel","date":"2026-12-01","status":"unbilled","total":18.75,"total_formatted":"$18.75","line_items":[]}""").get("expense_id").asString
        // Tasks as the task form stores them for a document, and one of another document.
        standIn.server.add("tasks", """{"task_id":"91","title":"Get the taxi receipt","status":"open","related_entity_type":"expense","related_entity_id":"$id"}""")
        standIn.server.add("tasks", """{"task_id":"92","title":"Chase the invoice","status":"open","related_entity_type":"invoice","related_entity_id":"5"}""")
        val details = standIn.fromRow(R.id.nav_expenses, "Travel")
        assertEquals(id, details.getStringExtra("entity_id"))
        // Home's own requests to the app's service are not this screen's.
        while (shadowOf(standIn.app).nextStartedService != null) Unit
        val opened = ActivityScenario.launch<com.zoho.invoice.ui.ExpenseDetailsActivity>(details).use { scenario ->
            // The app's service loads the expense, as the system would run it.
            val load = standIn.await { shadowOf(standIn.app).nextStartedService }!!
            val service = Robolectric.buildService(com.zoho.invoice.service.ZInvoiceService::class.java, load).create().get()
            android.app.IntentService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java).apply { isAccessible = true }.invoke(service, load)
            val item = standIn.await {
                var shown: android.view.MenuItem? = null
                scenario.onActivity { shown = it.findViewById<androidx.appcompat.widget.Toolbar>(R.id.details_toolbar)?.menu?.findItem(R.id.view_tasks)?.takeIf { i -> i.isVisible } }
                shown
            }
            assertNotNull("the Tasks item shows", item)
            scenario.onActivity { it.findViewById<androidx.appcompat.widget.Toolbar>(R.id.details_toolbar).menu.performIdentifierAction(R.id.view_tasks, 0) }
            // The tasks sheet lists the expense's tasks only; a tap on one opens its details.
            val screen = ComposeScreen(standIn, scenario)
            assertNotNull(screen.diagnostics(), screen.node("Get the taxi receipt"))
            assertNull(screen.allTexts().firstOrNull { it.contains("Chase the invoice") })
            assertEquals(true, standIn.server.requests.any { it.startsWith("GET /api/v3/tasks?") && it.contains("entity_id=$id") })
            screen.click("Get the taxi receipt")
            standIn.started(TaskNavigationActivity::class.java)
        }
        assertEquals("91", opened?.getStringExtra("task_id"))
    }

    @Test
    fun anInvoicesTaskMenuOpensItsTasks() {
        invoiceWithTask(""""task_id":"95","title":"Send the reminder","status":"open"""")
        val intent = standIn.fromRow(R.id.nav_invoices, "INV-00005")
        var form: Intent? = null
        ActivityScenario.launch<com.zoho.invoice.modules.common.details.DetailsActivity>(intent).use { scenario ->
            var toolbar: androidx.appcompat.widget.Toolbar? = null
            standIn.await {
                scenario.onActivity { toolbar = it.supportFragmentManager.fragments.filterIsInstance<com.zoho.invoice.modules.transactions.common.details.DetailsFragment>().firstOrNull()?.binding?.toolbarContainer?.toolbar }
                toolbar?.menu?.findItem(R.id.view_tasks)?.takeIf { it.isVisible }
            }
            scenario.onActivity { toolbar!!.menu.performIdentifierAction(R.id.view_tasks, 0) }
            // The tasks sheet shows the invoice's task.
            val screen = ComposeScreen(standIn, scenario)
            assertNotNull(screen.diagnostics(), screen.node("Send the reminder"))
            // Its more-options icon (known by its description only) → change status → completed moves it on the server; the opening sheets' frames never let the looper idle.
            val more = screen.node(standIn.app.getString(R.string.zf_core_more_options)) { it.config.getOrNull(SemanticsActions.OnClick) != null }
            scenario.onActivity { more!!.config[SemanticsActions.OnClick].action!!.invoke() }
            for (label in listOf(R.string.zb_task_change_status, R.string.tasks_completed))
                step { tappable(standIn.app.getString(label)) }!!.config[SemanticsActions.OnClick].action!!.invoke()
            assertNotNull(step { standIn.server.records["tasks"]!!["95"]!!.get("status").asString.takeIf { it == "completed" } })
            // The sheet's list loads the tasks again: the row shows the task completed.
            val row = screen.node("Send the reminder") { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "completed" } == true }
            assertNotNull(screen.diagnostics(), row)
            // Its more options → delete, confirmed, removes it from the server (the reloaded rows show after a layout pass, as screen.node lays the screen out).
            val moreAgain = screen.node(standIn.app.getString(R.string.zf_core_more_options)) { it.config.getOrNull(SemanticsActions.OnClick) != null }
            assertNotNull(screen.diagnostics(), moreAgain)
            scenario.onActivity { moreAgain!!.config[SemanticsActions.OnClick].action!!.invoke() }
            for (label in listOf(R.string.zb_task_delete_button, R.string.zohoinvoice_android_common_delete))
                step { tappable(standIn.app.getString(label)) }!!.config[SemanticsActions.OnClick].action!!.invoke()
            assertNotNull(step { standIn.server.records["tasks"]!!.takeIf { "95" !in it } })
            // The sheet's add button (a bare + icon, right-most at the foot) opens the task form for the invoice.
            val add = step { windowNodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty()
                && it.config.getOrNull(SemanticsProperties.ContentDescription).isNullOrEmpty() }.maxByOrNull { it.boundsInRoot.bottom + it.boundsInRoot.right } }
            add!!.config[SemanticsActions.OnClick].action!!.invoke()
            form = step { generateSequence { shadowOf(standIn.app).nextStartedActivity }.firstOrNull { it.hasExtra("task_form_state") } }
        }
        // A task saved there is the invoice's; the invoice's id is no contact's.
        launch(form!!).use { scenario ->
            val screen = ComposeScreen(standIn, scenario)
            screen.type(standIn.app.getString(R.string.tasks_sort_title), "Call about the invoice")
            screen.click(standIn.app.getString(R.string.zb_task_save))
            val stored = standIn.await { standIn.server.records["tasks"]!!.values.firstOrNull { it.get("title")?.asString == "Call about the invoice" } }!!
            assertEquals("905", stored.get("related_entity_id")?.asString)
            assertNull(stored.get("contact_id")?.takeUnless { it.isJsonNull }?.asString)
        }
    }

    @Test
    fun aProjectsDetailsShowItAndItsTasksMenuOpensTheForm() {
        standIn.signInWithOrganization("700", "Acme", "customer", "project")
        com.zoho.accounts.zohoaccounts.IAMOAuth2SDK.getInstance(standIn.app).p(null, object : com.zoho.accounts.zohoaccounts.IAMTokenCallback {
            override fun b(iamToken: com.zoho.accounts.zohoaccounts.IAMToken) {}
            override fun c(iamErrorCodes: com.zoho.accounts.zohoaccounts.IAMErrorCodes) {}
            override fun d() {}
        })
        val customer = standIn.server.add("contacts", """{"contact_name":"Cedar Books"}""").get("contact_id").asString
        val project = standIn.server.add("projects", """{"project_name":"Shelving","customer_id":"$customer","customer_name":"Cedar Books","billing_type":"fixed_cost_for_project","rate":"500","total_hours":"02:00","un_billed_hours":"02:00","billed_hours":"00:00","status":"active","tasks":[{"task_id":"1","task_name":"Cut the boards"}],"users":[{"user_id":"7001","user_name":"Ann","user_role_formatted":"Admin"}]}""").get("project_id").asString
        // The project is reached as a user reaches it: the customer's details, their Transactions tab, Projects, the project's row.
        val customerDetails = standIn.fromRow(R.id.nav_customers, "Cedar Books")
        val details = ActivityScenario.launch<com.zoho.invoice.modules.common.details.DetailsActivity>(customerDetails).use { scenario ->
            val tabs = standIn.await { var found: com.google.android.material.tabs.TabLayout? = null; scenario.onActivity { a -> found = a.findViewById<com.google.android.material.tabs.TabLayout>(R.id.contact_details_tabs)?.takeIf { it.tabCount > 2 } }; found }!!
            scenario.onActivity { tabs.getTabAt(2)!!.view.performClick() }
            val row = standIn.await {
                var found: android.view.View? = null
                scenario.onActivity { a ->
                    val spinner = a.findViewById<android.widget.Spinner>(R.id.filter_spinner_transaction)
                    val projects = (0 until (spinner?.count ?: 0)).firstOrNull { spinner.getItemAtPosition(it) == a.getString(R.string.zohoinvoice_android_project_projectDetails_proj_name_label) }
                    if (projects != null && spinner.selectedItemPosition != projects) spinner.setSelection(projects)
                    val views = ArrayList<android.view.View>()
                    a.window.decorView.findViewsWithText(views, "Shelving", android.view.View.FIND_VIEWS_WITH_TEXT)
                    found = views.firstOrNull { it.isShown }?.let { generateSequence(it) { v -> (v.parent as? android.view.View)?.takeIf { v.parent !is androidx.recyclerview.widget.RecyclerView } }.last() }
                }
                found
            }!!
            scenario.onActivity { row.performClick() }
            standIn.nextStarted()!!
        }
        assertEquals(com.zoho.invoice.ui.ProjectDetailsActivity::class.java.name, details.component?.className)
        assertEquals(project, details.getStringExtra("entity_id"))
        var form: Intent? = null
        ActivityScenario.launch<com.zoho.invoice.ui.ProjectDetailsActivity>(details).use { scenario ->
            // The app's service runs the screen's request (entity) as the system would run it.
            fun serve(entity: Int) {
                val request = standIn.await { generateSequence { shadowOf(standIn.app).nextStartedService }.firstOrNull { it.getIntExtra("entity", -1) == entity } }!!
                val service = Robolectric.buildService(com.zoho.invoice.service.ZInvoiceService::class.java, request).create().get()
                android.app.IntentService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java).apply { isAccessible = true }.invoke(service, request)
            }
            serve(59)
            // The details show the project, its task and its user; an active project is offered Mark as Inactive (5), and the Tasks item (7) opens the task form for the project.
            assertNotNull(standIn.await { var shown: Boolean? = null; scenario.onActivity { a -> if (testing.texts(a.window.decorView).containsAll(listOf("Shelving", "Cut the boards", "Ann"))) shown = true }; shown })
            val menu = standIn.await { var shown: android.view.Menu? = null; scenario.onActivity { shown = it.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)?.menu?.takeIf { m -> m.findItem(7) != null } }; shown }!!
            assertEquals(standIn.app.getString(R.string.zb_common_markasinactive), menu.findItem(5).title.toString())
            scenario.onActivity { it.tapMenuItem(7) }
            form = standIn.await { generateSequence { shadowOf(standIn.app).nextStartedActivity }.firstOrNull { it.hasExtra("task_form_state") } }
            // Edit (0) opens the project's form filled from the server; a new name saved there is the project's, and the details show it.
            scenario.onActivity { it.tapMenuItem(0) }
            val edit = standIn.started(com.zoho.invoice.ui.CreateProjectActivity::class.java)!!
            ActivityScenario.launchActivityForResult<com.zoho.invoice.ui.CreateProjectActivity>(edit).use { editing ->
                val name = standIn.await { var shown: android.widget.EditText? = null; editing.onActivity { a -> shown = a.findViewById<android.widget.EditText>(R.id.proj_value).takeIf { it.text.toString() == "Shelving" } }; shown }
                assertNotNull(standIn.server.requests.toString(), name)
                editing.onActivity { a -> assertEquals("Cedar Books", a.binding!!.customerAutocomplete.input.text.toString()); name!!.setText("Shelving units"); a.tapMenuItem(0) }
                assertNotNull(standIn.await { standIn.server.records["projects"]!![project]!!.get("project_name").asString.takeIf { it == "Shelving units" } })
                val saved = standIn.await { runCatching { editing.result }.getOrNull() }!!
                scenario.onActivity { a -> shadowOf(a).receiveResult(edit, saved.resultCode, saved.resultData) }
            }
            assertNotNull(standIn.await { var shown: Boolean? = null; scenario.onActivity { a -> if ("Shelving units" in testing.texts(a.window.decorView)) shown = true }; shown })
            // Clone (4): the copy, under the name typed, is a new project, and its details open.
            scenario.onActivity { it.tapMenuItem(4) }
            val clone = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            clone.findViewById<android.widget.EditText>(R.id.name)!!.setText("Shelving copy")
            clone.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            serve(289)
            val copy = standIn.await { generateSequence { shadowOf(standIn.app).nextStartedActivity }.firstOrNull { it.hasExtra("project") } }
            assertNotNull("${standIn.server.requests} ${(org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.let { testing.texts(it.window!!.decorView) }}", copy)
            val copyId = (copy!!.getSerializableExtra("project") as com.zoho.invoice.model.projects.ProjectDetails).project_id
            assertEquals("Shelving copy", standIn.server.records["projects"]?.get(copyId)?.get("project_name")?.asString)
            assertEquals("Shelving units", standIn.server.records["projects"]?.get(project)?.get("project_name")?.asString)
        }
        // A task saved there is the project's, and its related contact is the project's customer.
        launch(form!!).use { scenario ->
            val screen = ComposeScreen(standIn, scenario)
            assertNotNull(screen.diagnostics(), screen.node("Cedar Books"))
            screen.type(standIn.app.getString(R.string.tasks_sort_title), "Measure the walls")
            screen.click(standIn.app.getString(R.string.zb_task_save))
            val stored = standIn.await { standIn.server.records["tasks"]?.values?.firstOrNull { it.get("title")?.asString == "Measure the walls" } }!!
            assertEquals(project, stored.get("related_entity_id")?.asString)
            assertEquals(customer, stored.get("contact_id")?.asString)
        }
    }
}
