/*
 * Handles two UI callbacks for whatever object is passed as target. Fragment results treat the
 * target as a PaymentsDetailsFragment, and menu clicks treat it as a CreateTaxGroupFragment. Each
 * method casts target to its own type, so the listener must only be registered where that cast
 * holds. A result from the transaction share sheet either opens email or opens
 * WhatsAppBusinessShareFragment with payment details taken from the presenter. Menu item 0
 * validates the tax group form and saves it or warns, and item 1 asks the user to confirm
 * deletion.
 */
package app.listeners

import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.widget.CheckBox
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentResultListener
import app.taxgroup.CreateTaxGroupFragment
import com.zoho.invoice.handler.common.WhatsAppBusinessShareFragment
import com.zoho.invoice.launcher.DeviceLimitDialogListener
import com.zoho.invoice.modules.payment.details.PaymentsDetailsFragment
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import dialogs.DismissibleDialogFragment

class ActionListener(val target: Any) : FragmentResultListener, Toolbar.OnMenuItemClickListener {
    override fun onFragmentResult(
        requestKey: String,
        result: Bundle
    ) {
        // Throws ClassCastException if this listener was set on anything other than a
        // PaymentsDetailsFragment.
        val instance = target as PaymentsDetailsFragment
        when {
            requestKey == "transaction_share_bottomsheet" -> {
                // Any other value, or a missing one, falls through and does nothing.
                when (result.getString("value")) {
                    "transaction_share_mail" -> instance.openEmail()
                    "transaction_share_whatsapp" -> {
                        val fragment = instance.mPresenter
                        val details = fragment.paymentDetails

                        // Null payment details leave contact_id and transaction_number null in the
                        // bundle; the share sheet is still opened.
                        val shareBundle = Bundle().apply {
                            putString("module", fragment.module)
                            putString("entity_id", fragment.entityId)
                            putString("contact_id", details?.contactID)
                            putString("transaction_number", details?.payment_number)
                            putString("wb_notification_type", fragment.wbPermission?.notificationType)
                        }

                        WhatsAppBusinessShareFragment().apply {
                            arguments = shareBundle
                            // Shown on the payment fragment's child fragment manager with an empty
                            // tag.
                            show(instance.childFragmentManager, "")
                        }
                    }

                }
            }
        }
    }

    override fun onMenuItemClick(
        item: MenuItem
    ): Boolean {
        val instance = target as CreateTaxGroupFragment
        when (item.itemId) {
            // save
            0 -> {
                instance.mActivity.hideKeyboard()
                var binding = instance.binding
                // Calling toString on a null chain gives the text "null", so a missing view is not
                // counted as empty. A blank name focuses the field, sets its error and returns
                // true without saving.
                if (TextUtils.isEmpty(binding?.taxGroupDetails?.taxGroupNameValue?.text.toString())) {
                    binding?.taxGroupDetails?.taxGroupNameValue?.requestFocus()
                    binding?.taxGroupDetails?.taxGroupNameValue?.error = instance.getString(R.string.zohoinvoice_android_taxgroup_errormsg_name)
                    return true
                }

                val presenter = instance.mPresenter
                val details = presenter.taxGroupDetails

                // When no tax list is loaded, the count error is shown and the click is still
                // reported as handled.
                val taxList = details?.taxes ?: return true.also {
                    DialogUtils.showMessage(instance.mActivity, R.string.tax_count_error_message)
                }

                // Counts checked boxes and stops once a second one is found, because only "more
                // than one" matters; with three boxes checked the loop ends with count 2.
                // Checkboxes are looked up by a view id equal to their position, so they must
                // carry ids 0 up to childCount - 1.
                val checkedCount = run {
                    var count = 0
                    val childCount = binding?.taxGroupDetails?.associatedTaxes?.childCount ?: 0
                    for (i in 0 until childCount) {
                        val checkbox = binding?.taxGroupDetails?.associatedTaxes?.findViewById<CheckBox>(i)
                        if (checkbox != null && checkbox.isChecked) {
                            count++
                        }
                        if (count > 1) break
                    }
                    count
                }

                when {
                    // A group needs at least two taxes; zero or one checked box goes to the error
                    // message in the else branch.
                    checkedCount > 1 -> {
                        var noChanges = false
                        // A group without an id is new and is saved at once. An existing group is
                        // saved directly only when the name and every checkbox state equal the
                        // loaded details; otherwise the edit warning dialog opens instead.
                        if (!StringUtils.hasValue(presenter.taxGroupId)) {
                            instance.saveTaxGroup(false, false)
                            noChanges = true
                        } else {
                            if (details.taxGroupName == binding?.taxGroupDetails?.taxGroupNameValue?.text.toString()) {
                                var matchingChecks = true
                                val taxArray = details.taxes
                                taxArray?.forEachIndexed { index, taxDetails ->
                                    val checkBox = binding?.taxGroupDetails?.associatedTaxes?.findViewById<CheckBox>(index)
                                    // The checkbox at each index is compared with the tax at the
                                    // same index in details.taxes. A missing checkbox yields null,
                                    // which never equals is_selected, so it counts as a change.
                                    if (checkBox?.isChecked != taxDetails.is_selected) {
                                        matchingChecks = false
                                        return@forEachIndexed
                                    }
                                }
                                if (matchingChecks) {
                                    instance.saveTaxGroup(false, false)
                                    noChanges = true
                                }
                            }
                        }

                        // noChanges is true only when saveTaxGroup has already been called above.
                        if (!noChanges) {
                            DismissibleDialogFragment().show(
                                instance.childFragmentManager,
                                "edit_tax_warning_fragment"
                            )
                        }
                    }
                    else -> {
                        DialogUtils.showMessage(instance.mActivity, R.string.tax_count_error_message)
                    }
                }
                return true
            }

            // delete
            1 -> {
                // Opens a confirmation dialog with an empty title and a message built from the
                // formatted tax group label. The button listener receives the tax group fragment
                // and 1.
                DialogUtils.showAlertDialogWithResIds(
                    instance.mActivity,
                    "",
                    instance.getString(
                        R.string.common_delete_message, StringUtils.formatLabel(instance.getString(R.string.zohoinvoice_android_settings_tax_group))
                    ),
                    R.string.zohoinvoice_android_common_delete,
                    R.string.zohoinvoice_android_common_cancel,
                    DeviceLimitDialogListener(instance, 1),
                    null,
                    true
                )
                return true
            }
        }
        // Any other item id is left to other handlers.
        return false
    }
}
