/*
 * Hosts the organization-creation flow. It applies a theme without an action bar and the app
 * locale, then inflates the onboarding layout and uses its toolbar as the support action bar. On a
 * fresh start it places a CreateOrganizationFragment in the container.
 */
package modules.organization.ui

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.getActionBarlessThemeRes
import com.zoho.modules.organization.creation.CreateOrganizationFragment
import com.zoho.zsm.R
import app.databinding.OnboardingActivityBinding
import dialog.BundleKeys

class CreateOrgActivity : BaseActivity() {

    lateinit var binding: OnboardingActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set requestedTheme
        setTheme(getActionBarlessThemeRes(this))

        // The theme is set before super.onCreate so that the window and inflated views pick it up.
        super.onCreate(savedInstanceState)

        InvoiceUtil.updateResourcesLocale(this)
        //Binding
        binding = OnboardingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbarLabel.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // After recreation the FragmentManager restores the fragment itself, so adding it again
        // here would duplicate it.
        if (savedInstanceState == null) {
            val fragmentTag = BundleKeys.createOrganizationFragmentTag
            val fragmentManager: FragmentManager = supportFragmentManager
            // With flags 0, popBackStackImmediate pops the entries above the named entry and
            // leaves that entry on top. If the pop succeeds or the tag already exists, no second
            // fragment is added.
            if (fragmentManager.popBackStackImmediate(fragmentTag, 0) ||
                fragmentManager.findFragmentByTag(fragmentTag) != null
            ) {
                return
            }
            val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.apply {
                replace(R.id.onboarding_container, CreateOrganizationFragment(), fragmentTag)
                // The back-stack entry is named with the same tag so the check above can find it.
                addToBackStack(fragmentTag)
                commit()
            }
        }
    }
}
