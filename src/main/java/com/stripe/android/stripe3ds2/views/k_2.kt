package com.stripe.android.stripe3ds2.views

import android.content.Intent
import android.view.View
import com.zoho.invoice.ui.AssociateTagActivity
import modules.product.create.CreatePlanActivity

/**
 * Click handler under the short name the plan form uses; kind 2 opens the reporting tags screen
 * with the plan's tags, its result coming back through the form's resultLauncher2.
 */
class k_2(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            2 -> {
                val activity = target as CreatePlanActivity
                activity.resultLauncher2.launch(Intent(activity, AssociateTagActivity::class.java).apply {
                    // The "tags" extra is added only when the plan has tags.
                    activity.presenter.lineItemEditPage?.plan?.tags?.let { putExtra("tags", it) }
                })
            }
        }
    }
}
