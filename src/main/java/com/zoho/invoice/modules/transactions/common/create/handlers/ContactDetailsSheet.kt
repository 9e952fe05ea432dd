/*
 * Builds and shows a bottom sheet for one contact. It inflates a data-bound layout, binds the
 * contact to it, fills the title and address card, and attaches click listeners to the close
 * button and the three collapsible sections. The inflated root is kept in rootView so that the
 * section listeners, which receive both the root and this sheet, can reach the views after
 * showContactDetails returns. rootView stays null until showContactDetails has run.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.util.AddressFormatter
import com.zoho.invoice.util.BottomSheetShowListener
import com.zoho.invoice.util.getBottomSheetThemeRes
import com.zoho.zsm.R
import app.databinding.ContactDetailsBinding

/**
 * contactDetails may be null. Every read of it uses a safe call, so a null contact still opens a
 * sheet, with an empty title.
 */
class ContactDetailsSheet(context: BaseActivity, val contactDetails: ContactDetails?) {

    val context: Context = context

    /**
     * Replaced by a fresh inflated view on each showContactDetails call, and null before the first
     * call.
     */
    var rootView: View? = null

    fun showContactDetails() {
        // The theme comes from the shared helper. The show listener receives both the dialog and
        // the context.
        val dialog = BottomSheetDialog(context, getBottomSheetThemeRes(context))
        dialog.setOnShowListener(BottomSheetShowListener(dialog, context))

        // The layout is inflated with the dialog's themed context, no parent and attach set to
        // false, because it becomes the dialog's content only at the end of this method.
        val binding: ContactDetailsBinding = DataBindingUtil.inflate(
            LayoutInflater.from(dialog.context),
            R.layout.transaction_customer_details_layout, null, false
        )
        binding.setContactDetails(contactDetails)
        rootView = binding.root

        // Title
        rootView?.findViewById<TextView>(R.id.title)?.text = contactDetails?.contact_name

        // Close button
        rootView?.findViewById<ImageView>(R.id.close)?.setOnClickListener {
            dialog.dismiss()
        }

        // Section click listeners
        rootView?.let { root ->
            root.findViewById<LinearLayout>(R.id.other_details_layout)
                ?.setOnClickListener(OtherDetailsClickListener(root, this))
            root.findViewById<LinearLayout>(R.id.contact_persons_layout)
                ?.setOnClickListener(ContactPersonsDropDownClickListener(root, this))
            root.findViewById<LinearLayout>(R.id.notes_layout)
                ?.setOnClickListener(NotesDropDownClickListener(root, this))
        }

        // Address
        var billingAddress =
            AddressFormatter.formatAddressSingleLine(contactDetails?.billing_address)
        var shippingAddress =
            AddressFormatter.formatAddressSingleLine(contactDetails?.shipping_address)

        // Both direction rows are hidden whether or not any address exists.
        rootView?.findViewById<LinearLayout>(R.id.billing_address_direction_layout)?.visibility =
            View.GONE
        rootView?.findViewById<LinearLayout>(R.id.shipping_address_direction_layout)?.visibility =
            View.GONE

        // TextUtils.isEmpty treats null as empty. The card is hidden only when both addresses are
        // empty. If just one is empty, the card still shows, with that address text blank.
        if (TextUtils.isEmpty(billingAddress) && TextUtils.isEmpty(shippingAddress)) {
            rootView?.findViewById<CardView>(R.id.address)?.visibility = View.GONE
        } else {
            rootView?.findViewById<CardView>(R.id.address)?.visibility = View.VISIBLE
            rootView?.findViewById<TextView>(R.id.billing_address)?.text = billingAddress
            rootView?.findViewById<TextView>(R.id.shipping_address)?.text = shippingAddress

            // The toggle listener receives the already formatted single-line strings, not the
            // address objects.
            rootView?.findViewById<LinearLayout>(R.id.address_layout)
                ?.setOnClickListener(AddressToggleClickListener(this, billingAddress, shippingAddress))
        }

        // The content is set before show() so the sheet opens with the full layout.
        rootView?.let { dialog.setContentView(it) }
        dialog.show()
    }
}
