/*
 * Bottom sheet that reads a list of ConfigureCommunicationClass from its arguments and shows it
 * through CommunicationChannelAdapter. Its close and save buttons are routed to shared click
 * listeners by action code. selectedChannels is public and is the same list the adapter receives,
 * so selection changes made through the adapter's selectors are visible through it.
 */
package communication.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.launcher.MultiActionClickListener
import com.zoho.invoice.modules.contact.details.ContactDetailsClickRouter
import com.zoho.invoice.modules.contact.senderCommunication.model.ConfigureCommunicationClass
import com.zoho.invoice.util.serializable
import app.databinding.ConfigureCommunicationSheetBinding
import dialog.BundleKeys

class ConfigureCommunicationSheet : BaseBottomSheetFragment() {

    private var binding: ConfigureCommunicationSheetBinding? = null
    var selectedChannels: ArrayList<ConfigureCommunicationClass>? = null
    /**
     * The context is resolved on first use, which happens in onViewCreated once the fragment is
     * attached.
     */
    private val lazyContext = lazy { requireContext() }
    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ConfigureCommunicationSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectedChannels = arguments?.serializable(BundleKeys.CONFIGURE_COMMUNICATION_LIST_KEY)

        // The sheet's view sits inside a parent that carries the BottomSheetBehavior; turning off
        // dragging stops the sheet from being swiped away.
        BottomSheetBehavior.from((this.view?.parent as View)).isDraggable = false

        binding?.closeButton?.setOnClickListener(MultiActionClickListener(this, 2))

        binding?.saveButton?.setOnClickListener(ContactDetailsClickRouter(this, 1))

        binding?.recyclerView?.apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
            // Without the argument list, no adapter is set and the list stays empty.
            selectedChannels?.let { channels ->
                adapter = CommunicationChannelAdapter(channels, lazyContext.value as Context, this@ConfigureCommunicationSheet.viewLifecycleOwner)
            }
        }
    }
}
