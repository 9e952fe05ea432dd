package modules.subscription.details

import android.content.DialogInterface

import com.zoho.invoice.model.organization.meta.CustomButton

class CustomButtonListener(val customButton: CustomButton,val fragment: SubscriptionDetailsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The id is appended on every click, so repeated clicks add duplicate ids to the same
        // button.
        customButton.entityIDs.add(fragment.presenter.getEntityId())
        fragment.presenter.executeCustomButton(customButton)
    }
}
