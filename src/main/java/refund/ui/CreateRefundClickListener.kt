package refund.ui

import android.view.View
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R
import modules.product.create.CreatePlanActivity

/** Click handler of the plan form's info icons; kind 1 explains the plan features field. */
class CreateRefundClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                val activity = target as CreatePlanActivity
                DialogUtils.showMessageDialog(activity, activity.getString(R.string.zsm_plan_features_help))
            }
        }
    }
}
