/*
 * Shows a bottom sheet listing contact persons that can be picked and whose communication channels
 * can be configured. onViewCreated reads the list from the arguments, keeps only contacts with a
 * clickable channel, counts those already selected, and wires the buttons, search box, result
 * listeners and adapter. The listener classes then change selectedContacts, selectedCount and
 * emptyView, and call updateSelectionVisibility and updateEmptyState to keep the views in step.
 * The save button hands the list back to the target fragment.
 */
package communication.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ContactPersonSelectorBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.modules.contact.details.ContactPersonResultCallback
import com.zoho.invoice.modules.contact.senderCommunication.model.ContactPersonSelector
import com.zoho.zsm.R
import dialog.BundleKeys

/**
 * Fragment to select contact persons from a list of contacts
 * and to configure their communication channels.
 */

class ContactPersonSelectorFragment: BaseBottomSheetFragment() {

    var binding: ContactPersonSelectorBinding? = null
    /**
     * Null when the arguments hold no list; in that case no adapter is attached and the empty
     * state is shown.
     */
    var selectedContacts: ArrayList<ContactPersonSelector>? = null
    var selectedCount: Int = 0
    var contactId: String? = null
    /**
     * Set by EmptyStateInflateListener when the stub inflates; stays null until the list is first
     * found empty.
     */
    var emptyView: View? = null
    var moduleName: String? = null
    /**
     * Registered as a field initializer, because activity-result launchers must be registered
     * before the fragment is started.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ContactPersonResultCallback(1, this)
    )

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ContactPersonSelectorBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * The binding is cleared when the view is destroyed, so views do not outlive onDestroyView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        emptyView = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The list is kept in the arguments so it is read back in onViewCreated
        arguments?.putSerializable(BundleKeys.populateForm, selectedContacts)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        selectedContacts = arguments
            ?.let { args ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // On API 33 and later the typed overload is used; older releases use the
                    // untyped call followed by a safe cast.
                    args.getSerializable(BundleKeys.populateForm, ArrayList::class.java)
                } else {
                    args.getSerializable(BundleKeys.populateForm) as? ArrayList<*>
                }
            }
            ?.let { it as? ArrayList<ContactPersonSelector> }
            ?.filter { contact -> hasClickableChannel(contact) }
            ?.toCollection(ArrayList())

        // A missing id becomes an empty string, not null.
        contactId = arguments?.getString("contact_id").orEmpty()
        moduleName = arguments?.getString("module")

        selectedCount = selectedContacts?.filter { it.isSelected }?.size ?: 0
        val isAddEnabled = arguments?.getBoolean("isAddMode") ?: false
        binding?.fab?.let{
            it.visibility = if (isAddEnabled) View.VISIBLE else View.GONE
        }


        //This ensures that the sheet can expand to full screen
        binding?.root?.minimumHeight = resources.displayMetrics.heightPixels
        // BottomSheetBehavior.from throws if this parent's layout params carry no
        // BottomSheetBehavior, so the view must sit directly in the sheet container.
        val parentView = view.parent as View
        val behaviour = BottomSheetBehavior.from(parentView)
        // Dragging is turned off so the full-height sheet cannot be dragged closed.
        behaviour.isDraggable = false
        updateSelectionVisibility()

        binding?.emptyListViewLayout?.setOnInflateListener(EmptyStateInflateListener(this))
        binding?.closeButton?.setOnClickListener{
            dismiss()
        }
        binding?.configureChannelLayout?.setOnClickListener(com.zoho.invoice.launcher.CommunicationClickListener(this, 2))
        binding?.saveButton?.setOnClickListener {
            val intent = Intent().putExtra(BundleKeys.populateForm, selectedContacts)
            // The list goes back through the target fragment's onActivityResult with result code
            // 1, not through the fragment result API.
            targetFragment?.onActivityResult(targetRequestCode, 1, intent)
            dismiss()
        }

        binding?.fab?.let {
            it.setOnClickListener {
                com.zoho.invoice.launcher.FragmentActionClickListener(2, this).onClick(it)
            }
        }


        // Both listeners are bound to the view lifecycle, so they stop receiving results once the
        // view is destroyed.
        childFragmentManager.setFragmentResultListener("configure_communication_channel_bottomsheet", viewLifecycleOwner, ChannelsResultListener(this))
        parentFragmentManager.setFragmentResultListener("is_add_contact_person", viewLifecycleOwner, ContactPersonResultListener(this))

        binding?.recyclerView?.run{
            layoutManager = LinearLayoutManager(requireContext())
            val onContactListChangedCallback = DetailRefreshTracker(this@ContactPersonSelectorFragment)
            selectedContacts?.let {
                val contactPersonAdapter = ContactPersonAdapter(it, onContactListChangedCallback)
                binding?.searchView?.addTextChangedListener(SearchTextWatcher(contactPersonAdapter))
                adapter = contactPersonAdapter
            }
            // Called even when no adapter was attached; the item count is then 0 and the empty
            // view is shown.
            updateEmptyState()
        }
    }

    companion object {
        @JvmStatic
        fun hasClickableChannel(contact: ContactPersonSelector): Boolean {
            // A contact with no selector list counts as having no clickable channel.
            return contact.communicationMethodSelector?.any { it.isClickable } ?: false
        }
    }

    fun updateSelectionVisibility() {
        binding?.configureChannelLayout?.visibility =
            if (selectedCount > 0) View.VISIBLE
            else View.GONE
    }

    fun updateEmptyState() {
        val binding = binding ?: return
        val recyclerView = binding.recyclerView
        val itemCount = recyclerView.adapter?.itemCount ?: 0

        if (itemCount > 0) {
            recyclerView.visibility = View.VISIBLE
            emptyView?.visibility = View.GONE
        } else {
            recyclerView.visibility = View.GONE
            // A ViewStub can be inflated only once. The inflate listener sets emptyView during
            // inflate(), so the next line already sees it.
            if (emptyView == null)
                this.binding?.emptyListViewLayout?.inflate()
            emptyView?.visibility = View.VISIBLE
        }
    }

}
