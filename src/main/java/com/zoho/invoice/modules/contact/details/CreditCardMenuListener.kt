/*
 * Handles the edit and delete choices from a saved credit card's popup menu on a contact's
 * details. Edit opens CardCreationBottomSheet in edit mode with the contact ID, gateway and card
 * ID, then listens for the sheet's dismissal result. Delete shows a confirmation dialog whose
 * positive button hands the card ID to DeleteCardConfirmListener.
 */
package com.zoho.invoice.modules.contact.details

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.ui.view.CardCreationBottomSheet
import com.zoho.invoice.clientapi.invoices.CreditCard
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R

class CreditCardMenuListener(
    private val fragment: ContactOtherDetailsFragment,
    private val creditCard: CreditCard,
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = fragment
        val creditCard = creditCard
        when (item.itemId) {
            R.id.edit -> {
                val selectedGateway = creditCard.gateway
                val cardId = creditCard.cardId
                // A sheet that is found under this tag but is not visible does not block opening a
                // new one.
                val currentBottomSheet = fragment.childFragmentManager.findFragmentByTag("card_bottom_sheet")

                // Prevent duplicate bottom sheets
                if (currentBottomSheet == null || !currentBottomSheet.isVisible) {
                    val bundle = Bundle().apply {
                        putString("entity_id", fragment.mPresenter.contactDetails?.contact_id)
                        putString("module", "contacts")
                        putBoolean("isEdit", true)
                        putString("selected_gateway", selectedGateway)
                        putString("card_id", cardId)
                        putBoolean("from_contact_details", true)
                    }

                    val modifyCardBottomSheet = CardCreationBottomSheet().apply { arguments = bundle }
                    // showNow commits at once, so a quick second tap already finds this sheet by
                    // its tag in the check above.
                    modifyCardBottomSheet.showNow(
                        fragment.childFragmentManager,
                        "card_bottom_sheet",
                    )

                    // The listener is registered on every open and tied to the fragment's
                    // lifecycle; registering again under the same key replaces the earlier
                    // listener.
                    fragment.childFragmentManager.setFragmentResultListener(
                        "is_card_creation_bottom_sheet_dismissed",
                        fragment,
                        CardSheetDismissListener(fragment),
                    )
                }
            }

            R.id.delete -> {
                val cardId = creditCard.cardId
                // The dialog has an empty title, and its cancel button has no listener.
                DialogUtils.showAlertDialogWithResIds(
                    fragment.mActivity,
                    "",
                    fragment.getString(R.string.card_warning_delete_message),
                    R.string.zohoinvoice_android_common_delete,
                    R.string.zohoinvoice_android_common_cancel,
                    DeleteCardConfirmListener(fragment, cardId),
                    null,
                )
            }
        }
        return true
    }
}
