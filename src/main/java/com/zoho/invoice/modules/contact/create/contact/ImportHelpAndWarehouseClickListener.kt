/*
 * Handles clicks for five screens, chosen by the action code; host is typed Any, so every branch
 * casts it and a mismatched host throws ClassCastException. Code 0 opens the contact import help
 * page and logs an event that differs for customers and vendors. Code 1 runs the navigation
 * activity's demo-org check, and code 2 shows a balloon above the clicked view. Code 3 appends a
 * warehouse row to item creation. Any other code builds the GST treatment form, preselects the
 * contact's treatment and shows it in an AlertDialog.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.compose.material3.xl_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import app.common2.CreatePaymentLinkFragment
import app.common2.DialogShowListener
import app.item.create.ItemPresenter
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.modules.users.ui.InviteUserFragment
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R

class ImportHelpAndWarehouseClickListener(val host: Any, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val owner = host as ContactCreateFragment
                InvoiceUtil.openHelpPage(owner.mActivity, "contacts/contacts-overview.html#import-contacts")
                // The analytics event name depends on whether the presenter's contact is a
                // customer.
                val t = if (owner.mPresenter.isCustomer()) "customer_import_help_doc" else "vendor_import_help_doc"
                AnalyticsTracker.trackEvent(t, "user_onboarding")
                return
            }
            1 -> {
                val activity = host as MainNavigationActivity
                activity.checkForDemoOrgAndProceed(true, xl_2(2))
                return
            }
            2 -> {
                val l = host as InviteUserFragment
                val string = l.getString(R.string.etims_additional_details_reqd_text)
                // The balloon is anchored above the clicked view, which is force-unwrapped and
                // must not be null.
                l.createBalloon(string, 1.0f, R.color.primary_background_color, R.color.zb_primary_text, null).showAlignTop(view!!)
                return
            }
            3 -> {
                val a = host as ItemCreateFragment
                val binding2 = a.getBinding2()
                // The current row count is the insert position, which keeps the location list and
                // the rows aligned: with 2 rows, the new location goes to index 2 and
                // addWarehouseLine(2, null) adds the third row. A null binding gives index 0.
                val index = binding2?.warehouseContainer?.childCount ?: 0
                val spinnerValues = a.getPresenter().warehouseLocations
                if (spinnerValues != null) {
                    // If warehouseLocations is null, only the row is added, and the list and the
                    // rows fall out of step.
                    spinnerValues.add(index, ItemPresenter.newWarehouseLocation())
                }
                a.addWarehouseLine(index, null)
                a.updateWarehouseVisibility()
                return
            }
            else -> {
                val g1 = host as CreatePaymentLinkFragment
                // Inflated without a parent because the view becomes the dialog's content.
                val view1 = g1.getLayoutInflater().inflate(R.layout.gst_treatment_details_layout, null, false)
                // Same checks, in the same order, as the generated binding for this layout
                val requiredIds = intArrayOf(R.id.gst_registration_in_transaction, R.id.gst_treatment_checkbox, R.id.gst_treatment_label, R.id.gst_treatment_layout, R.id.gst_treatment_spinner, R.id.gstin_label, R.id.gstin_layout, R.id.gstin_validate, R.id.gstin_value)
                // The first missing id throws a NullPointerException naming its resource, before
                // detailsContainer is assigned.
                for (id in requiredIds) {
                    if (ViewBindings.findChildViewById<View>(view1, id) == null) {
                        val resourceName = view1.getResources().getResourceName(id)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    }
                }
                // The layout's root must be a ConstraintLayout, or this cast throws.
                g1.detailsContainer = view1 as ConstraintLayout
                val taxTreatments = g1.taxTreatments
                val items = ArrayList<String>(if (taxTreatments != null) taxTreatments.size else 1)
                // The placeholder takes spinner position 0, so treatment n in taxTreatments
                // appears at position n+1.
                items.add(g1.getString(R.string.select_a_gst_treatment))
                if (taxTreatments != null) {
                    val it = taxTreatments.iterator()
                    while (it.hasNext()) {
                        // A treatment whose value_formatted is null throws here.
                        items.add(it.next().value_formatted!!)
                    }
                }
                val adapter = ArrayAdapter(g1.mActivity, android.R.layout.simple_spinner_item, items)
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                g1.detailsContainer?.findViewById<Spinner>(R.id.gst_treatment_spinner)?.setAdapter(adapter)
                val contact = g1.mPresenter.contact
                // Preselection runs only when the contact has a non-empty gst_treatment; otherwise
                // the spinner stays on the placeholder.
                if (!TextUtils.isEmpty(contact?.gst_treatment)) {
                    // Spinner position of the contact's treatment; position 0 is the "select" entry
                    var i = 0
                    if (taxTreatments != null) {
                        val it2 = taxTreatments.iterator()
                        var position = 0
                        while (it2.hasNext()) {
                            // The position is incremented before the comparison so it matches the
                            // spinner offset. For treatments [A, B, C] with the contact on B, i
                            // ends at 2; with duplicates the last match wins, and with no match i
                            // stays 0.
                            position++
                            val value = it2.next().value
                            if (value == g1.mPresenter.contact?.gst_treatment) {
                                i = position
                            }
                        }
                    }
                    // When isGstRegisteredAt reports the selected position as registered, the
                    // GSTIN row is also made visible and filled with the contact's gst_no.
                    if (g1.isGstRegisteredAt(i)) {
                        g1.detailsContainer?.findViewById<Spinner>(R.id.gst_treatment_spinner)?.setSelection(i)
                        g1.detailsContainer?.findViewById<LinearLayout>(R.id.gstin_layout)?.setVisibility(View.VISIBLE)
                        g1.detailsContainer?.findViewById<EditText>(R.id.gstin_value)?.setText(g1.mPresenter.contact?.gst_no)
                    } else {
                        g1.detailsContainer?.findViewById<Spinner>(R.id.gst_treatment_spinner)?.setSelection(i)
                    }
                }
                // The tax type is updated whether or not a treatment was preselected.
                g1.updateTaxType(false, true)
                g1.detailsContainer?.findViewById<Spinner>(R.id.gst_treatment_spinner)?.setOnItemSelectedListener(g1.gstinVisibilityListener)
                g1.detailsContainer?.findViewById<TextView>(R.id.gstin_validate)?.setOnClickListener(g1.taxSelectListener)
                val alertDialogBuilder = AlertDialog.Builder(g1.mActivity)
                alertDialogBuilder.setView(g1.detailsContainer)
                // Neither button gets a listener here, so by AlertDialog's default both simply
                // dismiss; any extra behavior comes from DialogShowListener.
                alertDialogBuilder.setPositiveButton(R.string.zb_banking_Update, null as DialogInterface.OnClickListener?)
                alertDialogBuilder.setNegativeButton(R.string.zohoinvoice_android_common_cancel, null as DialogInterface.OnClickListener?)
                val create = alertDialogBuilder.create()
                // The dialog is stored on the fragment before it is shown, so the fragment can
                // reach it from the show listener.
                g1.dialog = create
                create.setOnShowListener(DialogShowListener(g1))
                g1.dialog?.show()
                return
            }
        }
    }
}
