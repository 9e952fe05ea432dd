package com.zoho.invoice.address.activity

import android.os.Bundle
import android.widget.FrameLayout
import com.zoho.invoice.address.fragment.AddOrEditAddressFragment
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.util.getActionBarlessThemeRes
import com.zoho.zsm.R

/**
 * Hosts the address form (AddOrEditAddressFragment) that the address list sheet opens to add or
 * edit an address; the intent's extras are the form's arguments, and the form sets the result.
 */
class AddOrEditAddressActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(getActionBarlessThemeRes(this))
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = R.id.screen_container }
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(container.id, AddOrEditAddressFragment().apply { arguments = intent.extras })
                .commit()
        }
    }
}
