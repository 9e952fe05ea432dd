package com.zoho.invoice.handler.common

import android.content.Context
import android.content.DialogInterface
import com.zoho.invoice.util.TrialDialogs
import app.rendaro.create.CreateRendaRoFragment

/**
 * Dialog button listener shared by several screens. The action type tells
 * what [target] is and what happens on click.
 */
class TrialUpgradeOrSendListener(private val target: Any, private val actionType: Int) : DialogInterface.OnClickListener {

    /**
     * Type 0 needs a Context target; every other type assumes a CreateRendaRoFragment.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (actionType) {
            TYPE_TRIAL_UPGRADE -> TrialDialogs.openUpgradePage(target as Context, "api_failure")
            else -> {
                val fragment = target as CreateRendaRoFragment
                // The flag is set before saving so saveRendaRo reads "send" from the
                // presenter.
                fragment.presenter.sendAction = "send"
                fragment.saveRendaRo()
            }
        }
    }

    companion object {
        private const val TYPE_TRIAL_UPGRADE = 0
    }
}
