package testing

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.test.core.app.ActivityScenario
import app.databinding.SettingsBinding
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.zsm.R

/**
 * The signed-in organization as the server keeps it, for the start's load of it (organizations/meta): its record, with the
 * features of the sign-in and [fields] (members of a JSON object: its edition, meta params ...), and the signed-in user, whose
 * role's settings rights are [rights] (full_access, manage_users, update_org_profile, email_templates, tax ...; none named: the admin's role).
 */
fun StandInApp.organizationOnServer(fields: String = "", vararg rights: String) {
    val prefs = app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
    val organization = com.google.gson.JsonParser.parseString("{$fields}").asJsonObject
    if (!organization.has("organization_id")) organization.addProperty("organization_id", prefs.getString("org_id", ""))
    if (!organization.has("name")) organization.addProperty("name", prefs.getString("org_name", ""))
    organization.add("features", com.google.gson.JsonArray().apply { prefs.getStringSet("app_features", emptySet())!!.forEach(::add) })
    server.add("organizations", organization.toString())
    server.add("users", """{"name":"Ada Admin","email":"ada@acme.test","zuid":"7001","is_current_user":true,"status":"active","user_role":"admin"""" +
        (if (rights.isEmpty()) "}" else ""","permission":{"setting":{${rights.joinToString(",") { "\"$it\":true" }}}}}"""))
}

/**
 * The settings home as a user opens it: the app started from its launcher, home's drawer Settings entry tapped once the start has
 * stored the organization's meta (the user's settings rights among it, see [organizationOnServer]); [block] runs while it shows.
 */
fun <T> StandInApp.fromSettings(block: (ActivityScenario<MainNavigationActivity>, SettingsFragment) -> T): T =
    ActivityScenario.launch<MainNavigationActivity>(homeIntent()).use { scenario ->
        await { app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).contains("can_update_general_preferences").takeIf { it } }
            ?: error("The start stored no settings rights: ${server.requests}")
        scenario.onActivity { it.mNavigationViewBinding.navigationView.menu.performIdentifierAction(R.id.nav_settings, 0) }
        block(scenario, shown<SettingsFragment>(scenario) ?: error("The drawer's Settings entry shows no settings"))
    }

/** The screen that the settings home's [row] starts when a user taps it (the settings home opened as [fromSettings] does). */
fun StandInApp.startedFromSettings(row: (SettingsBinding) -> View): Intent = fromSettings { scenario, settings ->
    val tapped = row(settings.binding!!)
    org.junit.Assert.assertEquals("the settings home shows the row", View.VISIBLE, tapped.visibility)
    scenario.onActivity { tapped.performClick() }
    nextStarted() ?: error("The settings row started no screen")
}
