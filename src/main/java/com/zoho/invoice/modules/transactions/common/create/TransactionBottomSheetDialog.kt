/*
 * Bottom sheet that inflates a suspend banner layout by hand, checks that its required children
 * exist, and wires the save view to a click listener. onCreateView fills binding, onViewCreated
 * reads it to attach the listener, and onDestroyView clears it. So binding is non-null only while
 * the sheet's view exists.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.zsm.R
import app.databinding.SuspendBannerBinding

class TransactionBottomSheetDialog : BaseBottomSheetFragment() {
    var binding: SuspendBannerBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root: View = inflater.inflate(R.layout.transaction_suspend_banner, container, false)
        val descId = R.id.desc
        // Children are checked in the order desc, line_item_save, title; the first missing one
        // throws a NullPointerException naming its resource.
        if (ViewBindings.findChildViewById<RobotoRegularTextView>(root, R.id.desc) != null) {
            val saveId = R.id.line_item_save
            val view = ViewBindings.findChildViewById<RobotoRegularTextView>(root, R.id.line_item_save)
            if (view != null) {
                // The layout root must be a LinearLayout, or this cast throws ClassCastException.
                val zFLinearLayout = root as LinearLayout
                val titleId = R.id.title
                if (ViewBindings.findChildViewById<RobotoMediumTextView>(root, R.id.title) != null) {
                    // Only the root and the save view are kept; desc and title are checked for
                    // presence but not stored.
                    binding = SuspendBannerBinding(
                        zFLinearLayout,
                        view
                    )
                    return zFLinearLayout
                }
                throw NullPointerException("Missing required view with ID: " + (root.resources.getResourceName(titleId)))
            }
            throw NullPointerException("Missing required view with ID: " + (root.resources.getResourceName(saveId)))
        }
        throw NullPointerException("Missing required view with ID: " + (root.resources.getResourceName(descId)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped after the view is destroyed, so the sheet keeps no references to views that no
        // longer exist.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.lineItemSave.setOnClickListener(SuspendBannerClickListener(0, this))
        }
    }
}
