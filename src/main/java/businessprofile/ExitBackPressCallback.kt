/*
 * Intercepts every back press while enabled and asks the user to confirm leaving the business
 * profile step.
 */
package businessprofile

import androidx.activity.OnBackPressedCallback

import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R

class ExitBackPressCallback(
    private val fragment: BusinessProfileFragment
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        // Only the positive button gets ExitConfirmListener; the negative listener is null.
        DialogUtils.showAlertDialogWithResIds(
            fragment.requireContext(),
            "",
            fragment.getString(R.string.zsm_business_exit_msg),
            R.string.yes_exit,
            R.string.no_continue,
            ExitConfirmListener(fragment),
            null,
            false
        )
    }
}
