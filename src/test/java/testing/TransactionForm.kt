package testing

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.create.LineItemActivity
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.zsm.R
import org.robolectric.Shadows.shadowOf

/** Waits until [form] has loaded its edit page (the record it edits is there). */
private fun StandInApp.loaded(form: BaseTransactionsFragment) = await { form.presenter.details } ?: error("The form never loaded: ${server.requests}")

/** Types [typed] in [form]'s customer field (once the form has loaded) and picks [pick] from the server's suggestions; returns once the customer's details load. */
fun StandInApp.pickCustomer(form: BaseTransactionsFragment, typed: String = "acm", pick: String = "Acme") {
    loaded(form)
    type(form.contentBinding!!.customerAutocomplete.findViewById(R.id.auto_title), typed, pick)
    await { form.presenter.contactDetails } ?: error("The customer's details never loaded: ${server.requests}")
}

/**
 * Adds a row to [form] as a user does: "Add line item" in the add row's menu opens the line item editor, where [name],
 * [quantity] and [rate] are typed and saved; the editor's row comes back to the form and shows there. Returns the
 * intent that opened the editor.
 */
fun <A : Activity> StandInApp.addLineItem(scenario: ActivityScenario<A>, form: BaseTransactionsFragment, name: String, quantity: String, rate: String): Intent {
    loaded(form)
    check(form.amountFields!!.addLineItemLayout.isShown) { "The add row is hidden" }
    scenario.onActivity { form.amountFields!!.addLineItemLayout.performClick() }
    val menu = shadowOf(app).latestPopupWindow.contentView as ListView
    scenario.onActivity { menu.performItemClick(null, 0, 0) }
    val editor = nextStarted()!!
    val row = ActivityScenario.launchActivityForResult<LineItemActivity>(editor).use { lineItem ->
        lineItem.onActivity {
            it.findViewById<EditText>(R.id.item_name).setText(name)
            it.findViewById<EditText>(R.id.quantity_input).setText(quantity)
            it.findViewById<EditText>(R.id.rate_input).setText(rate)
            it.findViewById<View>(R.id.save_button).performClick()
        }
        await { runCatching { lineItem.result }.getOrNull() }!!
    }
    check(row.resultCode == Activity.RESULT_OK) { "The editor gave back no row" }
    scenario.onActivity { shadowOf(it).receiveResult(editor, row.resultCode, row.resultData) }
    await { texts(form.amountFields!!.lineItem).takeIf { shown -> shown.any { name in it } } } ?: error("\"$name\" never showed on the form")
    return editor
}
