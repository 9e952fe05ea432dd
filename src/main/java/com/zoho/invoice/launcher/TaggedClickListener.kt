/*
 * Click listener whose action depends on kind: 0 starts Google sign-in on a GSFragmentActivity, 1
 * clears the search text of a ListFilterSearchLayout, and any other value asks for confirmation
 * before deleting a payment gateway. The cast throws if target does not match kind.
 */
package com.zoho.invoice.launcher

import android.view.View
import com.zoho.modules.listFilters.kotlin.ListFilterSearchLayout
import com.zoho.zsm.R
import app.paymentgateway.ui.PaymentGatewayEditFragment
import ui.DeleteConfirmationFragment

class TaggedClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as GSFragmentActivity
                activity.startGoogleSignIn()
            }

            1 -> {
                val layout = target as ListFilterSearchLayout
                val binding = layout.binding
                val searchInput = binding.searchText
                // Text that is empty or only whitespace is left as is, so clearing and the
                // clear-button update only happen when there is something to clear.
                if (searchInput.text.toString().isNotBlank()) {
                    binding.searchText.setText("")
                    // Runs after the text is cleared, so the button reflects the now-empty field.
                    layout.updateClearButton()
                }
            }

            else -> {
                // The confirmation uses the fragment's own string for the delete prompt.
                val fragment2 = target as DeleteConfirmationFragment
                PaymentGatewayEditFragment.showConfirmDialog(
                    fragment2,
                    fragment2.getString(R.string.zb_delete_pg_confirmation_text)
                )
            }
        }
    }
}
