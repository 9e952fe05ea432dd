/*
 * Routes view clicks to one of several screens, choosing the action by the integer kind given at
 * construction, so target must be of the type that kind expects or the cast fails. Kinds 0 to 2
 * and the fallback each forward to one call on the target. Kind 3 handles the GST dialog of the
 * payment link screen: it checks the GSTIN field, and when the treatment box is checked it sends
 * the chosen treatment, GSTIN and place of supply for the current contact. Then, if the field
 * carries no error, it copies the choice into the screen and the contact and closes the dialog.
 */
package com.zoho.invoice.modules.mainNavigation

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.fragment.app.DialogFragment
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.zsm.R
import app.base.fragments.TaxSettingsFragment
import app.common2.CreatePaymentLinkFragment
import org.json.JSONObject
import app.subscription.ui.SubscriptionEditFragment

class MainNavigationClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as MainNavigationActivity).onHeaderClick()
            1 -> (target as TaxSettingsFragment).showInfoForView(v!!)
            2 -> (target as DialogFragment).dismiss()
            3 -> run {
                // Validates the GSTIN, saves the selected GST treatment and closes the dialog
                val f = target as CreatePaymentLinkFragment
                val v2 = f.detailsContainer?.findViewById<EditText>(R.id.gstin_value)
                f.mActivity.hideKeyboard()
                // The GSTIN is checked only while its layout is visible; it passes when it has
                // exactly 15 characters, so a 14-character entry gets focus and an error, which
                // later keeps the dialog open.
                if (f.detailsContainer?.findViewById<LinearLayout>(R.id.gstin_layout)?.visibility == View.VISIBLE) {
                    val isGstinEmpty = v2?.text?.isEmpty()!!
                    if (!isGstinEmpty && v2!!.text.length == 15) {
                        v2.error = null
                    } else {
                        v2!!.requestFocusFromTouch()
                        v2.error = f.getString(R.string.payment_links_gstin_error)
                    }
                }
                val checkboxChecked =
                    f.detailsContainer
                        ?.findViewById<CheckBox>(R.id.gst_treatment_checkbox)
                        ?.isChecked!!

                // Only a checked treatment box leads to a server update.
                if (checkboxChecked) {
                    val fValue = f.mPresenter
                    val spinnerSelection =
                        f.detailsContainer?.findViewById<Spinner>(R.id.gst_treatment_spinner)?.selectedItem.toString()

                    var gst_treatment = ""
                    // Looks up the treatment whose formatted label equals the spinner's text and
                    // keeps its raw value; with no match the value stays empty.
                    for ((index) in fValue.taxTreatments?.withIndex()!!) {
                        if (fValue.taxTreatments!![index].value_formatted?.equals(spinnerSelection)!!) {
                            gst_treatment = fValue.taxTreatments!![index].value.toString()
                            break
                        }
                    }

                    val placeOfSupplyText = f.binding?.selectCustomerLayout?.placeOfSupplySpinner?.selectedItem.toString()
                    val placeOfSupply = f.mPresenter.findIdByText(placeOfSupplyText)
                    val gstinLayout =
                        f.detailsContainer?.findViewById<LinearLayout>(R.id.gstin_layout)
                    val gstChecked = gstinLayout?.visibility == View.VISIBLE
                    // A hidden GSTIN layout sends an empty number, while a visible but invalid one
                    // yields null and skips the update entirely.
                    val gst_no =
                        if (gstChecked) {
                            if (v2?.text?.isNotEmpty()!! && v2!!.text.length == 15) {
                                v2.text.toString()
                            } else {
                                null
                            }
                        } else {
                            ""
                        }

                    if (gst_no != null) {
                        val _fValue = f.mPresenter
                        val string =
                            JSONObject()
                                .put("gst_treatment", gst_treatment)
                                .put("gst_no", gst_no)
                                .put("place_of_contact", placeOfSupply)
                                .toString()
                        // The request body goes under the single key json as a serialized object.
                        val json = hashMapOf<String, Any>("json" to string)

                        val contact = _fValue.contact
                        val contactId = contact?.contact_id
                        // Request code 441 is sent only when the contact has an id, but the
                        // progress bar is shown either way.
                        contactId?.let {
                            ApiRequestHelper.sendPutRequest(
                                _fValue.mAPIRequestController,
                                441,
                                it,
                                dataHash = json
                            )
                        }
                        _fValue.mView?.showProgressBar(true)
                    }
                }

                // An error left by the GSTIN check keeps the dialog open; when the layout was
                // hidden no error was set, so this passes.
                if (v2?.error.isNullOrEmpty()) {
                    val gstTreatmentCategory =
                        f.detailsContainer?.findViewById<Spinner>(R.id.gst_treatment_spinner)
                    // Place of supply is shown for a GST-registered choice, for non_gst_supply, or
                    // for any non-overseas choice whose treatment value isn't out_of_scope.
                    // Spinner position p maps to taxTreatments[p - 1], so position 3 reads index
                    // 2; position 0 or a contact without an id gives an empty value, which counts
                    // as not out_of_scope.
                    if (f.isGstRegisteredAt(gstTreatmentCategory!!.selectedItemPosition) ||
                        f.isSelectedGstTreatment(gstTreatmentCategory.selectedItemPosition, "non_gst_supply") ||
                        (
                            !f.isSelectedGstTreatment(gstTreatmentCategory.selectedItemPosition, "overseas") &&
                                (
                                    if (!TextUtils.isEmpty(f.mPresenter.contact?.contact_id)) {
                                        val selectedPosition =
                                            f.detailsContainer
                                                ?.findViewById<Spinner>(R.id.gst_treatment_spinner)
                                                ?.selectedItemPosition!!
                                        if (selectedPosition > 0) {
                                            f.taxTreatments?.get(selectedPosition - 1)?.value ?: ""
                                        } else {
                                            ""
                                        }
                                    } else {
                                        ""
                                    }
                                ) != "out_of_scope"
                        )
                    ) {
                        f.binding?.selectCustomerLayout?.placeOfSupplyLayout?.visibility = View.VISIBLE
                        f.setupPlaceOfSupply()
                    } else {
                        f.binding?.selectCustomerLayout?.placeOfSupplyLayout?.visibility = View.GONE
                    }
                    // The summary label and the contact's formatted treatment both take the
                    // spinner's visible text.
                    f.binding?.selectCustomerLayout?.gstTreatment?.text =
                        f.detailsContainer
                            ?.findViewById<Spinner>(R.id.gst_treatment_spinner)
                            ?.selectedItem
                            .toString()
                    f.mPresenter.contact?.tax_treatment_formatted =
                        f.detailsContainer
                            ?.findViewById<Spinner>(R.id.gst_treatment_spinner)
                            ?.selectedItem
                            .toString()
                    // As in the guarded lookup above, position 0 has no tax treatment entry and
                    // leaves the treatment unset.
                    f.mPresenter.contact?.gst_treatment =
                        f.detailsContainer
                            ?.findViewById<Spinner>(R.id.gst_treatment_spinner)
                            ?.selectedItemPosition
                            ?.let { position -> if (position > 0) f.taxTreatments?.get(position - 1)?.value else null }
                    // updateTaxType runs after the contact holds the new treatment and before the
                    // dialog is dismissed.
                    f.updateTaxType(false, true)
                    f.dialog?.dismiss()
                }
            }

            else -> (target as SubscriptionEditFragment).showAddAddonDialog(true, null, -1)
        }
    }
}
