/*
 * Forwards the fixed optionIndex given at construction to the fragment, ignoring which dialog
 * button was clicked.
 */
package modules.subscription.details

import android.content.DialogInterface

class OptionSelectListener(val fragment: SubscriptionDetailsFragment, val optionIndex: Int) : DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.selectOption(optionIndex)
    }

}
