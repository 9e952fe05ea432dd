/*
 * Bottom sheet that shows error details passed in its arguments. onCreateView inflates the layout
 * and checks each required child view, then builds the binding by hand. onViewCreated fills in the
 * title, wires the close and okay buttons, and renders either a list of errors or one HTML
 * message. The binding is usable only between onCreateView and onDestroyView.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.zoho.finance.views.RobotoRegularButton
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareLinearLayout
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.modules.transactions.common.create.DismissOrTransferClickListener
import com.zoho.zsm.R
import app.databinding.ErrorInfoBinding

class ErrorInfoBottomSheetFragment : BaseBottomSheetFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: ErrorInfoBinding? = null

    override val shouldApplyBottomSheetInsetsInRoot: Boolean get() {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.error_display_info_bottomsheet, container, false)
        // Each lookup follows the same pattern: a missing child throws NullPointerException naming
        // the resource, so a broken layout fails at inflation rather than later.
        val closeIcon = ViewBindings.findChildViewById(view, R.id.close_icon) as ImageView? ?: run {
            val id = R.id.close_icon
            val resources = view.resources
            val name = resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + (name))
        }
        val errorInfoRootview = ViewBindings.findChildViewById(
            view, R.id.error_info_rootview
        ) as LinearLayout? ?: run {
            val id = R.id.error_info_rootview
            val resources = view.resources
            val name = resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + (name))
        }
        val errorMessageTextview = ViewBindings.findChildViewById(
            view, R.id.error_message_textview
        ) as RobotoRegularTextView? ?: run {
            val id = R.id.error_message_textview
            val resources = view.resources
            val name = resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + (name))
        }
        val okayButton = ViewBindings.findChildViewById(
            view, R.id.okay_button
        ) as RobotoRegularButton? ?: run {
            val id = R.id.okay_button
            val resources = view.resources
            val name = resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + (name))
        }
        val title = ViewBindings.findChildViewById(
            view, R.id.title
        ) as RobotoRegularTextView? ?: run {
            val id = R.id.title
            val resources = view.resources
            val name = resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + (name))
        }

        // The cast requires the layout's root element to be an InsetAwareLinearLayout, or
        // inflation fails with ClassCastException.
        binding = ErrorInfoBinding(
            view as InsetAwareLinearLayout,
            closeIcon,
            errorInfoRootview,
            errorMessageTextview,
            okayButton,
            title
        )
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding views after they are
        // destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Safe because onViewCreated runs after onCreateView has assigned the binding.
        val binding = binding!!
        binding.closeIcon.setOnClickListener(DismissOrTransferClickListener(1, this))
        binding.okayButton.setOnClickListener(DialogActionClickListener(this, 0))
        // A missing key gives an empty title, but null arguments set the text to null.
        binding.title.text = arguments?.getString("bottomsheet_title_text", "")
        // A missing list becomes empty, so control falls through to the single-message branch.
        val errorList = arguments?.getStringArrayList("bottom_sheet_error_list") ?: arrayListOf()
        val errorMessage = arguments?.getString("bottom_sheet_error_message")
        // The list takes priority over the message. If both are absent, the layout stays as
        // inflated.
        if (errorList.isNotEmpty()) {
            // Clears any children the layout declares so that only the passed errors are shown,
            // one row per entry.
            binding.errorInfoRootview.removeAllViews()
            for (error in errorList) {
                // Inflating with attachToRoot false uses the container's layout params, and
                // addView then attaches each row in list order.
                val errorView = mActivity.layoutInflater.inflate(
                    R.layout.einvoice_error_info_textview,
                    binding.errorInfoRootview,
                    false
                )
                val errorText = errorView.findViewById<TextView>(R.id.error_message_textview)
                errorText.text = error
                binding.errorInfoRootview.addView(errorView)
            }
        } else if (!errorMessage.isNullOrEmpty()) {
            // In the single-message case the list container is hidden and the message is rendered
            // as HTML in legacy mode.
            binding.errorInfoRootview.visibility = View.GONE
            binding.errorMessageTextview.visibility = View.VISIBLE
            binding.errorMessageTextview.text = Html.fromHtml(errorMessage, Html.FROM_HTML_MODE_LEGACY)
        }
    }
}
