package com.zoho.invoice.launcher

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ActivityScenario
import businessprofile.BusinessProfileFragment
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.modules.organization.creation.CreateOrganizationFragment
import com.zoho.zsm.R
import modules.onboarding.details.businessProfile.BusinessProfileActivity
import modules.organization.ui.CreateOrgActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import testing.StandInApp
import testing.signUp
import java.time.Duration

/** A new user from the launcher: sign-up, the organization, its business profile (industry, billing model), home. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class OnboardingTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    /** A new user of the sign-in stand-in's account, and the sign-up meta the server offers. */
    private fun newUser() {
        val server = standIn.server
        standIn.app.getSharedPreferences("iam_local_account", Context.MODE_PRIVATE).edit().putString("zuid", "7001").commit()
        server.add("users", """{"user_id":"5","zuid":"7001","email":"user@localhost","is_current_user":true}""")
        server.add("meta/countries", """{"country":"United States","version":"us","currency":"USD","time_zone":"America/New_York","fiscal_year_start_month":"april"}""")
        server.add("settings/currencies", """{"currency_code":"USD","currency_name":"US Dollar"}""")
        server.add("meta/timezones", """{"id":"America/New_York","text":"(GMT-5:00) Eastern Time"}""")
        server.add("meta/industries", """{"id":"3","text":"Ceramics"}""")
    }

    /** The organization [name] typed on the creation form that [creation] opens and continued; gives the screen that follows. */
    private fun createOrganization(creation: Intent, name: String): Intent = ActivityScenario.launch<CreateOrgActivity>(creation).use { scenario ->
        var form: CreateOrganizationFragment? = null
        standIn.await {
            scenario.onActivity { form = it.supportFragmentManager.fragments.filterIsInstance<CreateOrganizationFragment>().firstOrNull() }
            form?.getBaseCurrencyText()?.takeIf { it.isNotEmpty() }
        }
        scenario.onActivity {
            form!!.binding!!.companyName.setText(name)
            form!!.binding!!.continueButton.performClick()
        }
        // The finishing animation plays (Robolectric's window never tells its drawable that it shows), then the profile opens.
        standIn.await { form!!.binding?.lottieLayout?.visibility?.takeIf { it == android.view.View.VISIBLE } }
        scenario.onActivity { form!!.binding!!.lottie.drawable.setVisible(true, false) }
        standIn.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); shadowOf(standIn.app).nextStartedActivity }!!
    }

    @Test
    fun signUpCreatesTheOrganizationSavesItsBusinessProfileAndOpensHome() {
        val server = standIn.server
        newUser()

        // The launcher opens the sign-in screen, whose Sign up signs the account up.
        val creation = standIn.signUp()
        // The new account has no organization yet (the server is asked): organization creation opens, as after a sign-up, out of demo mode.
        assertEquals(CreateOrgActivity::class.java.name, creation.component?.className)
        assertTrue(creation.getBooleanExtra("isFromSignup", false))
        assertTrue(server.requests.any { it.startsWith("GET /api/v3/organizations?") })
        assertFalse(standIn.app.getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE).getBoolean("is_demo_mode", true))

        val profile = createOrganization(creation, "Lantern Pottery Studio")
        assertEquals(BusinessProfileActivity::class.java.name, profile.component?.className)
        val orgId = server.records["organizations"]!!.values.single().get("organization_id").asString

        val restart = ActivityScenario.launch<BusinessProfileActivity>(profile).use { scenario ->
            var fragment: BusinessProfileFragment? = null
            standIn.await { scenario.onActivity { fragment = it.supportFragmentManager.fragments.filterIsInstance<BusinessProfileFragment>().firstOrNull() }; fragment?.industryNames?.takeIf { it.isNotEmpty() } }
            scenario.onActivity { fragment!!.binding.j.performClick() }
            val industries = standIn.await { ShadowDialog.getLatestDialog() as? AlertDialog }!!
            scenario.onActivity { industries.listView.performItemClick(null, 0, 0) }
            // The billing model: subscriptions.
            scenario.onActivity { fragment!!.binding.d.a.performClick() }
            standIn.await { shadowOf(Looper.getMainLooper()).idle(); shadowOf(standIn.app).nextStartedActivity }
        }
        assertNotNull(server.requests.toString(), restart)
        assertEquals("Ceramics", server.records["organizations"]!![orgId]!!.get("industry_type").asString)
        assertEquals(true, server.records["settings/preferences"]!![""]!!.get("is_subscriptions_enabled").asBoolean)
        assertEquals(orgId, restart!!.getStringExtra("org_to_be_switched"))

        ActivityScenario.launch<GSFragmentActivity>(restart).use {
            assertEquals(MainNavigationActivity::class.java.name, standIn.nextStarted()!!.component?.className)
        }
    }

    /** A billing model picked with no industry chosen saves the organization and the settings, and the profile leads home. */
    @Test
    fun aBillingModelPickedWithoutAnIndustryFinishesTheProfile() {
        val server = standIn.server
        newUser()
        // Signed up at the start, the organization made on the form that follows: its business profile opens.
        val profile = createOrganization(standIn.signUp(), "Acme")
        assertEquals(BusinessProfileActivity::class.java.name, profile.component?.className)
        val orgId = server.records["organizations"]!!.values.single().get("organization_id").asString
        val restart = ActivityScenario.launch<BusinessProfileActivity>(profile).use { scenario ->
            var fragment: BusinessProfileFragment? = null
            standIn.await { scenario.onActivity { fragment = it.supportFragmentManager.fragments.filterIsInstance<BusinessProfileFragment>().firstOrNull() }; fragment?.industryNames?.takeIf { it.isNotEmpty() } }
            // The billing model: one-time sales.
            scenario.onActivity { fragment!!.binding.c.a.performClick() }
            standIn.await { shadowOf(Looper.getMainLooper()).idle(); shadowOf(standIn.app).nextStartedActivity }
        }
        assertEquals(server.requests.toString(), GSFragmentActivity::class.java.name, restart?.component?.className)
        assertEquals(orgId, restart!!.getStringExtra("org_to_be_switched"))
        assertNotNull(server.requests.firstOrNull { it.startsWith("POST /api/v3/organizations/$orgId") })
        assertEquals(false, server.records["settings/preferences"]!![""]!!.get("is_subscriptions_enabled").asBoolean)
    }
}
