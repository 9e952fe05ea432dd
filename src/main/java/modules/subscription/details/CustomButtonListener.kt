package modules.subscription.details

import android.content.DialogInterface

import com.zoho.invoice.model.organization.meta.CustomButton

class CustomButtonListener(val customButton: CustomButton,val fragment: SubscriptionDetailsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The id is appended only if absent, so repeated clicks do not add duplicate ids to the same
        // button.
        val entityId = fragment.presenter.getEntityId()
        if (!customButton.entityIDs.contains(entityId)) {
            customButton.entityIDs.add(entityId)
        }
        fragment.presenter.executeCustomButton(customButton)
    }
}
