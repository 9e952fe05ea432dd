package testing

import android.content.Intent
import android.widget.TextView
import com.zoho.zsm.R

/** The expense form, opened as a user opens it: the drawer's expense list (home from the launcher), its create button, "record expense"; gives the intent it started. */
fun StandInApp.recordExpenseForm(): Intent = fromDrawer(R.id.nav_expenses) { scenario ->
    val list = listShown(scenario)
    val record = app.getString(R.string.zohoinvoice_android_customer_menu_recordexpense)
    await { list.binding?.fabCreate?.takeIf { it.isShown } } ?: error("The expense list shows no create button")
    scenario.onActivity {
        list.binding!!.fabCreate.performClick()
        val menu = list.binding!!.expandedMenuCreate
        (0 until menu.childCount).map { i -> menu.getChildAt(i).findViewById<TextView>(R.id.module_name) }.first { it.text == record }.performClick()
    }
    nextStarted() ?: error("Record expense opened nothing")
}
