/*
 * Bottom sheet that shows and edits a contact's PAN number. It reads the contact id and current
 * PAN from its arguments into a PanNumberPresenter and attaches itself as the presenter's view.
 * The save button is wired to FragmentActionClickListener with action code 3. When the presenter
 * reports success, returnPanNumber posts the presenter's panNumber as a fragment result and closes
 * the sheet. Network failures are handed to the hosting activity.
 */
package ui.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.AddressSheetScreen
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.launcher.FragmentActionClickListener
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R

class PanNumberBottomSheet : BaseBottomSheetFragment(), PanNumberView {
    var binding: AddressSheetScreen? = null
    var presenter: PanNumberPresenter? = null
    override val shouldApplyBottomSheetInsetsInRoot = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = AddressSheetScreen.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching here stops the presenter's responses from reaching this sheet once it is
        // destroyed.
        presenter?.detachView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        // Missing arguments become empty strings, so the presenter never starts with a null id or
        // PAN from here.
        presenter = PanNumberPresenter(ZIApiController(mActivity.applicationContext)).apply {
            contactId = args?.getString("contact_id") ?: ""
            panNumber = args?.getString("pan_number") ?: ""
        }
        presenter?.attachView(this)
        // An existing PAN selects the edit title, and an empty one selects the add title.
        val titleResId = if (StringUtils.hasValue(presenter?.panNumber))
            R.string.zb_edit_pan else R.string.zb_add_pan
        binding?.titleBar?.titleText?.text = getString(titleResId)
        binding?.panNumberEditText?.setText(presenter?.panNumber)
        binding?.titleBar?.saveButton?.setOnClickListener(
            FragmentActionClickListener(3, this)
        )
    }

    override fun returnPanNumber() {
        val bundle = Bundle()
        bundle.putString("pan_number", presenter?.panNumber)
        // Sent under the "pan_number" key, so it reaches only a result listener registered with
        // that same key on the parent fragment manager.
        parentFragmentManager.setFragmentResult("pan_number", bundle)
        dismiss()
    }

    override fun showProgressBar(show: Boolean) {
        binding?.apply {
            // The progress view and the PAN form are shown one at a time, never together.
            progressBar.progressView?.visibility = if (show) View.VISIBLE else View.GONE
            panNumberLayout.visibility = if (show) View.GONE else View.VISIBLE
        }
    }

    override fun handleNetworkError(errorCode: Int, errorMessage: String?) {
        mActivity.handleNetworkError(errorCode, errorMessage)
    }
}
