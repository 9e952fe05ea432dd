/*
 * Opens the settings home on the main navigation activity for an organization set up on
 * standIn.server, then follows its rows into the screens they open. The tests cover the row list
 * and the activities it starts, privacy and security, the organisation profile in plain, French
 * and no-business-type forms, the tax preferences with their tax, tax group, default tax,
 * exemption and authority screens, and the rating screen. openSettings signs in, stores the
 * organization with its rights and hands the settings fragment to every test. Create and edit
 * forms run in their own CreateTransactionActivity scenarios. After a form finishes, the home
 * scenario is moved to CREATED and back to RESUMED before the list is checked for the change.
 */
package com.zoho.invoice.modules.settings.common

import android.content.Context
import android.view.View
import androidx.test.core.app.ActivityScenario
import app.base.fragments.TaxSettingsOverviewFragment
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.currency.kotlin.CurrencyActivity
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.modules.paymentgateways.ui.list.OnlinePaymentGatewayListActivity
import com.zoho.invoice.modules.settings.organizationProfile.OrganizationProfileFragment
import com.zoho.invoice.ui.preferences.GeneralPreferenceActivity
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.awaitFinished
import testing.fromSettings
import testing.organizationOnServer
import testing.shown
import testing.tapCreate
import testing.texts
import testing.sheetRow
import testing.inputLabels
import testing.unlabelledInputs

