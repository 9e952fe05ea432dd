/*
 * A bottom sheet that shows a mileage rate and its label for editing. onCreateView inflates the
 * layout and checks each of six required child views in turn. It builds EditMileageBinding only
 * when all six are found; otherwise it throws with the first missing view's id. onViewCreated
 * connects the update button and close icon to shared click listeners with action code 1. It also
 * fills the label and rate field from the "mileage_rate_label" and "mileage_rate_value_formatted"
 * arguments. binding is non-null only between onCreateView and onDestroyView.
 */
package com.zoho.invoice.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import app.databinding.EditMileageBinding
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.modules.transactions.common.details.ClickActionListener
import com.zoho.invoice.modules.transactions.common.details.MultiActionClickListener
import com.zoho.zsm.R

class EditMileageFragment : BaseBottomSheetFragment() {

    var binding: EditMileageBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = layoutInflater.inflate(R.layout.edit_mileage_fragment, null, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.mileage_rate_text
        // Each lookup first stores its own id in missingId, so a failure at any depth falls
        // through to the throw below with that id.
        val mileageRateText = ViewBindings.findChildViewById<RobotoRegularEditText>(rootView, R.id.mileage_rate_text)
        if (mileageRateText != null) {
            missingId = R.id.rate_per_mile_label
            val ratePerMileLabel = ViewBindings.findChildViewById<RobotoRegularTextView>(rootView, R.id.rate_per_mile_label)
            if (ratePerMileLabel != null) {
                missingId = R.id.toolbar_close
                val toolbarClose = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.toolbar_close)
                if (toolbarClose != null) {
                    missingId = R.id.toolbar_label
                    if (ViewBindings.findChildViewById<RobotoMediumTextView>(rootView, R.id.toolbar_label) != null) {
                        missingId = R.id.toolbar_layout
                        // toolbar_label and toolbar_layout are checked for presence but not kept
                        // in the binding.
                        if (ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.toolbar_layout) != null) {
                            missingId = R.id.update_button
                            val updateButton = ViewBindings.findChildViewById<RobotoRegularTextView>(rootView, R.id.update_button)
                            if (updateButton != null) {
                                // The layout root must be a CoordinatorLayout, or this cast throws
                                // ClassCastException.
                                val layout = rootView as CoordinatorLayout
                                binding = EditMileageBinding(layout, mileageRateText, ratePerMileLabel, toolbarClose, updateButton)
                                return layout
                            }
                        }
                    }
                }
            }
        }
        // For example, if toolbar_close is absent, missingId already holds that id, so the message
        // names toolbar_close.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding views after they are destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both controls use action code 1, with the fragment passed to each listener.
        binding?.updateButton?.setOnClickListener(MultiActionClickListener(this, 1))
        binding?.toolbarClose?.setOnClickListener(ClickActionListener(1, this))

        if (isAdded) {
            binding?.ratePerMileLabel?.text = arguments?.getString("mileage_rate_label")
            // Missing arguments leave the label and rate field empty.
            binding?.mileageRateText?.setText(arguments?.getString("mileage_rate_value_formatted"))
        }
    }

}
