package accountselection

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.zsm.R

/**
 * The account picker the walkthrough shows instead of the sign-in screen while switching companies is restricted:
 * only the account the device is already signed in with can be used.
 */
class AccountSelectionDialog : DialogFragment() {

    /** Told of the choice made in the picker. */
    interface AccountSelectionListener

    var listener: AccountSelectionListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val user = IAMOAuth2SDK.getInstance(requireContext()).currentUser
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.zb_select_account_type)
            .setItems(listOfNotNull(user?.f).toTypedArray(), null)
            .setPositiveButton(R.string.zohoinvoice_android_common_ok, null)
            .create()
    }
}
