package com.zoho.finance.module.custommodule

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import com.zoho.finance.module.custommodule.navigation.CustomModuleActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import testing.step
import testing.tappable
import testing.windowNodes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.ComposeScreen
import testing.StandInApp
import testing.signIn
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.zsm.R

/** A custom module opened from home's drawer lists its records from the server. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
class CustomModuleRecordsTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    /** The user's organization, with the module "Books" (cm_books) and two of its records. */
    private fun booksOfAcme() {
        standIn.app.getSharedPreferences("iam_local_account", android.content.Context.MODE_PRIVATE).edit().putString("zuid", "7001").commit()
        standIn.server.add("users", """{"user_id":"7001","zuid":"7001","name":"Cleo","email":"user@localhost","is_current_user":true}""")
        standIn.server.add("organizations", """{"organization_id":"10234","name":"Acme","currency_code":"USD","is_default_org":true,"org_action":"goto","custom_modules":[{"module_id":"9001","api_name":"cm_books","plural_name":"Books"}]}""")
        standIn.server.add("cm_books", """{"module_record_id":"41","record_name":"Dune","created_by":"Ann",
            "module_fields":[{"label":"Author","api_name":"cf_author","data_type":"string","is_mandatory":true,"value":"Frank Herbert","value_formatted":"Frank Herbert"}]}""")
        standIn.server.add("cm_books", """{"module_record_id":"42","record_name":"Emma","created_by":"Ben"}""")
    }

    /** The module as a user opens it: signed in at the start, home's drawer, its custom modules heading, then Books under it. */
    private fun openBooks() = ActivityScenario.launch<CustomModuleActivity>(ActivityScenario.launch<MainNavigationActivity>(standIn.signIn()).use { home ->
        var menu: androidx.appcompat.view.menu.MenuBuilder? = null
        home.onActivity { menu = it.mNavigationViewBinding.navigationView.menu as androidx.appcompat.view.menu.MenuBuilder }
        standIn.await { menu!!.findItem(R.id.nav_custom_modules)?.takeIf { it.isVisible } } ?: error("Home's drawer shows no custom modules")
        home.onActivity { menu!!.performIdentifierAction(R.id.nav_custom_modules, 0) }
        val books = (0 until menu!!.size()).map { menu!!.getItem(it) }.first { it.groupId == R.id.nav_custom_modules_menu_group && it.title == "Books" }
        home.onActivity { menu!!.performItemAction(books, 0) }
        standIn.nextStarted()!!
    })

    @Test
    fun theModuleListsItsRecordsFromTheServer() {
        booksOfAcme()
        openBooks().use { scenario ->
            val screen = ComposeScreen(standIn, scenario)
            assertNotNull(screen.diagnostics(), screen.node("Dune"))
            assertNotNull(screen.diagnostics(), screen.node("Emma"))
            // The module's name titles the list (TitleContent).
            assertNotNull(screen.diagnostics(), screen.node("Books"))
            // Its create button reads "New Record" (the button keeps its label out of the merged nodes); no text shown holds a format specifier.
            val texts = standIn.await {
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
                windowNodes(merged = false).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }.takeIf { "New Record" in it }
            }
            assertTrue(texts.toString(), texts != null && texts.none { Regex("%(\\d+\\$)?[sd]").containsMatchIn(it) })
            assertTrue(standIn.server.requests.any { it.startsWith("GET /api/v3/cm_books?") && it.contains("organization_id=10234") })
        }
    }

    @Test
    fun aTappedRecordShowsItsFields() {
        booksOfAcme()
        standIn.server.records["cm_books"]!!["41"]!!.getAsJsonArray("module_fields").add(com.google.gson.JsonParser.parseString(
            """{"label":"Publisher's phone","api_name":"cf_phone","data_type":"phone","value":"5550100","value_formatted":"5550100"}"""))
        openBooks().use { scenario ->
            val screen = ComposeScreen(standIn, scenario)
            screen.click("Dune")
            assertNotNull(screen.diagnostics(), screen.node("Frank Herbert"))
            // Its creator shows under its details (once the list, which shows it too, has gone).
            standIn.await { screen.allTexts().takeIf { "Emma" !in it } }
            assertNotNull(screen.diagnostics(), screen.node("Ann"))
            assertTrue(standIn.server.requests.any { it.startsWith("GET /api/v3/cm_books/41?") })
            // A tapped phone field opens the dialer on its number.
            screen.click("5550100")
            val dial = standIn.await { generateSequence { org.robolectric.Shadows.shadowOf(standIn.app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_DIAL } }
            assertEquals("tel:5550100", dial?.data.toString())
            // Deleted from its more options (Delete is an admin's), once confirmed, the record is gone from the server and from the list shown again.
            val more = screen.node(standIn.app.getString(com.zoho.zsm.R.string.zb_task_more)) { it.config.getOrNull(SemanticsActions.OnClick) != null }!!
            scenario.onActivity { more.config[SemanticsActions.OnClick].action!!.invoke() }
            step { tappable(standIn.app.getString(com.zoho.zsm.R.string.zb_cm_delete_button)) }!!.config[SemanticsActions.OnClick].action!!.invoke()
            fun shown() = windowNodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
            // The confirmation's own Delete, the last one shown.
            step { windowNodes().takeIf { standIn.app.getString(com.zoho.zsm.R.string.zb_cm_delete_message) in shown() }?.lastOrNull { n ->
                n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == standIn.app.getString(com.zoho.zsm.R.string.zb_cm_delete_button) } == true } }!!
                .config[SemanticsActions.OnClick].action!!.invoke()
            assertNotNull(step { standIn.server.requests.firstOrNull { it.startsWith("DELETE /api/v3/cm_books/41") } })
            assertNotNull("texts=" + shown(), step { shown().takeIf { "Emma" in it && "Dune" !in it } })
        }
    }

    @Test
    fun aRecordsCommentsOpenFromItsCommentsButtonWhereOneIsAdded() {
        booksOfAcme()
        standIn.server.records["cm_books"]!!["41"]!!.add("comments", com.google.gson.JsonParser.parseString(
            """[{"comment_id":"5","description":"First edition","commented_by":"Ann"}]"""))
        openBooks().use { scenario ->
            val screen = ComposeScreen(standIn, scenario)
            screen.click("Dune")
            // The top bar's comments button opens the record's comments and history.
            screen.click(standIn.app.getString(com.zoho.zsm.R.string.zf_cm_comments_and_history))
            assertNotNull(screen.diagnostics(), screen.node("First edition"))
            screen.type(standIn.app.getString(com.zoho.zsm.R.string.add_a_comment), "Signed copy")
            // The send button ends the comment box, at the sheet's foot.
            screen.clickIcon { icons -> icons.maxByOrNull { it.boundsInRoot.bottom } }
            val comments = standIn.await { standIn.server.records["cm_books"]!!["41"]!!.getAsJsonArray("comments").takeIf { it.size() == 2 } }
            assertEquals(screen.diagnostics(), "Signed copy", comments?.get(1)?.asJsonObject?.get("description")?.asString)
            // The record, reloaded, shows it among its comments.
            assertNotNull(screen.diagnostics(), screen.node("Signed copy"))
            // A comment's more option in the sheet deletes it, once confirmed.
            screen.click(standIn.app.getString(com.zoho.zsm.R.string.zf_core_more_options))
            screen.click(standIn.app.getString(com.zoho.zsm.R.string.delete))
            assertNotNull(screen.diagnostics(), standIn.await {
                standIn.server.records["cm_books"]!!["41"]!!.getAsJsonArray("comments").takeIf { c -> c.none { it.asJsonObject.get("comment_id")?.asString == "5" } }
            })
        }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aRecordsAttachmentIsShownOnItsDetailsAndRemoved() {
        booksOfAcme()
        standIn.server.records["cm_books"]!!["41"]!!.add("documents", com.google.gson.JsonParser.parseString("""[{"document_id":"77","file_name":"cover.pdf","file_size":1200}]"""))
        openBooks().use { scenario ->
            val screen = ComposeScreen(standIn, scenario)
            screen.click("Dune")
            // As drawn: the file's tile with its Remove and the add tile clear of the top bar's title and the first card (Date, Created By).
            standIn.await { screen.allTexts().takeIf { "Emma" !in it } }
            val tiles = listOf(screen.node(standIn.app.getString(com.zoho.zsm.R.string.zf_core_remove))!!, screen.node("+")!!).map { it.boundsInRoot }
            for (shown in listOf("Books", "Date", "Created By", "Ann")) assertTrue(screen.diagnostics(), tiles.none { it.overlaps(screen.node(shown)!!.boundsInRoot) })
            // The bottom bar's Edit draws its label in a colour that reads on the button's own (contrast 3:1 at least).
            val edit = screen.node(standIn.app.getString(com.zoho.zsm.R.string.zb_cm_edit)) { it.config.getOrNull(SemanticsActions.OnClick) != null }!!.boundsInRoot
            val drawn = android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888)
            scenario.onActivity { it.window.decorView.draw(android.graphics.Canvas(drawn)) }
            val pixels = (edit.left.toInt() + 4 until edit.right.toInt() - 4).flatMap { x -> (edit.top.toInt() + 4 until edit.bottom.toInt() - 4).map { y -> android.graphics.Color.luminance(drawn.getPixel(x, y)) } }
            val button = pixels.groupingBy { it }.eachCount().maxBy { it.value }.key
            assertTrue(pixels.count { (maxOf(it, button) + 0.05f) / (minOf(it, button) + 0.05f) >= 3 } > 10)
            screen.click(standIn.app.getString(com.zoho.zsm.R.string.zf_core_remove))
            screen.click(standIn.app.getString(com.zoho.zsm.R.string.zb_cm_delete_button))
            assertNotNull(screen.diagnostics(), standIn.await { standIn.server.requests.firstOrNull { it.startsWith("DELETE /api/v3/cm_books/41/documents/77") } })
            assertEquals(0, standIn.await { standIn.server.records["cm_books"]!!["41"]!!.getAsJsonArray("documents").size().takeIf { it == 0 } })
        }
    }

    @Test
    fun theListsNewRecordButtonOpensTheFormThatSavesARecordThenEditedOnItsDetails() {
        booksOfAcme()
        openBooks().use { scenario ->
            val screen = ComposeScreen(standIn, scenario)
            assertNotNull(screen.diagnostics(), screen.node("Dune"))
            // The "new record" button sits at the bottom (material3 keeps its label out of the semantics).
            screen.clickIcon { icons -> icons.maxByOrNull { it.boundsInRoot.bottom } }
            // The form has the module's fields (its edit page's); the mandatory Author left empty, save shows its error and sends nothing.
            val save = standIn.app.getString(com.zoho.zsm.R.string.zohoinvoice_android_common_save)
            // The form's title bar names it.
            assertNotNull(screen.diagnostics(), screen.node("New Books"))
            screen.click(save)
            assertNotNull(screen.diagnostics(), screen.node("Author cannot be empty."))
            assertTrue(standIn.server.requests.none { it.startsWith("POST /api/v3/cm_books") })
            screen.type("Author", "Jane Austen")
            screen.click(save)
            val record = standIn.await { standIn.server.records["cm_books"]!!.values.firstOrNull { it.get("cf_author")?.asString == "Jane Austen" } }
            assertNotNull(screen.diagnostics(), record)
            assertTrue(standIn.server.requests.any { it.startsWith("GET /api/v3/cm_books/editpage?") })
            // The saved record's details open, with its creator (the signed-in user); edited there, the server keeps the new value.
            assertNotNull(screen.diagnostics(), standIn.await { screen.allTexts().takeIf { "Dune" !in it } })
            assertNotNull(screen.diagnostics(), screen.node("Cleo"))
            screen.click(standIn.app.getString(com.zoho.zsm.R.string.zb_cm_edit))
            screen.type("Author", "J. Austen")
            screen.click(save)
            assertEquals(screen.diagnostics(), "J. Austen", standIn.await { record!!.get("cf_author")?.asString?.takeIf { it != "Jane Austen" } })
            assertEquals(3, standIn.server.records["cm_books"]!!.size)
        }
    }

    @Test
    fun aTableFieldsRowIsAddedAndEditedOnTheTablesRowForm() {
        booksOfAcme()
        standIn.server.records["cm_books"]!!["41"]!!.getAsJsonArray("module_fields").add(com.google.gson.JsonParser.parseString(
            """{"label":"Chapters","api_name":"cf_chapters","field_id":"3001","data_type":"table","table_fields":[{"label":"Chapter","api_name":"cf_chapter","data_type":"string"}]}"""))
        openBooks().use { scenario ->
            val screen = ComposeScreen(standIn, scenario)
            assertNotNull(screen.diagnostics(), screen.node("Dune"))
            screen.clickIcon { icons -> icons.maxByOrNull { it.boundsInRoot.bottom } }
            // The table's add-row button opens its row form, under the table's label, with the table's column.
            screen.click(standIn.app.getString(com.zoho.zsm.R.string.zf_core_add_new_row))
            assertNotNull(screen.diagnostics(), standIn.await { screen.node("Chapter")?.let { screen.allTexts() }?.takeIf { it.none { t -> "Author" in t } && "Chapters" in it && "Chapter" in it } })
            screen.type("Chapter", "Arrakis")
            screen.click(standIn.app.getString(com.zoho.zsm.R.string.zohoinvoice_android_common_save))
            // Saved, the record form's table shows the row.
            assertNotNull(screen.diagnostics(), standIn.await { screen.node("Arrakis")?.let { screen.allTexts() }?.takeIf { it.any { t -> "Author" in t } } })
            // The row's more options, Edit, open the row form on the row.
            val more = screen.node(standIn.app.getString(com.zoho.zsm.R.string.zf_core_more_options)) { it.config.getOrNull(SemanticsActions.OnClick) != null }!!
            scenario.onActivity { more.config[SemanticsActions.OnClick].action!!.invoke() }
            step { tappable(standIn.app.getString(com.zoho.zsm.R.string.zf_core_edit)) }!!.config[SemanticsActions.OnClick].action!!.invoke()
            assertNotNull(screen.diagnostics(), standIn.await { screen.node("Chapter")?.let { screen.allTexts() }?.takeIf { it.none { t -> "Author" in t } && "Chapters" in it && "Arrakis" in it } })
        }
    }

    @Test
    fun aDraftRecordIsSubmittedForApprovalFromItsDetails() {
        booksOfAcme()
        val dune = standIn.server.records["cm_books"]!!["41"]!!.apply { addProperty("status", "draft") }
        openBooks().use { scenario ->
            val screen = ComposeScreen(standIn, scenario)
            screen.click("Dune")
            val submit = standIn.app.getString(com.zoho.zsm.R.string.zb_cm_submit)
            screen.click(submit)
            // The confirmation dialog's own "Submit".
            screen.click(submit) { node -> generateSequence(node) { it.parent }.any { androidx.compose.ui.semantics.SemanticsProperties.IsDialog in it.config } }
            assertEquals(screen.diagnostics(), "pending_approval", standIn.await { dune.get("status").asString.takeIf { it != "draft" } })
            // Reloaded, the record waits for approval: its details offer to approve it.
            val approve = standIn.app.getString(com.zoho.zsm.R.string.zb_cm_approve)
            assertNotNull(screen.diagnostics(), screen.node(approve))
            // Approved there, once confirmed, the server holds it approved.
            screen.click(approve)
            screen.click(approve) { node -> generateSequence(node) { it.parent }.any { androidx.compose.ui.semantics.SemanticsProperties.IsDialog in it.config } }
            assertEquals(screen.diagnostics(), "approved", standIn.await { dune.get("status").asString.takeIf { it != "pending_approval" } })
        }
    }

    @Test
    fun aFileFieldsFileIsDeletedOnTheRecordFormAndSavedSo() {
        booksOfAcme()
        standIn.server.records["cm_books"]!!["41"]!!.getAsJsonArray("module_fields").add(com.google.gson.JsonParser.parseString(
            """{"label":"Cover","api_name":"cf_cover","data_type":"image","value":"88","value_formatted":"cover.png","document_id":"88","file_type":"png"}"""))
        openBooks().use { scenario ->
            val screen = ComposeScreen(standIn, scenario)
            screen.click("Dune")
            screen.click(standIn.app.getString(com.zoho.zsm.R.string.zb_cm_edit))
            assertNotNull(screen.diagnostics(), screen.node("Cover"))
            // The field's file is a tile, taller than wide; tapped, it opens in the preview, whose toolbar has back, delete and download.
            screen.clickIcon { icons -> icons.firstOrNull { it.size.height > it.size.width } }
            screen.clickIcon { icons -> icons.filter { it.size.width == it.size.height }.groupBy { it.boundsInRoot.top to it.size }.values.firstOrNull { it.size == 3 }?.sortedBy { it.boundsInRoot.left }?.get(1) }
            val asked = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
            assertNotNull(screen.diagnostics(), asked)
            asked.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            screen.click(standIn.app.getString(com.zoho.zsm.R.string.zb_cm_delete_button))
            screen.click(standIn.app.getString(com.zoho.zsm.R.string.zohoinvoice_android_common_save))
            assertEquals(screen.diagnostics(), "", standIn.await { standIn.server.records["cm_books"]!!["41"]!!.get("cf_cover")?.asString })
        }
    }

    @Test
    fun aRecordClonedFromItsDetailsIsSavedAsANewOneAndTheOriginalStays() {
        booksOfAcme()
        openBooks().use { scenario ->
            val screen = ComposeScreen(standIn, scenario)
            screen.click("Dune")
            // Its details (once the list, which shows it too, has gone); cloned from their more options (a sheet, whose frames never let the looper idle), the form saves a new record and the original stays.
            standIn.await { screen.allTexts().takeIf { "Emma" !in it } }
            assertNotNull(screen.diagnostics(), screen.node("Frank Herbert") { it.config.getOrNull(SemanticsActions.SetText) == null })
            val more = screen.node(standIn.app.getString(com.zoho.zsm.R.string.zb_task_more)) { it.config.getOrNull(SemanticsActions.OnClick) != null }!!
            scenario.onActivity { more.config[SemanticsActions.OnClick].action!!.invoke() }
            step { tappable(standIn.app.getString(com.zoho.zsm.R.string.zb_cm_clone)) }!!.config[SemanticsActions.OnClick].action!!.invoke()
            // The form's one field, Author.
            fun texts(n: androidx.compose.ui.semantics.SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
            // Its rows come with the record's answer; once the form has settled no frame lays them out under Robolectric, so each look lays the windows out first (as ComposeScreen.node does).
            val author = step { testing.windowRoots().forEach { it.measureAndLayoutForTest() }; windowNodes().takeIf { n -> n.any { "Author" in texts(it) } }?.firstOrNull { n -> n.config.getOrNull(SemanticsActions.SetText) != null } }
            assertNotNull("texts=" + windowNodes().flatMap(::texts) + " requests=" + standIn.server.requests, author)
            // It opens as a copy of the record: Author holds the record's value.
            val copied = step { windowNodes().firstOrNull { n -> n.config.getOrNull(SemanticsActions.SetText) != null && n.config.getOrNull(SemanticsProperties.EditableText)?.text == "Frank Herbert" } }
            assertNotNull("texts=" + windowNodes().flatMap(::texts), copied)
            copied!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Brian Herbert"))
            step { tappable(standIn.app.getString(com.zoho.zsm.R.string.zohoinvoice_android_common_save)) }!!.config[SemanticsActions.OnClick].action!!.invoke()
            assertNotNull(step { standIn.server.records["cm_books"]!!.values.firstOrNull { it.get("cf_author")?.asString == "Brian Herbert" } })
            assertEquals(3, standIn.server.records["cm_books"]!!.size)
            // The original is left as it was: no save reached it.
            assertTrue(standIn.server.requests.toString(), standIn.server.requests.none { !it.startsWith("GET ") && " /api/v3/cm_books/41" in it })
            assertEquals("Frank Herbert", standIn.server.records["cm_books"]!!["41"]!!.getAsJsonArray("module_fields")[0].asJsonObject.get("value").asString)
        }
    }

}
