/*
 * Hosts the business profile form as a fragment on a theme without an action bar, adding it once
 * under the tag and back-stack name businessProfileFragment.
 */
package modules.onboarding.details.businessProfile

import android.os.Bundle
import businessprofile.BusinessProfileFragment
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.util.getActionBarlessThemeRes
import com.zoho.zsm.R
import com.zoho.zsm.databinding.BusinessProfileActivityBinding

class BusinessProfileActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(getActionBarlessThemeRes(this))
        super.onCreate(savedInstanceState)

        setContentView(BusinessProfileActivityBinding.inflate(layoutInflater).root)
        // On recreation the fragment manager restores the fragment itself, so it is added only on
        // a fresh start. An existing back-stack entry is popped to first, and the tag lookup keeps
        // a second copy from being added.
        if (savedInstanceState == null) {
            if (!supportFragmentManager.popBackStackImmediate("businessProfileFragment", 0)) {
                if (supportFragmentManager.findFragmentByTag("businessProfileFragment") == null) {
                    val fragment = BusinessProfileFragment()
                    supportFragmentManager.beginTransaction().apply {
                        replace(R.id.container, fragment, "businessProfileFragment")
                        addToBackStack("businessProfileFragment")
                        commit()
                    }
                }
            }
        }
    }
}
