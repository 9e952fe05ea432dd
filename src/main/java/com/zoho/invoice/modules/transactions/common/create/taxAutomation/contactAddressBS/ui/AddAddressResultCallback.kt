package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class AddAddressResultCallback(val contactAddressBS: ContactAddressBS) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val data: Intent? = result.data
        // Cancelled results and results with no data are ignored without any further action.
        if (data != null && result.resultCode == Activity.RESULT_OK) {
            // The coroutine is tied to the fragment view's lifecycle, so it is cancelled if the
            // view is destroyed before addAddressResultEffect finishes.
            contactAddressBS.viewLifecycleOwner.lifecycleScope.launch {
                contactAddressBS.addAddressResultEffect(data)
            }
        }
    }
}
