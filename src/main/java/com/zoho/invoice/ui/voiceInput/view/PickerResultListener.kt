/*
 * Receives fragment results from the customer and item pickers and, when the returned id is not
 * blank, launches a PickerResultTask on the activity's lifecycle scope. The task gets the entity
 * key, the activity and the id, so it is cancelled with the activity.
 */
package com.zoho.invoice.ui.voiceInput.view

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class PickerResultListener(private val activity: VoiceInputActivity) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val hostActivity = activity
        val entity = bundle.getString("entity").orEmpty()
        // An entity other than the two picker keys matches no branch, so that result is ignored.
        when (entity) {
            "voice_customer_picker" -> {
                val id = bundle.getString("value").orEmpty()
                if (id.isNotBlank()) {
                    hostActivity.lifecycleScope.launch { PickerResultTask(entity, hostActivity, id).run() }
                }
            }
            "voice_item_picker" -> {
                val itemId = bundle.getString("value").orEmpty()
                if (itemId.isNotBlank()) {
                    hostActivity.lifecycleScope.launch { PickerResultTask(entity, hostActivity, itemId).run() }
                }
            }
        }
    }
}
