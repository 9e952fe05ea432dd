package com.stripe.android.stripe3ds2.views

import android.view.View
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R
import modules.product.create.CreatePlanActivity

/** Click handler under the short name the plan form uses; kind 1 explains the plan's unit field, as the addon form's unit help does. */
class j(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                val activity = target as CreatePlanActivity
                DialogUtils.showMessageDialog(activity, activity.getString(R.string.zsm_addons_helptxt_unitname))
            }
        }
    }
}
