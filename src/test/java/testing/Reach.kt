package testing

import android.content.Intent
import com.zoho.zsm.R

/** The expense form, opened as a user opens it: the drawer's expense list (home from the launcher), its create button, "record expense"; gives the intent it started. */
fun StandInApp.recordExpenseForm(): Intent = fromDrawer(R.id.nav_expenses) { scenario ->
    val list = listShown(scenario)
    await { list.binding?.fabCreate?.takeIf { it.isShown } } ?: error("The expense list shows no create button")
    scenario.onActivity { list.tapCreate(R.string.zohoinvoice_android_customer_menu_recordexpense) }
    nextStarted() ?: error("Record expense opened nothing")
}