/** The settings home, opened from home's drawer Settings entry, and the screens its rows open. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SettingsHomeTest {
    /**
     * Built anew with each test instance.
     */
    private val standIn = StandInApp()

    /**
     * Closes the harness after every test.
     */
    @After
    fun stop() = standIn.close()

    /** The settings home of an organization whose user may update its profile and its settings, not manage its users ([fields]: the organization's, on the server). */
    private fun <T> openSettings(fields: String = "", vararg rights: String, block: (ActivityScenario<MainNavigationActivity>, SettingsFragment) -> T): T {
        standIn.signInWithOrganization()
        // Two rights are always granted and the caller's are appended. fields is JSON members
        // without their enclosing braces, as each caller passes them.
        standIn.organizationOnServer(fields, "update_org_profile", "full_access", *rights)
        // Returns whatever block returns; several tests return the intent a row started and launch
        // it afterwards.
        return standIn.fromSettings(block)
    }

    /** The list shows a row holding [text] (the server's row stored and bound). */
    private fun assertShows(list: ListFragment, text: String) =
        assertNotNull("the list shows $text: " + list.view?.let { texts(it) } + " " + standIn.server.requests, standIn.await { list.view?.let { v -> texts(v).firstOrNull { text in it } } })

    @Test
    fun settingsHomeShowsTheRowsTheUserMayOpen() {
        // The block's result, the intent the privacy row started, is launched as
        // PrivacySecurityActivity, and use closes it at the end.
        openSettings { scenario, settings ->
            val b = settings.binding!!
            // No voice-to-invoice card for a user who is no Indian English user: nothing fills it.
            assertEquals(View.GONE, b.voiceToInvoiceSettingsCard.visibility)
            assertEquals(View.VISIBLE, b.organizationProfile.visibility)
            assertEquals(View.VISIBLE, b.preferences.visibility)
            assertEquals(View.VISIBLE, b.currencies.visibility)
            // Users stays gone with only the rights openSettings grants by default.
            assertEquals(View.GONE, b.users.visibility)
            // Each click starts one activity, taken in order by nextStarted; a row that started
            // nothing gives null and fails.
            b.preferences.performClick()
            assertEquals(GeneralPreferenceActivity::class.java.name, standIn.nextStarted()?.component?.className)
            b.currencies.performClick()
            assertEquals(CurrencyActivity::class.java.name, standIn.nextStarted()?.component?.className)
            b.onlinePaymentGateways.performClick()
            assertEquals(OnlinePaymentGatewayListActivity::class.java.name, standIn.nextStarted()?.component?.className)
            b.privacySettings.performClick()
            // !! fails if the privacy row started nothing; otherwise the intent is the block's
            // result.
            standIn.nextStarted()!!
        }.let { privacy -> ActivityScenario.launch<PrivacySecurityActivity>(privacy) }.use { privacy ->
            // Privacy & security: crash reports, on until the user turns them off, stay off for the signed-in user.
            var zuid = ""
            privacy.onActivity { a ->
                zuid = a.mZUID
                // The switch starts checked.
                assertTrue(a.binding!!.crashReportSwitch.isChecked)
                a.binding!!.crashReportSwitch.performClick()
            }
            // The key is user_crash_report_permission followed by the user id, with a default of
            // true. Reading false therefore shows the click wrote the setting off.
            assertEquals(false, standIn.app.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getBoolean("user_crash_report_permission$zuid", true))
            // Its passcode row opens the app lock's passcode settings, marked as opened from there.
            privacy.onActivity { it.findViewById<View>(R.id.passcode_settings).performClick() }
            // The intent the passcode row started.
            val next = standIn.nextStarted()
            assertEquals(com.zoho.applock.PasscodeSettingsActivity::class.java.name, next?.component?.className)
            // getIntExtra returns 0 when the extra is absent, so a missing INTENT_STARTED_FROM
            // fails here.
            assertEquals(108, next!!.getIntExtra("INTENT_STARTED_FROM", 0))
            // Close account, confirmed: the account is closed at the sign-in service, the user is signed out and the app starts anew.
            val sdk = com.zoho.accounts.zohoaccounts.IAMOAuth2SDK.getInstance(standIn.app)
            // Checked first, so the false after the close is caused by the close itself.
            assertTrue(sdk.isUserSignedIn)
            privacy.onActivity { it.findViewById<View>(R.id.close_account).performClick() }
            // Waits for the confirm dialog and presses its positive button.
            standIn.await { org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog }!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            // The app restarts at the launcher's MainActivity.
            assertEquals(com.zoho.invoice.launcher.MainActivity::class.java.name, standIn.nextStarted()!!.component?.className)
            assertFalse(sdk.isUserSignedIn)
            // The stored zuid is removed from ServicePrefs.
            assertFalse(standIn.app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).contains("zuid"))
        }
    }

    @Test
    fun organisationProfileRowShowsTheServersProfileAndSavesItsEdit() {
        // The fields set what the pickers must show: state England with code ENG, language de,
        // separator "/" and date format dd/MM/yyyy. time_zone is checked later to survive the save
        // unchanged.
        openSettings(""""name":"Acme Traders","industry_type":"Retail","is_portal_enabled":true,"portal_name":"acmetraders","time_zone":"Europe/London","language_code":"de","field_separator":"/","date_format":"dd/MM/yyyy","address":{"country":"United Kingdom","state":"England","state_code":"ENG"}""") { scenario, settings ->
            listOf("ENG" to "England", "SCT" to "Scotland").forEach { (id, name) -> standIn.server.add("meta/states", """{"id":"$id","text":"$name","country":"United Kingdom"}""") }
            listOf("en" to "English", "de" to "German").forEach { (id, name) -> standIn.server.add("meta/languages", """{"id":"$id","text":"$name"}""") }
            standIn.server.add("meta/industries", """{"id":"retail","text":"Retail"}""")
            // Opened before the start's sync stored the organisation's country: its states come once the organisation answers.
            standIn.app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().remove("org_country").commit()
            settings.binding!!.organizationProfile.performClick()
            val profile = standIn.shown<OrganizationProfileFragment>(scenario)
            assertNotNull("the row opens the organisation profile in the pane", profile)
            // Waits until the name field is filled from the server's profile.
            val name = standIn.await { profile!!.binding?.basicDetails?.et?.text?.toString()?.takeIf { it.isNotEmpty() } }
            assertEquals("Acme Traders", name)
            // Each input the profile shows says what it is.
            assertEquals(emptyList<String>(), unlabelledInputs(profile!!.binding!!.root))
            // The profile is read with a GET for organization 10234, the id the PUT and stored
            // records below use.
            assertTrue(standIn.server.requests.toString(), standIn.server.requests.any { it.startsWith("GET /api/v3/organizations/10234") })
            val form = profile!!.binding!!
            // No blank line sits between the inputs: each text shown among them says something.
            fun <T : View> views(v: View, type: Class<T>): List<T> = if (type.isInstance(v)) listOf(type.cast(v)) else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), type) } }.orEmpty()
            // Top edge in window coordinates, index 1 of getLocationInWindow's x and y.
            fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
            fun blankLines(): List<String> {
                // Tops of the shown, laid-out edit texts, spinners and compound buttons. min() and
                // max() throw on an empty list, so the form must be laid out.
                val inputs = listOf(android.widget.EditText::class.java, android.widget.Spinner::class.java, android.widget.CompoundButton::class.java)
                    .flatMap { views(form.root, it) }.filter { it.isShown && it.height > 0 }.map(::top)
                // A blank line is a shown TextView with height whose top lies between the highest
                // and lowest input tops and that has neither text nor hint. EditText is a
                // TextView, so an empty field with no hint counts too. Each is named by its
                // resource entry name, or by its class name when the id has none.
                return views(form.root, android.widget.TextView::class.java).filter { it.isShown && it.height > 0 && top(it) in inputs.min()..inputs.max() && it.text.isBlank() && it.hint.isNullOrBlank() }
                    .map { runCatching { form.root.resources.getResourceEntryName(it.id) }.getOrDefault(it.javaClass.simpleName) }
            }
            // Awaited until empty; if it never empties, blankLines runs again so the failure lists
            // the names found.
            assertEquals(emptyList<String>(), standIn.await { blankLines().takeIf { it.isEmpty() } } ?: blankLines())
            // The edited name is checked on the server after the save.
            form.basicDetails.et.setText("Acme Traders Ltd")
            // The pickers the user sets are the ones the save reads: another state, fiscal year April - March.
            fun picker(prompt: Int) = standIn.await { views(form.root, android.widget.Spinner::class.java).firstOrNull { it.isShown && it.prompt == form.root.resources.getString(prompt) && it.count > 1 } }
            // Selects the first position whose item equals row; first() throws if no item matches.
            fun pick(prompt: Int, row: String) = picker(prompt)!!.let { p -> p.setSelection((0 until p.count).first { p.getItemAtPosition(it) == row }) }
            // The State picker shows the organisation's state; another picked there stands and is saved.
            assertEquals("England", standIn.await { picker(R.string.zsm_org_state)?.selectedItem?.takeIf { it == "England" } })
            // Expected on the server later as state Scotland with state_code SCT.
            pick(R.string.zsm_org_state, "Scotland")
            // Stored later as fiscal_year_start_month "april".
            pick(R.string.zsm_org_fiscal_year, "April - March")
            // The date separator, date format and language pickers offer the server's and show the organisation's.
            fun dateFormat(pattern: String) = "$pattern [ " + java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern(pattern, java.util.Locale.ENGLISH)) + " ]"
            // The profile's separator "/", its dd/MM/yyyy label, and German, which is the meta
            // text for language de.
            val organisations = listOf("/", dateFormat("dd/MM/yyyy"), "German")
            fun shown() = listOf(R.string.org_date_separator, R.string.org_date_format, R.string.zsm_org_language).map { picker(it)?.selectedItem }
            // Awaited until all three match; otherwise shown() is read once more so the failure
            // prints what is selected.
            assertEquals(organisations, standIn.await { shown().takeIf { it == organisations } } ?: shown())
            // Picking the yyyy/MM/dd label is expected to store date_format as yyyy/MM/dd.
            pick(R.string.org_date_format, dateFormat("yyyy/MM/dd"))
            // The company ID's label is picked from those its field offers, and its value typed.
            fun field(hint: Int) = standIn.await { views(form.root, android.widget.EditText::class.java).firstOrNull { it.isShown && it.hint == form.root.resources.getString(hint) } }
            // as? gives null unless the field is an AutoCompleteTextView, and the next line fails
            // in that case.
            val label = field(R.string.org_company_id_label) as? android.widget.AutoCompleteTextView
            assertNotNull("the company ID's label is a field offering labels", label)
            // The labels the adapter offers, in its order.
            val offered = (0 until label!!.adapter.count).map { label.adapter.getItem(it) }
            assertEquals(listOf("Registration No:", "Business No:", "Company ID:"), offered)
            label.setText("Registration No:")
            field(R.string.org_company_id)!!.setText("09876543")
            // Menu item id 0 is invoked as Save; the PUT awaited next confirms it ran.
            form.toolbarLayout.toolbar.menu.performIdentifierAction(0, 0)
            val saved = standIn.await { standIn.server.requests.firstOrNull { it.startsWith("PUT /api/v3/organizations/10234") } }
            // On failure the message adds the request log and the latest toast.
            assertNotNull("Save sends the profile: " + standIn.server.requests + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), saved)
            // Waits until the stored organization carries the edited name.
            val stored = standIn.await { standIn.server.records["organizations"]?.get("10234")?.takeIf { it.get("name")?.asString == "Acme Traders Ltd" } }
            assertNotNull("the server keeps the edited name", stored)
            // time_zone was not edited and must come back unchanged.
            assertEquals("Europe/London", stored!!.get("time_zone")?.asString)
            val address = stored.getAsJsonObject("address")
            assertEquals(listOf("United Kingdom", "Scotland", "SCT", "april"), listOf(address.get("country")?.asString, address.get("state")?.asString, address.get("state_code")?.asString, stored.get("fiscal_year_start_month")?.asString))
            // It keeps the separator and the language as they were, and stores the date format and the company ID picked.
            assertEquals(listOf("/", "de", "yyyy/MM/dd", "Registration No:", "09876543"),
                listOf("field_separator", "language_code", "date_format", "company_id_label", "company_id_value").map { stored.get(it)?.takeUnless { v -> v.isJsonNull }?.asString })
            // Each value shows in one input.
            val labels = inputLabels(form.root).map { it.second }
            // distinct equals the list only when no label repeats; the message prints the labels.
            assertEquals(labels.toString(), labels.distinct(), labels)
            // Change logo: the file picked is uploaded as the organisation's logo, and the profile shows it.
            assertNotNull("the save's answer shown", standIn.await { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() })
            // A file written to the cache dir is handed back as the picked logo.
            val picked = java.io.File(standIn.app.cacheDir, "acme-logo.png").apply { writeText("acme logo") }
            var home: MainNavigationActivity? = null
            // The home activity is kept so its shadow can give the intents it started for a
            // result.
            scenario.onActivity { home = it }
            form.logoDetails.changeLogoButton.performClick()
            // The Change logo click starts an activity for a result; its intent is read from the
            // shadow.
            val picker = org.robolectric.Shadows.shadowOf(home).nextStartedActivityForResult.intent
            assertEquals(android.content.Intent.ACTION_GET_CONTENT, picker.action)
            // Delivers RESULT_OK with the file's Uri as the picker's answer.
            org.robolectric.Shadows.shadowOf(home).receiveResult(picker, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(picked)))
            // Waits until the stored record marks the logo uploaded.
            val withLogo = standIn.await { standIn.server.records["organizations"]?.get("10234")?.takeIf { it.get("is_logo_uploaded")?.asBoolean == true } }
            assertNotNull("the logo is uploaded: " + standIn.server.requests + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), withLogo)
            assertTrue(standIn.server.requests.any { it.startsWith("POST /api/v3/settings/logo/invoice?organization_id=10234") })
            // The stored file name comes from the picked file.
            assertEquals("acme-logo.png", withLogo!!.get("logo_file_name")?.asString)
            // The content shows and the progress bar is gone, so the profile left its waiting
            // state after the upload.
            assertNotNull("the profile shows again once the logo is in", standIn.await { form.contentLayout.takeIf { it.visibility == View.VISIBLE && form.progressLayout.progressBar.visibility == View.GONE } })
        }
    }

    @Test
    fun organisationProfileOfAFrenchOrganisationSavesTheRegistrationTypePicked() {
        // A French organisation, whose edition an earlier start stored: the start asks for its compliance meta, a registration with its types.
        standIn.app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putString("org_version", "france").commit()
        // Two registration types: code 1 is SIREN and code 2 is SIRET. The profile's
        // registration_type 1 therefore shows as SIREN.
        val types = """[{"code":1,"name":"siren","display_name":"SIREN"},{"code":2,"name":"siret","display_name":"SIRET"}]"""
        // The profile holds registration number and type 1, plus compliance meta naming the
        // registration fields and their supported types.
        openSettings(""""name":"Acme SARL","edition":"france","is_portal_enabled":true,"portal_name":"acmesarl","time_zone":"Europe/Paris","address":{"country":"France"},"registration_details":{"registration_number":"73282932000074","registration_type":1},""" +
            """"org_compliance_meta":{"registration_details":[{"is_editable":true,"fields":{"value":{"node_name":"registration_number","display_name":"Registration number"},"type":{"node_name":"registration_type","display_name":"Registration type","supported_types":$types}}}]}""") { scenario, settings ->
            settings.binding!!.organizationProfile.performClick()
            // Waits for a profile whose name field is filled.
            val form = standIn.shown<OrganizationProfileFragment>(scenario) { it.binding?.basicDetails?.et?.text?.isNotEmpty() == true }!!.binding!!
            // The type row is the shown selection_text TextView inside the compliance registration
            // section.
            val type = standIn.await { testing.find(form.complianceRegistration.root, android.widget.TextView::class.java) { it.id == R.id.selection_text && it.isShown } }!!
            assertEquals("SIREN", type.text.toString())
            // The type picker, touched, lists the types; SIRET touched there shows in the row and is sent with the save.
            // The section ends a long page (more than one scrollTo's drags over its rows).
            assertTrue(testing.scrollTo(form.g, type) || testing.scrollTo(form.g, type)); testing.touch(type)
            val siret = standIn.sheetRow(scenario, "SIRET")
            // The test fails here if the sheet has no SIRET row.
            assertNotNull("the sheet lists the types", siret); testing.touch(siret!!)
            // Awaited until it reads SIRET; the fallback read gives the current text for the
            // failure.
            assertEquals("SIRET", standIn.await { type.text.toString().takeIf { it == "SIRET" } } ?: type.text.toString())
            form.toolbarLayout.toolbar.menu.performIdentifierAction(0, 0)
            // The stored registration_details as JSON text, taken once it holds "2" in quotes.
            val stored = standIn.await { standIn.server.records["organizations"]?.get("10234")?.get("registration_details")?.toString()?.takeIf { "\"2\"" in it } }
            // The number is kept and the type is saved as the string "2", SIRET's code.
            assertEquals(standIn.server.requests.toString(), """{"registration_number":"73282932000074","registration_type":"2"}""", stored)
        }
    }

    @Test
    fun organisationProfileWithNoBusinessTypesOpensTheBusinessTypeSheetEmpty() {
        // The server's profile offers no business types: the business type button, touched, opens its sheet with none listed.
        openSettings(""""name":"Acme Traders","address":{"country":"United Kingdom"}""") { scenario, settings ->
            settings.binding!!.organizationProfile.performClick()
            // Waits for a profile whose name field is filled.
            val profile = standIn.shown<OrganizationProfileFragment>(scenario) { it.binding?.basicDetails?.et?.text?.isNotEmpty() == true }!!
            val button = profile.binding!!.portalDetails.uploadButton
            // The button sits low on a long page (more than one scrollTo's drags over its rows).
            assertTrue(testing.scrollTo(profile.binding!!.g, button) || testing.scrollTo(profile.binding!!.g, button)); testing.touch(button)
            // Finds a CommonSpinnerBottomSheetHandler among the activity's fragments whose binding
            // is set.
            val sheet = standIn.await { var found: com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheetHandler? = null
                scenario.onActivity { found = it.supportFragmentManager.fragments.filterIsInstance<com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheetHandler>().firstOrNull { s -> s.binding != null } }; found }
            assertNotNull("the business type sheet opens", sheet)
            assertEquals("Organization business type", sheet!!.binding!!.titleText.text.toString())
            // The empty view shows and the list's adapter holds 0 items.
            assertEquals(listOf(View.VISIBLE, 0), listOf(sheet.binding!!.emptyView.visibility, sheet.binding!!.recyclerView.adapter?.itemCount))
            // The profile's binding is still set after the sheet opens.
            assertNotNull("the profile still shows", profile.binding)
        }
    }

    @Test
    fun taxesRowOpensTheTaxPreferencesAndTheirTaxRates() {
        // server.add returns the stored record; its tax_id is kept for the tax group check.
        val vat = standIn.server.add("settings/taxes", """{"tax_name":"Standard VAT","tax_percentage":20,"tax_type":"tax"}""").get("tax_id").asString
        val county = standIn.server.add("settings/taxes", """{"tax_name":"County","tax_percentage":2,"tax_type":"tax"}""").get("tax_id").asString
        openSettings { scenario, settings ->
            settings.binding!!.taxes.performClick()
            val taxPreferences = standIn.shown<TaxSettingsOverviewFragment>(scenario)
            assertNotNull("the taxes row opens the tax preferences", taxPreferences)
            taxPreferences!!.binding!!.valueFive.performClick()
            // The tax list is told apart from other lists by its entity argument "tax".
            val list = standIn.shown<ListFragment>(scenario) { it.arguments?.getString("entity") == "tax" }
            assertNotNull("the tax rates row opens the list of taxes", list)
            assertShows(list!!, "Standard VAT")
            // takeIf turns false into null so the wait goes on; == true passes only once a GET of
            // the taxes has been made.
            assertTrue(standIn.server.requests.toString(), standIn.await { standIn.server.requests.any { it.startsWith("GET /api/v3/settings/taxes") }.takeIf { it } } == true)
            // A tax made from the list's new (its create menu's "new tax") shows in the list on return.
            list.tapCreate(R.string.new_tax)
            ActivityScenario.launch<CreateTransactionActivity>(standIn.nextStarted()!!).use { form ->
                standIn.await { var ready: Boolean? = null; form.onActivity { a -> if (a.findViewById<android.widget.EditText>(R.id.tax_name_value) != null) ready = true }; ready }
                form.onActivity { a ->
                    a.findViewById<android.widget.EditText>(R.id.tax_name_value).setText("Reduced VAT")
                    a.findViewById<android.widget.EditText>(R.id.tax_percentage_value).setText("5")
                }
                standIn.await { var saved: Boolean? = null; form.onActivity { a ->
                    val menu = a.supportFragmentManager.fragments.filterIsInstance<app.tax.settings.CreateTaxFragment>().first().binding!!.toolbar.toolbar.menu
                    // saved stays null until the menu has item 0, which is then invoked.
                    if (menu.findItem(0) != null) saved = menu.performIdentifierAction(0, 0)
                }; saved }
                val reduced = standIn.await { standIn.server.records["settings/taxes"]?.values?.firstOrNull { it.get("tax_name")?.asString == "Reduced VAT" } }
                assertNotNull(standIn.server.requests.toString(), reduced)
                // The typed 5 is stored as 5.0 and compared with zero tolerance.
                assertEquals(5.0, reduced!!.get("tax_percentage").asDouble, 0.0)
                // Waits for the form to finish before use closes it.
                form.awaitFinished(standIn)
            }
            // Moving the home to CREATED pauses and stops it; RESUMED then starts and resumes it,
            // and the list is expected to show the new tax after that.
            scenario.moveToState(androidx.lifecycle.Lifecycle.State.CREATED)
            scenario.moveToState(androidx.lifecycle.Lifecycle.State.RESUMED)
            assertShows(list, "Reduced VAT")
            // Its row opens it for edit; the form's Delete takes it from the server and from the list.
            standIn.await { list.binding?.recyclerView?.let { r -> (0 until r.childCount).map(r::getChildAt).firstOrNull { v -> texts(v).any { "Reduced VAT" in it } } } }!!.performClick()
            ActivityScenario.launch<CreateTransactionActivity>(standIn.nextStarted()!!).use { form ->
                standIn.await { var ready: Boolean? = null; form.onActivity { a -> if (a.findViewById<android.widget.EditText>(R.id.tax_name_value)?.text?.toString() == "Reduced VAT") ready = true }; ready }
                standIn.await { var asked: Boolean? = null; form.onActivity { a ->
                    val menu = a.supportFragmentManager.fragments.filterIsInstance<app.tax.settings.CreateTaxFragment>().first().binding!!.toolbar.toolbar.menu
                    // Item 1 is invoked once it exists; a confirm dialog follows.
                    if (menu.findItem(1) != null) asked = menu.performIdentifierAction(1, 0)
                }; asked }
                standIn.await { org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog }!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
                // takeIf keeps the wait going until no stored tax has that name.
                assertNotNull(standIn.server.requests.toString(), standIn.await { standIn.server.records["settings/taxes"]?.values?.none { it.get("tax_name")?.asString == "Reduced VAT" }?.takeIf { it } })
                form.awaitFinished(standIn)
            }
            scenario.moveToState(androidx.lifecycle.Lifecycle.State.CREATED)
            scenario.moveToState(androidx.lifecycle.Lifecycle.State.RESUMED)
            // Standard VAT must still show, so an empty list cannot pass.
            assertNotNull("the deleted tax leaves the list", standIn.await { list.view?.let { texts(it) }?.takeIf { t -> t.any { "Standard VAT" in it } && t.none { "Reduced VAT" in it } } })
            // A tax group made from the list's "new tax group" groups the checked taxes on the server and shows in the list.
            fun resume() { scenario.moveToState(androidx.lifecycle.Lifecycle.State.CREATED); scenario.moveToState(androidx.lifecycle.Lifecycle.State.RESUMED) }
            list.tapCreate(R.string.new_tax_group)
            ActivityScenario.launch<CreateTransactionActivity>(standIn.nextStarted()!!).use { form ->
                val group = standIn.shown<app.taxgroup.CreateTaxGroupFragment>(form) { (it.binding?.taxGroupDetails?.associatedTaxes?.childCount ?: 0) == 2 }!!
                form.onActivity {
                    val details = group.binding!!.taxGroupDetails
                    details.taxGroupNameValue.setText("Local Sales Tax")
                    // Checkboxes are found by ids 0 and 1.
                    details.associatedTaxes.findViewById<android.widget.CheckBox>(0).isChecked = true
                    details.associatedTaxes.findViewById<android.widget.CheckBox>(1).isChecked = true
                    group.binding!!.toolbarLabel.toolbar!!.menu.performIdentifierAction(0, 0)
                }
                val stored = standIn.await { standIn.server.records["settings/taxgroups"]?.values?.firstOrNull() }!!
                assertEquals("Local Sales Tax", stored.get("tax_group_name").asString)
                // taxes is one comma-joined string of both ids, VAT first and County second.
                assertEquals("$vat,$county", stored.get("taxes").asString)
                form.awaitFinished(standIn)
            }
            resume()
            // Null until a bound row whose texts contain name exists.
            fun row(name: String) = standIn.await { list.binding?.recyclerView?.let { r -> (0 until r.childCount).map(r::getChildAt).firstOrNull { v -> texts(v).any { name in it } } } }
            assertNotNull("the list shows the group: ${standIn.server.requests}", row("Local Sales Tax"))
            // Its row opens it for edit, filled.
            fun openGroup(name: String, act: (app.taxgroup.CreateTaxGroupFragment, ActivityScenario<CreateTransactionActivity>) -> Unit) {
                row(name)!!.performClick()
                ActivityScenario.launch<CreateTransactionActivity>(standIn.nextStarted()).use { form ->
                    val group = standIn.shown<app.taxgroup.CreateTaxGroupFragment>(form) { it.binding?.taxGroupDetails?.taxGroupNameValue?.text?.toString() == name }
                    assertNotNull("the row opens the group's form", group)
                    act(group!!, form)
                    form.awaitFinished(standIn)
                }
                resume()
            }
            // Renamed and saved (the warning's Apply): the server keeps the new name and the list shows it.
            openGroup("Local Sales Tax") { group, form ->
                form.onActivity {
                    val boxes = group.binding!!.taxGroupDetails.associatedTaxes
                    assertTrue("the group's taxes are checked", boxes.findViewById<android.widget.CheckBox>(0).isChecked && boxes.findViewById<android.widget.CheckBox>(1).isChecked)
                    // A checkbox with id 2 would mean the form offers the existing group; the test
                    // fails if one exists.
                    boxes.findViewById<android.widget.CheckBox>(2)?.let { assertTrue("a group offers no group", false) }
                    group.binding!!.taxGroupDetails.taxGroupNameValue.setText("County Sales Tax")
                    group.binding!!.toolbarLabel.toolbar!!.menu.performIdentifierAction(0, 0)
                }
                // takeIf isShowing passes over a dialog already dismissed; the showing one's
                // positive button applies the rename.
                standIn.await { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.takeIf { it.isShowing } }!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
                assertNotNull(standIn.server.requests.toString(), standIn.await { standIn.server.records["settings/taxgroups"]?.values?.firstOrNull { it.get("tax_group_name").asString == "County Sales Tax" } })
            }
            // The new name must show and the old one must be gone.
            assertNotNull("the list shows the new name", standIn.await { list.view?.let { texts(it) }?.takeIf { t -> t.any { "County Sales Tax" in it } && t.none { "Local Sales Tax" in it } } })
            // Its Delete, confirmed, takes it from the server and from the list.
            openGroup("County Sales Tax") { group, form ->
                form.onActivity { group.binding!!.toolbarLabel.toolbar!!.menu.performIdentifierAction(1, 0) }
                // Confirms the delete through the showing dialog.
                standIn.await { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.takeIf { it.isShowing } }!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
                // Waits until no tax group is stored.
                assertNotNull(standIn.server.requests.toString(), standIn.await { standIn.server.records["settings/taxgroups"]?.isEmpty()?.takeIf { it } })
            }
            // The County tax row must remain while no text contains "County Sales Tax".
            assertNotNull("the deleted group leaves the list", standIn.await { list.view?.let { texts(it) }?.takeIf { t -> t.any { "County" in it } && t.none { "County Sales Tax" in it } } })
        }
    }

    @Test
    fun defaultTaxPreferenceRowSavesTheItemsDefaultTaxes() {
        // Two taxes, t1 intra and t2 inter, both at 18 percent.
        standIn.server.add("settings/taxes", """{"tax_id":"t1","tax_name":"CGST+SGST","tax_percentage":18,"tax_specification":"intra"}""")
        standIn.server.add("settings/taxes", """{"tax_id":"t2","tax_name":"IGST","tax_percentage":18,"tax_specification":"inter"}""")
        // An Indian organization, whose user may access its taxes.
        openSettings(""""edition":"india"""", "tax") { scenario, settings ->
            settings.binding!!.taxes.performClick()
            standIn.shown<TaxSettingsOverviewFragment>(scenario)!!.binding!!.valueOne.performClick()
            val form = standIn.shown<app.belrera.DefaultBelreRaFragment>(scenario)
            assertNotNull("the row opens the items' default taxes", form)
            val details = form!!.binding!!.details
            // Taken only when both pickers hold two rows, the server's two taxes.
            assertNotNull("the server's taxes fill the pickers", standIn.await { details.secondSpinner.adapter?.takeIf { it.count == 2 && details.firstSpinner.adapter?.count == 2 } })
            // Position 1 is selected in each picker. The saved list must then pair t1 with intra
            // and t2 with inter.
            details.secondSpinner.setSelection(1); details.firstSpinner.setSelection(1)
            form.binding!!.toolbarBinding.toolbar.menu.performIdentifierAction(0, 0)
            // The default_taxes field of the stored record, as JSON text.
            val stored = standIn.await { standIn.server.records["settings/defaulttaxes"]?.get("")?.get("default_taxes")?.toString() }
            assertEquals("""[{"tax_id":"t1","tax_specification":"intra"},{"tax_id":"t2","tax_specification":"inter"}]""", stored)
        }
    }

    @Test
    fun aTaxExemptionMadeFromItsListShowsInTheList() {
        // One exemption, EXPORT, is already on the server; it must still show at the end.
        standIn.server.add("settings/taxexemptions", """{"tax_exemption_code":"EXPORT","description":"Exports","type":"customer"}""")
        openSettings { scenario, settings ->
            settings.binding!!.taxes.performClick()
            standIn.shown<TaxSettingsOverviewFragment>(scenario)!!.binding!!.valueFour.performClick()
            // Told apart by its entity argument "tax_exemption".
            val list = standIn.shown<ListFragment>(scenario) { it.arguments?.getString("entity") == "tax_exemption" }
            assertNotNull("the row opens the list of tax exemptions", list)
            assertShows(list!!, "EXPORT")
            assertTrue(standIn.server.requests.toString(), standIn.await { standIn.server.requests.any { it.startsWith("GET /api/v3/settings/taxexemptions") }.takeIf { it } } == true)
            // The list's create button starts the exemption form.
            list.binding!!.fabCreate.performClick()
            val create = standIn.nextStarted()!!
            ActivityScenario.launch<CreateTransactionActivity>(create).use { form ->
                val exemption = standIn.shown<taxexemption.TaxExemptionFragment>(form) { it.binding != null }!!
                form.onActivity {
                    // The text typed in reasonEdit is what the server stores as
                    // tax_exemption_code.
                    exemption.binding!!.content.reasonEdit.setText("RESALE")
                    exemption.binding!!.toolbar.toolbar.menu.performIdentifierAction(0, 0)
                }
                assertNotNull(standIn.server.requests.toString(), standIn.await { standIn.server.records["settings/taxexemptions"]?.values?.firstOrNull { it.get("tax_exemption_code")?.asString == "RESALE" } })
                form.awaitFinished(standIn)
            }
            // Back on the list (the form finished), it shows the new exemption.
            scenario.moveToState(androidx.lifecycle.Lifecycle.State.CREATED)
            scenario.moveToState(androidx.lifecycle.Lifecycle.State.RESUMED)
            assertShows(list, "RESALE")
            // Its row opens it for edit: the edited code replaces the row; the form's Delete takes the row away.
            fun openRow(code: String) = standIn.await { list.binding?.recyclerView?.let { r -> (0 until r.childCount).map(r::getChildAt).firstOrNull { v -> texts(v).any { code in it } } } }!!.performClick()
            // Launches the form the last click started, waits until reasonEdit is filled and runs
            // act inside use.
            fun form(act: (taxexemption.TaxExemptionFragment, ActivityScenario<CreateTransactionActivity>) -> Unit) =
                ActivityScenario.launch<CreateTransactionActivity>(standIn.nextStarted()!!).use { form ->
                    val exemption = standIn.shown<taxexemption.TaxExemptionFragment>(form) { it.binding?.content?.reasonEdit?.text?.isNotEmpty() == true }!!
                    act(exemption, form)
                }
            openRow("RESALE")
            form { exemption, form ->
                form.onActivity { exemption.binding!!.content.reasonEdit.setText("WHOLESALE"); exemption.binding!!.toolbar.toolbar.menu.performIdentifierAction(0, 0) }
                assertNotNull(standIn.server.requests.toString(), standIn.await { standIn.server.records["settings/taxexemptions"]?.values?.firstOrNull { it.get("tax_exemption_code")?.asString == "WHOLESALE" } })
                form.awaitFinished(standIn)
            }
            scenario.moveToState(androidx.lifecycle.Lifecycle.State.CREATED)
            scenario.moveToState(androidx.lifecycle.Lifecycle.State.RESUMED)
            assertShows(list, "WHOLESALE")
            // RESALE must be gone, so the edit replaced the row instead of adding one.
            assertEquals(null, list.view?.let { texts(it).firstOrNull { "RESALE" in it } })
            openRow("WHOLESALE")
            form { exemption, form ->
                form.onActivity { exemption.binding!!.toolbar.toolbar.menu.performIdentifierAction(1, 0) }
                // Confirms the delete through the dialog's positive button.
                standIn.await { org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog }!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
                assertNotNull(standIn.server.requests.toString(), standIn.await { standIn.server.records["settings/taxexemptions"]?.values?.none { it.get("tax_exemption_code")?.asString == "WHOLESALE" }?.takeIf { it } })
                form.awaitFinished(standIn)
            }
            scenario.moveToState(androidx.lifecycle.Lifecycle.State.CREATED)
            scenario.moveToState(androidx.lifecycle.Lifecycle.State.RESUMED)
            // EXPORT must remain, so an empty list cannot pass.
            assertNotNull("the deleted exemption leaves the list", standIn.await { list.view?.let { texts(it) }?.takeIf { t -> t.any { "EXPORT" in it } && t.none { "WHOLESALE" in it } } })
        }
    }

    @Test
    fun taxAuthoritiesRowOpensTheTaxAuthoritiesWhereOneIsMadeAndDeleted() {
        // An existing authority that must still be listed at the end.
        standIn.server.add("settings/taxauthorities", """{"tax_authority_name":"HMRC"}""")
        openSettings { scenario, settings ->
            settings.binding!!.taxes.performClick()
            standIn.shown<TaxSettingsOverviewFragment>(scenario)!!.binding!!.valueThree.performClick()
            // Told apart by its entity argument "tax_authority".
            val list = standIn.shown<ListFragment>(scenario) { it.arguments?.getString("entity") == "tax_authority" }
            assertNotNull("the tax authorities row opens their list", list)
            assertShows(list!!, "HMRC")
            assertTrue(standIn.server.requests.toString(), standIn.await { standIn.server.requests.any { it.startsWith("GET /api/v3/settings/taxauthorities") }.takeIf { it } } == true)
            // The list's new makes an authority on its create screen, which the server stores.
            list.binding!!.fabCreate.performClick()
            val create = standIn.nextStarted()
            assertEquals(CreateTransactionActivity::class.java.name, create?.component?.className)
            ActivityScenario.launch<CreateTransactionActivity>(create).use { form ->
                val authority = standIn.shown<cylarel.CreateCylaRelFragment>(form) { it.mBinding?.detailLayout?.visibility == View.VISIBLE }
                assertNotNull("the list's new opens the tax authority form", authority)
                form.onActivity {
                    authority!!.mBinding!!.mainLayout.cylaRelInput.setText("State Revenue Office")
                    authority.mBinding!!.mainLayout.descriptionValue.setText("Collects the state's sales tax")
                    // Name and description typed, then menu item 0 of the tags layout's toolbar is
                    // invoked.
                    authority.mBinding!!.tagsLayout.toolbar.menu.performIdentifierAction(0, 0)
                }
                val stored = standIn.await { standIn.server.records["settings/taxauthorities"]?.values?.firstOrNull { it.get("tax_authority_name")?.asString == "State Revenue Office" } }
                assertNotNull("Save sends the authority: ${standIn.server.requests}", stored)
                // The typed description is stored unchanged.
                assertEquals("Collects the state's sales tax", stored!!.get("description").asString)
                form.awaitFinished(standIn)
            }
            // Back on the list (the form finished), it shows the new authority.
            scenario.moveToState(androidx.lifecycle.Lifecycle.State.CREATED)
            scenario.moveToState(androidx.lifecycle.Lifecycle.State.RESUMED)
            assertShows(list, "State Revenue Office")
            // Its row opens it for edit; the form's delete takes it from the server and from the list.
            standIn.await { list.binding?.recyclerView?.let { r -> (0 until r.childCount).map(r::getChildAt).firstOrNull { v -> texts(v).any { "State Revenue Office" in it } } } }!!.performClick()
            ActivityScenario.launch<CreateTransactionActivity>(standIn.nextStarted()).use { form ->
                val authority = standIn.shown<cylarel.CreateCylaRelFragment>(form) { it.mBinding?.mainLayout?.cylaRelInput?.text?.toString() == "State Revenue Office" }
                assertNotNull("the row opens the authority's form", authority)
                // Delete is menu item 1; no dialog is confirmed here, unlike the other deletes.
                form.onActivity { authority!!.mBinding!!.tagsLayout.toolbar.menu.performIdentifierAction(1, 0) }
                // takeIf keeps waiting until no stored authority has that name.
                assertNotNull(standIn.server.requests.toString(), standIn.await { standIn.server.records["settings/taxauthorities"]?.values?.none { it.get("tax_authority_name")?.asString == "State Revenue Office" }?.takeIf { it } })
                form.awaitFinished(standIn)
            }
            scenario.moveToState(androidx.lifecycle.Lifecycle.State.CREATED)
            scenario.moveToState(androidx.lifecycle.Lifecycle.State.RESUMED)
            // HMRC must still show while the deleted authority is gone.
            assertNotNull("the deleted authority leaves the list", standIn.await { list.view?.let { texts(it) }?.takeIf { t -> t.any { "HMRC" in it } && t.none { "State Revenue Office" in it } } })
        }
    }

    @Test
    fun rateAppRowOpensTheRatingScreenWhoseFeedbackGoesToSupport() {
        // The block returns the intent the rate row started.
        val rating = openSettings { _, settings ->
            standIn.app.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).edit().putInt("current_rating_score", 7).commit()
            settings.binding!!.rateApp.performClick()
            standIn.nextStarted()
        }
        assertEquals(com.zoho.invoice.settings.ZIRatingActivity::class.java.name, rating?.component?.className)
        // Opened as from settings, the automatic prompt's score starts again (the extra it also sets is read by no screen).
        assertEquals(0, standIn.app.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getInt("current_rating_score", -1))
        ActivityScenario.launch<com.zoho.invoice.settings.ZIRatingActivity>(rating!!).use { ratingScenario ->
            var screen: android.app.Activity? = null
            ratingScenario.onActivity { a ->
                screen = a
                // The ids are looked up by name with getIdentifier.
                a.findViewById<View>(a.resources.getIdentifier("bad_text_tv", "id", a.packageName)).performClick()
                a.findViewById<android.widget.EditText>(a.resources.getIdentifier("feedback_et", "id", a.packageName)).setText("Totals are slow")
                a.findViewById<View>(a.resources.getIdentifier("send_feedback_btn", "id", a.packageName)).performClick()
            }
            // The feedback goes to the server (464), which thanks the user; the screen closes (it would mail support only when the request fails).
            val sent = standIn.await { standIn.server.records["feedback"]?.values?.firstOrNull() }
            assertEquals("requests ${standIn.server.requests}", "Totals are slow", sent?.get("message")?.asString)
            // Sent with feedback_type support_general.
            assertEquals("support_general", sent!!.get("feedback_type")?.asString)
            // Waits for a toast reading exactly the server's thanks.
            assertNotNull("the server's thanks shown", standIn.await { org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.takeIf { it == "Thank you for your feedback." } })
            // isFinishing shows the screen closed itself after the answer.
            assertTrue("the rating screen closes", screen!!.isFinishing)
            // nextStartedActivity is null, so nothing else was started from the app.
            assertEquals(null, org.robolectric.Shadows.shadowOf(standIn.app).nextStartedActivity)
        }
    }
}
