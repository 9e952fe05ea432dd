package testing

import android.app.Activity
import android.widget.AutoCompleteTextView
import android.widget.ListView
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.zsm.R

/**
 * Picks a customer in a transaction form's customer field as a user does: types part of the name, waits for the
 * server's suggestions and taps the first.
 */
fun <A : Activity> StandInApp.pickCustomer(scenario: ActivityScenario<A>, form: BaseTransactionsFragment, typed: String) {
    var field: AutoCompleteTextView? = null
    scenario.onActivity { field = form.contentBinding!!.customerAutocomplete.findViewById(R.id.auto_title) }
    scenario.onActivity { field!!.requestFocus(); field!!.setText(typed) }
    await { field!!.adapter?.count?.takeIf { it > 0 } } ?: error("No customer suggested for \"$typed\": $requests")
    scenario.onActivity { field!!.onItemClickListener!!.onItemClick(ListView(it).apply { adapter = field!!.adapter }, null, 0, 0) }
    // The form loads the picked customer's details (addresses, currency, contact persons).
    await { form.presenter.contactDetails } ?: error("The picked customer's details did not load: $requests")
}

private val StandInApp.requests get() = server.requests
