/*
 * RecyclerView adapter that shows one row per ConfigureCommunicationClass and fills each row with
 * one icon view for each selector that the item's getCommunicationMethodSelector returns. Each
 * icon gets a CommunicationClickListener of type 0 that holds this adapter. On a click, that
 * listener reads the adapter's context and lifecycleOwner to toggle the selection or to show a
 * tooltip balloon.
 */
package communication.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.zoho.invoice.modules.contact.senderCommunication.model.ConfigureCommunicationClass
import com.zoho.zsm.R
import app.databinding.CommunicationChannelIconsBinding
import app.databinding.ConfigureCommunicationBinding

class CommunicationChannelAdapter(private val items: ArrayList<ConfigureCommunicationClass>, val context: Context, val lifecycleOwner: LifecycleOwner) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ConfigureCommunicationBinding>(LayoutInflater.from(parent.context), R.layout.communication_channel_list_item, parent, false)
        return ChannelViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        val channelHolder = holder as ChannelViewHolder
        val ccc = items[position]
        channelHolder.binding.setConfigureClass(ccc)

        // Recycled holders still carry icons from an earlier item, so the container is cleared
        // before the icons for this item are added.
        channelHolder.binding.communicationChannelIconsLayout.removeAllViews()

        // A null selector list leaves the row with no icons.
        ccc.getCommunicationMethodSelector()?.forEach {
            // attachToRoot is true, so each inflated icon is added to the container straight away,
            // in selector order.
            val iconAdapterBinding =
                DataBindingUtil.inflate<CommunicationChannelIconsBinding>(
                    LayoutInflater.from(
                        context
                    ), R.layout.communication_channel_icons, channelHolder.binding.communicationChannelIconsLayout, true
                )
            iconAdapterBinding.setSelector(it)
            iconAdapterBinding.root.setOnClickListener(
                CommunicationClickListener(
                    type = 0,
                    item = iconAdapterBinding,
                    adapter = this
                )
            )
        }
    }

    class ChannelViewHolder(val binding: ConfigureCommunicationBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)
}
