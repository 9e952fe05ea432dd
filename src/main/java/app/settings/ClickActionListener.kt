/*
 * Handles a click in one of two ways, chosen by the type code given at construction, and casts
 * target to match that code. Type 0 treats target as the general preferences activity and opens
 * the RendaRo preferences screen, unless demo mode is on, in which case it shows the signup sheet
 * instead. Any other type treats target as a DeleteConfirmationFragment holding M-Pesa credential
 * fields: it checks them in a fixed order, fills the presenter's account summary, and then stores
 * the three secret fields. Passing a target that does not match the type throws ClassCastException
 * at click time.
 */
package app.settings

import android.content.Intent
import android.view.View
import com.zoho.invoice.ui.preferences.GeneralPreferenceActivity
import com.zoho.invoice.ui.preferences.RendaRoPreferencesActivity
import com.zoho.util.DemoDataUtil
import com.zoho.zsm.R
import ui.DeleteConfirmationFragment

class ClickActionListener(val target: Any, val type: Int): View.OnClickListener {

    override fun onClick(v: View?){
        // The clicked view is never read; only the type fixed at construction decides the branch.
        when(type) {
            0 -> {
                val activity = target as GeneralPreferenceActivity
                // Returning here skips starting the activity, so demo users only ever see the
                // signup sheet.
                if (DemoDataUtil.isDemoMode(activity)) {
                    activity.showDemoSignupBottomSheet()
                    return
                }
                activity.startActivity(
                    Intent(
                        activity,
                        RendaRoPreferencesActivity::class.java
                    )
                )
            }
            else -> {
                val fragment = target as DeleteConfirmationFragment
                // The flag starts true and is cleared by the first empty field. The else-if chain
                // means only that one field gets an error and focus: an empty short code hides a
                // missing pass key until the next click.
                var savePasswordFlag = true
                // Each required M-Pesa credential must be filled in before anything is saved
                if (fragment?.binding != null && fragment.binding?.businessShortCode?.getText()?.isEmpty() == true) {
                    fragment.binding?.businessShortCode?.setError(fragment.getString(R.string.zb_enter_business_short_code))
                    fragment.binding?.businessShortCode?.requestFocus()
                    savePasswordFlag = false
                } else if (fragment?.binding != null && fragment.binding?.consumerKey?.getText()
                        ?.isEmpty() == true
                ) {
                    fragment.binding?.consumerKey?.setError(fragment.getString(R.string.zb_enter_consumer_key))
                    fragment.binding?.consumerKey?.requestFocus()
                    savePasswordFlag = false
                } else if (fragment?.binding != null && fragment.binding?.consumerSecret?.getText()
                        ?.isEmpty() == true
                ) {
                    fragment.binding?.consumerSecret?.setError(fragment.getString(R.string.zb_enter_consumer_secret))
                    fragment.binding?.consumerSecret?.requestFocus()
                    savePasswordFlag = false
                } else if (fragment?.binding != null && fragment.binding?.passKey?.getText()
                        ?.isEmpty() == true
                ) {
                    fragment.binding?.passKey?.setError(fragment.getString(R.string.zb_enter_pass_key))
                    fragment.binding?.passKey?.requestFocus()
                    savePasswordFlag = false
                } else {
                    // The account summary is only filled once all four fields are non-empty. The
                    // gateway type is fixed to the literal shown.
                    val accountSummary = fragment?.presenter?.accountSummary
                    accountSummary?.setShortCode(fragment?.binding?.businessShortCode?.getText().toString())
                    accountSummary?.setGatewayType("safaricom_mpesa")
                    // The first spinner entry is not an account, so positions are shifted by one
                    if (fragment?.binding?.accountSpinner?.selectedItemPosition ?: 0 > 0) {
                        // Example: spinner position 3 reads index 2 of getAccounts(). Position 0
                        // leaves the account id unchanged.
                        val account =
                            fragment?.presenter?.accountListProvider?.getAccounts()
                                ?.get((fragment.binding?.accountSpinner?.selectedItemPosition ?: 1) - 1)
                        accountSummary?.setAccountId(account?.account_id)
                    }
                }
                // The three secret values are saved only when no field failed validation, each
                // under its own field key.
                if (savePasswordFlag) {
                    fragment?.savePasswordField(
                        fragment.binding?.consumerKey?.getText().toString(),
                        "password_field1"
                    )
                    fragment?.savePasswordField(
                        fragment.binding?.consumerSecret?.getText().toString(),
                        "password_field2"
                    )
                    fragment?.savePasswordField(
                        fragment.binding?.passKey?.getText().toString(),
                        "passwordField3"
                    )
                }
            }
        }
    }
}
