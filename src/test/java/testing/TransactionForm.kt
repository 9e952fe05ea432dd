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
    val editor = newLineItem(scenario, form)
    inEditor(scenario, editor, R.id.auto_title to name, R.id.quantity_input to quantity, R.id.rate_input to rate)
    await { texts(form.amountFields!!.lineItem).takeIf { shown -> shown.any { name in it } } } ?: error("\"$name\" never showed on the form")
    return editor
}

/** "Add line item" picked in [form]'s add row menu; returns the intent that opens the line item editor for the new row. */
fun <A : Activity> StandInApp.newLineItem(scenario: ActivityScenario<A>, form: BaseTransactionsFragment): Intent {
    loaded(form)
    check(form.amountFields!!.addLineItemLayout.isShown) { "The add row is hidden" }
    scenario.onActivity { form.amountFields!!.addLineItemLayout.performClick() }
    val menu = shadowOf(app).latestPopupWindow.contentView as ListView
    scenario.onActivity { menu.performItemClick(null, 0, 0) }
    return nextStarted()!!
}

/** Taps row [row] of [form]'s line items, which opens the line item editor on it, types [quantity] there and saves; the row comes back to the form. */
fun <A : Activity> StandInApp.editLineItem(scenario: ActivityScenario<A>, form: BaseTransactionsFragment, row: Int, quantity: String) {
    val rows = await { form.amountFields?.lineItem?.takeIf { it.childCount > row } } ?: error("The form shows no row $row: ${server.requests}")
    scenario.onActivity { rows.getChildAt(row).performClick() }
    inEditor(scenario, nextStarted()!!, R.id.quantity_input to quantity)
}

/** Taps [form]'s save control, the first action in its toolbar ("Save" or "Save as draft"). */
fun <A : Activity> StandInApp.tapSave(scenario: ActivityScenario<A>, form: BaseTransactionsFragment) {
    val menu = await { form.binding?.toolbarLabelBinding?.toolbar?.menu?.takeIf { it.size() > 0 } } ?: error("The form's toolbar has no save")
    scenario.onActivity { check(menu.performIdentifierAction(menu.getItem(0).itemId, 0)) { "Save did nothing" } }
}

/** Types each (field, text) in the line item editor that [editor] opens and taps its save; hands the editor's row back to the form. */
private fun <A : Activity> StandInApp.inEditor(scenario: ActivityScenario<A>, editor: Intent, vararg typed: Pair<Int, String>) {
    val row = ActivityScenario.launchActivityForResult<LineItemActivity>(editor).use { lineItem ->
        lineItem.onActivity {
            typed.forEach { (id, text) -> it.findViewById<EditText>(id).setText(text) }
            it.findViewById<View>(R.id.save_button).performClick()
        }
        await { runCatching { lineItem.result }.getOrNull() }!!
    }
    check(row.resultCode == Activity.RESULT_OK) { "The editor gave back no row" }
    scenario.onActivity { shadowOf(it).receiveResult(editor, row.resultCode, row.resultData) }
}
