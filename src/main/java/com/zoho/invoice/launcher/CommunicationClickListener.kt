/*
 * Handles one of three click actions, chosen by actionType, with target cast to the screen type
 * that action expects. Action 0 asks the no-organization procurement activity to retry. Action 1,
 * on the contact details screen, opens a demo signup sheet in demo mode and otherwise composes an
 * email to the contact. Any other value gathers the selected contact persons and opens a sheet
 * where their communication channels can be set.
 */
package com.zoho.invoice.launcher

import android.content.Context
import android.os.Bundle
import android.view.View
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import com.zoho.invoice.modules.contact.senderCommunication.model.ConfigureCommunicationClass
import com.zoho.invoice.util.IntentUtil
import com.zoho.util.DemoDataUtil
import communication.ui.ConfigureCommunicationSheet
import communication.ui.ContactPersonSelectorFragment
import dialog.BundleKeys
import demo.DemoSignupBottomSheet

/**
 * The type of target must match actionType: 0 needs ProcurementNoOrgActivity, 1 needs
 * ContactOtherDetailsFragment and any other value needs ContactPersonSelectorFragment. A mismatch
 * throws ClassCastException only when the view is clicked.
 */
class CommunicationClickListener(
    @JvmField val target: Any,
    @JvmField val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                val activity = target as ProcurementNoOrgActivity
                activity.retryIfConnected()
            }
            1 -> {
                val fragment = target as ContactOtherDetailsFragment
                val context = fragment.mActivity

                // The demo mode flag is read from preferences once and cached
                if (DemoDataUtil.demoModeCache == null) {
                    // Once the cache is filled, later clicks never read preferences again, so a
                    // later change to is_demo_mode goes unseen here unless the cache is cleared. A
                    // missing key counts as false.
                    DemoDataUtil.demoModeCache = context.getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE).getBoolean("is_demo_mode", false)
                }
                // The branch above fills the cache whenever it is null, so the cache holds a value
                // at this point.
                val isDemo = DemoDataUtil.demoModeCache!!

                if (isDemo) {
                    // In demo mode, offer the signup sheet
                    val fragmentManager = fragment.childFragmentManager
                    // The bundle is empty, so the signup sheet gets no argument values.
                    val bundle = Bundle()
                    DemoSignupBottomSheet().apply {
                        arguments = bundle
                    }.show(fragmentManager, "DemoSignupBottomSheet")
                } else {
                    // Otherwise, compose an email to the contact
                    val email = fragment.mPresenter.contactDetails?.getPrimaryDetails("email") ?: ""
                    // With no primary email, an empty recipient is passed. Subject and body are
                    // always empty.
                    IntentUtil.sendEmailIntent(fragment.mActivity, email, "", "")
                }
            }
            else -> {
                val fragment = target as ContactPersonSelectorFragment

                // Collect the selected contacts with copies of their communication methods
                val selectorList = arrayListOf<ConfigureCommunicationClass>()
                // The index is the contact's position in the full list, unselected contacts
                // included. For example, picking items 0 and 2 of three gives entries with indices
                // 0 and 2, not 0 and 1. A null list leaves selectorList empty, and the sheet still
                // opens.
                fragment.selectedContacts?.forEachIndexed { index, contact ->
                    if (contact.isSelected) {
                        selectorList.add(
                            ConfigureCommunicationClass(
                                index,
                                contact.displayName,
                                contact.secondaryText,
                                contact.communicationMethodSelector?.map { it.copy() }
                            )
                        )
                    }
                }

                // Launch the sheet
                val bundle = Bundle().apply {
                    // An ArrayList is used because putSerializable needs a Serializable value.
                    putSerializable(BundleKeys.CONFIGURE_COMMUNICATION_LIST_KEY, selectorList)
                }
                ConfigureCommunicationSheet().apply {
                    arguments = bundle
                    // Back presses and touches outside cannot dismiss the sheet.
                    isCancelable = false
                }.show(fragment.childFragmentManager, "configure_communication_channel_bottomsheet")
            }
        }
    }
}
