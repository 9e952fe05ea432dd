package com.zoho.modules.organization.creation.address

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.addressdetails.AddressDetailsBottomSheet
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.getActionBarlessThemeRes
import com.zoho.zsm.R
import dialog.BundleKeys

/**
 * The organisation address screen that CreateOrganizationFragment opens for a result. It hosts the
 * address details form with the extras it was started with ("address", the country settings and
 * "set_error_in_postal_code"); a saved address goes back as the bundle "address" holding the
 * address under "address". Closing the form without saving cancels.
 */
class AddAddressActivity : BaseActivity() {

    private val formClosedCallback = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            if (f is AddressDetailsBottomSheet && !isChangingConfigurations && !isFinishing) {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(getActionBarlessThemeRes(this))
        super.onCreate(savedInstanceState)
        InvoiceUtil.updateResourcesLocale(this)
        val container = FrameLayout(this).apply { id = R.id.onboarding_container }
        setContentView(container)

        supportFragmentManager.setFragmentResultListener(
            BundleKeys.ADDRESS_DETAILS_BOTTOMSHEET_REQUEST_KEY, this
        ) { _, result ->
            val address = result.getSerializable(BundleKeys.ADDRESS_DETAILS)
            val data = Intent().putExtra("address", Bundle().apply { putSerializable("address", address) })
            setResult(RESULT_OK, data)
            finish()
        }
        supportFragmentManager.registerFragmentLifecycleCallbacks(formClosedCallback, false)

        // After recreation the fragment manager restores the form itself.
        if (savedInstanceState == null) {
            val form = AddressDetailsBottomSheet().apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction()
                .replace(container.id, form, "address_details")
                .commit()
        }
    }
}
