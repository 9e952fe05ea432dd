/*
 * Reacts to each new AddressUiState. When the response carries a toast message and an action, it
 * shows the toast, puts the address id, action and type into an Intent, sets that Intent as
 * RESULT_OK and finishes the activity. Separately, an error that has a message is shown in a
 * dialog with an OK button.
 */
package com.zoho.invoice.address.fragment

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.State
import com.zoho.invoice.address.viewmodel.AddressUiState
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R

internal suspend fun handleAddressUiState(
    uiState: State<AddressUiState>,
    fragment: AddOrEditAddressFragment
) {
    // A toast message and an action are both required; either one alone leads to no result.
    if (uiState.value.responseState.toastMessage != null) {
        val addressAction = uiState.value.action
        if (addressAction != null) {
            val addressState = uiState.value
            Intent().apply {
                // For any other action there is no toast and no id extra, but the activity still
                // finishes with the action and type.
                when (addressAction) {
                    "address_added_or_updated" -> {
                        Toast.makeText(
                            fragment.mActivity,
                            addressState.responseState.toastMessage,
                            Toast.LENGTH_LONG
                        )
                            .show()
                        putExtra(
                            "selected_address",
                            addressState.addressCache?.addressId
                        )
                    }
                    "address_deleted" -> {
                        Toast.makeText(
                            fragment.mActivity,
                            addressState.responseState.toastMessage,
                            Toast.LENGTH_LONG
                        )
                            .show()
                        putExtra(
                            "deleted_address_id",
                            addressState.addressCache?.deletedAddressId
                        )
                    }
                }
                // These extras are added for every action, so the caller can always tell what
                // happened and to which address type.
                putExtra("address_action", addressAction)
                putExtra("address_type", fragment.addressType)
                fragment.mActivity.setResult(Activity.RESULT_OK, this)
                fragment.mActivity.finish()
            }
        }
    }
    val errorState = uiState.value.responseState.errorState
    if (errorState != null) {
        // An error without a message shows no dialog.
        val errorMessage = errorState.message ?: return
        DialogUtils.showDialogWithPlaceholder(
            context = fragment.mActivity,
            title = "",
            message = errorMessage,
            buttonStringResId = R.string.zohoinvoice_android_common_ok,
            buttonOnClickListener = null
        )
    }
}
