/*
 * Dialog button listener that finishes the activity hosting the edit fragment; if the fragment is
 * detached, activity is null and nothing happens.
 */
package app.subscription.ui

import android.content.DialogInterface
import modules.subscription.create.EditSubscriptionFragment

class CloseFragmentClickListener(val fragment: EditSubscriptionFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.activity?.finish()
    }

}
