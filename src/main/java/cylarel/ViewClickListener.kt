/*
 * Routes a view click to one of three actions, chosen by the source value fixed at construction,
 * casting target to the type that action needs.
 */
package cylarel

import android.view.View
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R
import modules.product.create.CreateProductActivity
import orgaddress.OrgAddressFragment

class ViewClickListener(private val target: Any, private val source: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Source 0 needs a CreateCylaRelFragment, 1 an OrgAddressFragment, and any other value a
        // CreateProductActivity; a target of another type throws ClassCastException.
        when (source) {
            0 -> {
                DialogUtils.showMessageDialog(
                    (target as CreateCylaRelFragment).mActivity,
                    R.string.zb_registration_number_info
                )
            }

            1 -> {
                var orgAddressFragment = target as OrgAddressFragment
                orgAddressFragment.dismiss()
            }

            else -> {
                // Unlike case 0, the message resource is resolved to a string through the activity
                // before it is shown.
                DialogUtils.showMessageDialog(
                    (target as CreateProductActivity),
                    target.getString(R.string.zsm_android_product_redirect_url_hlp)
                )
            }
        }
    }
}
