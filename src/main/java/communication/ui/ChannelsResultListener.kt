/*
 * Copies the channel choices carried in the configure sheet's result onto the selected contact
 * persons, each channel going to the contact at its index.
 */
package communication.ui

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.invoice.modules.contact.senderCommunication.model.ConfigureCommunicationClass
import com.zoho.invoice.util.serializable
import dialog.BundleKeys

/** Takes the channels chosen in the configure sheet back into the selected contact persons (matched by index). */
class ChannelsResultListener(private val fragment: ContactPersonSelectorFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // A result without the channels entry leaves every contact unchanged.
        val channels: ArrayList<ConfigureCommunicationClass> = result.serializable(BundleKeys.COMMUNICATION_CHANNELS) ?: return
        channels.forEach { channel ->
            val selectors = fragment.selectedContacts?.getOrNull(channel.index)?.communicationMethodSelector ?: return@forEach
            // Replaced, not merged; a null channel list leaves the contact with none.
            selectors.clear()
            selectors.addAll(channel.communicationMethodSelector ?: emptyList())
        }
    }
}
