/*
 * Hides the expiry-cycles field on the create-plan screen while the auto-renew radio button is
 * checked, and shows it for any other selection.
 */
package app.presenter

import android.view.View
import android.widget.RadioGroup
import com.zoho.zsm.R
import modules.product.create.CreatePlanActivity

class CreatePlanAutoRenewListener(val activity: CreatePlanActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        if (checkedId == R.id.auto_renew_rb) {
            activity.binding4.expiryCycles.visibility = View.GONE
        } else {
            activity.binding4.expiryCycles.visibility = View.VISIBLE
        }
    }

}
