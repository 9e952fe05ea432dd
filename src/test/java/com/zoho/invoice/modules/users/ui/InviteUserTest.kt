/*
 * Walks the settings Users screens under Robolectric with a paused main looper and the
 * DeviceFilter shadow. Each test signs in, gives the organization full_access and manage_users on
 * standIn's server, and reaches the users list from the settings home through fromSettings. From
 * that list, a create tap or a row tap starts CreateTransactionActivity with an
 * InviteUserFragment. Outcomes are read from the records the server then holds, and many asserts
 * use the request log as their failure message. The mobile sign-up test also restarts home twice
 * and follows the sync_primary_email_worker unique work through WorkManager.
 */
package com.zoho.invoice.modules.users.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import testing.DeviceFilter
import testing.StandInApp
import testing.fromSettings
import testing.homeIntent
import testing.organizationOnServer
import testing.type
import testing.texts
import testing.touch
import testing.onScreen
import testing.legible
import testing.scrollTo
import com.zoho.zsm.R

/**
 * Settings home -> Users -> invite: the person picked in the form is sent to the server and the users list shows them.
 * A user tapped in the list opens in the user form.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [DeviceFilter::class])
class InviteUserTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun anInvitedUserReachesTheServerAndTheUsersList() {
        standIn.signInWithOrganization()
        standIn.organizationOnServer("", "full_access", "manage_users")
        // Staff is the default role, which is why the sent user ends up with role_id 3 although no
        // role is picked.
        standIn.server.add("roles", """{"role_id":"3","role_name":"Staff","is_default":true}""")
        // A person the name field's search can offer: text is what gets picked, and email is what
        // fills the e-mail field.
        standIn.server.add("persons", """{"people_id":"88","text":"Dana Reyes","email":"dana@acme.test"}""")
        standIn.fromSettings { home, settings ->
            fun <T> onHome(get: (MainNavigationActivity) -> T?): T? = standIn.await { var found: T? = null; home.onActivity { found = get(it) }; found }
            touch(settings.binding!!.users)
            // The users list is the ListFragment whose entity argument is users and whose view
            // exists; any fragment without a view is passed over.
            val list = onHome { a -> a.supportFragmentManager.fragments.filterIsInstance<ListFragment>().firstOrNull { it.arguments?.getString("entity") == "users" && it.view != null } }!!
            // The create button is touched only once it is on the screen.
            touch(standIn.await { list.binding!!.fabCreate.takeIf(::onScreen) }!!)
            val invite = standIn.nextStarted()!!
            assertEquals(CreateTransactionActivity::class.java.name, invite.component?.className)

            // Launched for a result, so the form's result can be handed back to the home activity
            // once the form finishes.
            ActivityScenario.launchActivityForResult<CreateTransactionActivity>(invite).use { screen ->
                val form = standIn.await { var f: InviteUserFragment? = null; screen.onActivity { a -> f = a.supportFragmentManager.fragments.filterIsInstance<InviteUserFragment>().firstOrNull() }
                    // The form counts as ready only when its content layout is visible.
                    f?.takeIf { it.binding?.contentLayout?.visibility == View.VISIBLE } }!!
                // The form names its Name and E-mail fields above them (both to be filled: " *"), and the fields ask for a search.
                val details = form.getDetailsBinding()!!.root
                // filter(::onScreen) drops any label not on the screen, so a hidden label shortens
                // the list and fails the check.
                assertEquals(listOf("Name *", "Email address *"), listOf(R.id.name_text, R.id.email_address_text).map { details.findViewById<TextView>(it) }.filter(::onScreen).map { it.text.toString() })
                assertEquals(listOf("Type to search", "Type to search"), listOf(form.getNameView()!!, form.getEmailView()!!).filter(::onScreen).map { it.hint.toString() })
                // Below them, the Mobile and Role fields are named too (each label brought on the screen as a user scrolls to it).
                assertEquals(listOf("Mobile", "Role"), listOf(R.id.phone_text, R.id.user_role_text).map { details.findViewById<TextView>(it) }.filter { scrollTo(form.binding!!.contentLayout, it) }.map { it.text.toString() })
                // The person is picked in the name field; their details fill the form.
                standIn.type(form.getNameView()!!, "dana", pick = "Dana Reyes")
                // The picked person's e-mail must fill the e-mail field; await waits for non-empty
                // text.
                assertEquals("dana@acme.test", standIn.await { form.getEmailView()?.text?.toString()?.takeIf { it.isNotEmpty() } })
                // Menu item id 0 is the send action, and performIdentifierAction fires it as a tap
                // would.
                form.binding!!.toolbarLayout!!.toolbar.menu.performIdentifierAction(0, 0)
                // The new user is found by e-mail, since the server also holds the signed-in user.
                val sent = standIn.await { standIn.server.records["users"]?.values?.firstOrNull { it.get("email")?.asString == "dana@acme.test" } }
                assertNotNull("Send posts the user: " + standIn.server.requests, sent)
                assertEquals("Dana Reyes", sent!!.get("name").asString)
                assertEquals("dana@acme.test", sent.get("email").asString)
                assertEquals("3", sent.get("role_id").asString)
                // runCatching turns a failed read of the result into null, so await gets the
                // result only once it can be read.
                val result = standIn.await { runCatching { screen.result }.getOrNull() }!!
                // Hands the form's result to the home activity as though it came back from invite,
                // so the list gets the same result a real return would bring.
                home.onActivity { shadowOf(it).receiveResult(invite, result.resultCode, result.resultData) }
            }
            // Back on the list, every user the server holds shows in a row on the screen: name, e-mail, role and status, no line empty.
            val rows = list.binding!!.recyclerView
            // Collects the texts of shown TextViews depth-first; a hidden view hides its whole
            // subtree, and a view that is neither a TextView nor a ViewGroup adds nothing.
            fun shown(v: View): List<String> = if (!v.isShown) emptyList() else if (v is TextView) listOf(v.text.toString())
                else if (v is ViewGroup) (0 until v.childCount).flatMap { shown(v.getChildAt(it)) } else emptyList()
            // Takes no argument, unlike the imported onScreen: it keeps the rows whose bottom fits
            // inside the list's height and turns each row into its shown texts.
            fun onScreen() = (0 until rows.childCount).map(rows::getChildAt).filter { it.bottom <= rows.height }.map(::shown)
            // Ada Admin is the user the server already held, and Dana Reyes is the one just
            // invited.
            val held = listOf(listOf("Ada Admin", "ada@acme.test", "Admin", "Active"), listOf("Dana Reyes", "dana@acme.test", "Staff", "Invited"))
            // Rows are sorted by their first text, so their order on the screen does not matter.
            // takeIf waits until both rows show, and ?: onScreen() supplies the actual rows for
            // the failure message.
            assertEquals(held, standIn.await { onScreen().sortedBy { it.firstOrNull() }.takeIf { it.size == held.size } } ?: onScreen())
        }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aMobileSignUpAddsItsEmailBeforeInvitingWhichTheNextStartSyncs() {
        standIn.signInWithOrganization()
        // The JSON fragment added to the organization asks for an alternate primary e-mail, with
        // mobile_signup as the reason.
        standIn.organizationOnServer(""""require_alternate_primary_email":true,"alternate_primary_email_reason":"mobile_signup"""", "full_access", "manage_users")
        // Signed up by mobile: the user has no e-mail yet; the one added on the sign-in service is the account's.
        standIn.server.records["users"]!!.values.single().apply { remove("email"); addProperty("iam_contact_email", "ada@acme.test") }
        standIn.fromSettings { home, settings ->
            settings.binding!!.users.performClick()
            val list = standIn.await { var f: ListFragment? = null; home.onActivity { a -> f = a.supportFragmentManager.fragments.filterIsInstance<ListFragment>().firstOrNull { it.arguments?.getString("entity") == "users" && it.view != null } }; f }!!
            list.binding!!.fabCreate.performClick()
            ActivityScenario.launch<CreateTransactionActivity>(standIn.nextStarted()!!).use { screen ->
                // The invite form asks for the e-mail first; adding it tells the server (19), which keeps it as the user's.
                val dialog = standIn.await { var d: app.rendaro.callbacks.EmailUpdateDialogFragment? = null; screen.onActivity { a -> d = a.supportFragmentManager.fragments.filterIsInstance<InviteUserFragment>().firstOrNull()
                    ?.childFragmentManager?.findFragmentByTag("alternate_email_address_fragment") as? app.rendaro.callbacks.EmailUpdateDialogFragment }; d?.binding?.let { d } }!!
                // It heads with why the address is asked for, shown whole (every line in the view's height).
                fun whole(t: android.widget.TextView) = onScreen(t) && t.layout.height <= t.height - t.totalPaddingTop - t.totalPaddingBottom
                // whole requires the text to be on the screen and its full layout height to fit
                // inside the view minus padding, so a clipped line fails.
                assertTrue(whole(dialog.binding!!.warningText) && dialog.binding!!.warningText.text.toString() == standIn.app.getString(R.string.zb_add_email_address_to_invite_user))
                screen.onActivity { dialog.binding!!.actionButton.performClick() }
                // await waits until the server's user has an e-mail, which must then be the
                // account's address.
                assertEquals("ada@acme.test", standIn.await { currentUserEmail() })
                assertEquals(View.VISIBLE, dialog.binding?.successLayout?.visibility)
                // Done shows whole, labelled, its label readable.
                val done = standIn.await { dialog.binding!!.doneButton.takeIf { it.isEnabled } }!!
                assertTrue(done.text.toString() == standIn.app.getString(R.string.email_update_done) && whole(done) && legible(done))
            }
        }
        // The next start syncs it with the server (19, then users/me, 388) in the worker its flag asks for.
        val posted = standIn.server.requests.size
        standIn.homeIntent()
        val workManager = androidx.work.WorkManager.getInstance(standIn.app)
        // The flagged start must queue exactly one sync_primary_email_worker run, and that run
        // must end in SUCCEEDED rather than in any other finished state.
        assertEquals(androidx.work.WorkInfo.State.SUCCEEDED, standIn.await { workManager.getWorkInfosForUniqueWork("sync_primary_email_worker").get().singleOrNull()?.state?.takeIf { it.isFinished } })
        // (The start reads users/me too, in its own time.)
        val synced = standIn.server.requests.drop(posted).filter { "/users/me" in it }.dropWhile { it.startsWith("GET") }
        // Leading GETs of users/me are dropped as the start's own reads, so the first two requests
        // left must be the primaryemail POST and then a GET of users/me.
        assertEquals(listOf("POST /api/v3/users/me/primaryemail?organization_id=10234", "GET /api/v3/users/me?organization_id=10234&formatneeded=true"), synced.take(2))
        assertEquals("ada@acme.test", currentUserEmail())
        // The posted address has also cleared the organization's flag on the server.
        assertEquals(false, standIn.server.records["organizations"]!!.values.single().get("require_alternate_primary_email").asBoolean)
        // A later start, once the start's own background work has run, sends the synced address no more.
        val later = standIn.server.requests.size
        standIn.homeIntent()
        // A block launched on AsyncRunner counts the latch down. Waiting for it, for at most 20
        // seconds, gives the second start's background work time to get under way.
        val started = java.util.concurrent.CountDownLatch(1)
        com.zoho.finance.util.AsyncRunner.launch { started.countDown() }
        started.await(20, java.util.concurrent.TimeUnit.SECONDS)
        // all on an empty list is true, so this also passes if the later start queues no sync work
        // at all.
        standIn.await { workManager.getWorkInfosForUniqueWork("sync_primary_email_worker").get().all { it.state.isFinished }.takeIf { it } }
        // No request to the primaryemail path may follow the later start.
        assertEquals(emptyList<String>(), standIn.server.requests.drop(later).filter { "/primaryemail" in it })
    }

    /**
     * Null when the server holds no users collection or the user has no email; single() throws
     * unless exactly one user is held.
     */
    private fun currentUserEmail() = standIn.server.records["users"]?.values?.single()?.get("email")?.asString

    @Test
    fun aUsersRowOpensTheUser() {
        standIn.signInWithOrganization()
        standIn.organizationOnServer("", "full_access", "manage_users")
        // Admin is role 1 and Staff is role 3, and Dana starts as Admin.
        standIn.server.add("roles", """{"role_id":"1","role_name":"Admin"}""")
        standIn.server.add("roles", """{"role_id":"3","role_name":"Staff"}""")
        standIn.server.add("users", """{"name":"Dana Reyes","email":"dana@acme.test","status":"active","user_role":"admin","role_id":"1","is_super_admin":false}""")
        standIn.fromSettings { home, settings ->
            fun <T> onHome(get: (MainNavigationActivity) -> T?): T? = standIn.await { var found: T? = null; home.onActivity { found = get(it) }; found }
            val users = settings.binding!!.users
            // A user who may manage users sees the settings' Users row.
            assertEquals(View.VISIBLE, users.visibility)
            users.performClick()
            val list = onHome { a -> a.supportFragmentManager.fragments.filterIsInstance<ListFragment>().firstOrNull { it.arguments?.getString("entity") == "users" && it.view != null } }!!
            // The row is the list child whose texts include Dana Reyes, found once the list has
            // laid it out.
            val row = standIn.await { list.binding?.recyclerView?.let { r -> (0 until r.childCount).map(r::getChildAt).firstOrNull { v -> texts(v).any { "Dana Reyes" in it } } } }!!
            home.onActivity { row.performClick() }
            ActivityScenario.launch<CreateTransactionActivity>(standIn.nextStarted()!!).use { screen ->
                val form = standIn.await { var f: InviteUserFragment? = null; screen.onActivity { a -> f = a.supportFragmentManager.fragments.filterIsInstance<InviteUserFragment>().firstOrNull() }
                    f?.takeIf { it.binding?.contentLayout?.visibility == View.VISIBLE } }!!
                // The form must have loaded the tapped user rather than opening empty.
                assertEquals("Dana Reyes", form.mPresenter.user?.name)
                // Her role, Admin, shows picked; Staff picked and saved: the server keeps her, now Staff.
                val roles = standIn.await { form.getDetailsBinding()?.roleSpinner?.takeIf { it.adapter?.count == 2 } }!!
                // Position 0 being selected matches the Admin role she holds.
                assertEquals(0, roles.selectedItemPosition)
                // Position 1 is Staff. Choosing it and sending in one onActivity block keeps the
                // selection and the save in order on the main thread.
                screen.onActivity { roles.setSelection(1); form.binding!!.toolbarLayout!!.toolbar.menu.performIdentifierAction(0, 0) }
                // The saved user is found by role_id 3, which is Staff's id.
                val saved = standIn.await { standIn.server.records["users"]?.values?.firstOrNull { it.get("role_id")?.asString == "3" } }
                assertEquals(standIn.server.requests.toString(), "Dana Reyes", saved?.get("name")?.asString)
            }
        }
    }

    @Test
    fun anOpenedUserMarkedInactiveFromTheMenuIsInactiveOnTheServer() {
        standIn.signInWithOrganization()
        standIn.organizationOnServer("", "full_access", "manage_users")
        standIn.server.add("roles", """{"role_id":"1","role_name":"Admin"}""")
        standIn.server.add("users", """{"name":"Dana Reyes","email":"dana@acme.test","status":"active","user_role":"admin","role_id":"1","is_super_admin":false}""")
        standIn.fromSettings { home, settings ->
            settings.binding!!.users.performClick()
            val list = standIn.await { var f: ListFragment? = null; home.onActivity { a -> f = a.supportFragmentManager.fragments.filterIsInstance<ListFragment>().firstOrNull { it.arguments?.getString("entity") == "users" && it.view != null } }; f }!!
            val row = standIn.await { list.binding?.recyclerView?.let { r -> (0 until r.childCount).map(r::getChildAt).firstOrNull { v -> texts(v).any { "Dana Reyes" in it } } } }!!
            home.onActivity { row.performClick() }
            ActivityScenario.launch<CreateTransactionActivity>(standIn.nextStarted()!!).use { screen ->
                val form = standIn.await { var f: InviteUserFragment? = null; screen.onActivity { a -> f = a.supportFragmentManager.fragments.filterIsInstance<InviteUserFragment>().firstOrNull() }
                    f?.takeIf { it.binding?.contentLayout?.visibility == View.VISIBLE } }!!
                // Her menu's Mark as Inactive: the server keeps her inactive.
                assertEquals(standIn.app.getString(R.string.zb_common_markasinactive), form.binding!!.toolbarLayout!!.toolbar.menu.findItem(3)?.title?.toString())
                screen.onActivity { form.binding!!.toolbarLayout!!.toolbar.menu.performIdentifierAction(3, 0) }
                assertNotNull(standIn.server.requests.toString(), standIn.await { standIn.server.records["users"]?.values?.firstOrNull { it.get("name")?.asString == "Dana Reyes" && it.get("status")?.asString == "inactive" } })
            }
        }
    }
}
