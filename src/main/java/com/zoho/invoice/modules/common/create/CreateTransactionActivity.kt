/*
 * Hosts a screen for creating a module record. It inflates its own layout, shows a demo sign-up
 * footer when the cached demo flag is true, and on a fresh start asks ModuleNavigator for a
 * fragment matching the "entity" extra. That fragment goes into creation_container. If no fragment
 * comes back, it logs a warning event naming the module and finishes.
 */
package com.zoho.invoice.modules.common.create

import android.content.Context
import android.os.Bundle
import android.view.View
import app.navigation.ModuleNavigator
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.modules.contact.create.contact.ActionClickListener
import com.zoho.invoice.modules.contact.create.contact.DispatchClickListener
import com.zoho.invoice.util.getActionBarlessThemeRes
import com.zoho.util.DemoDataUtil
import com.zoho.zsm.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ActivityCreationBinding

@AndroidEntryPoint
class CreateTransactionActivity : BaseActivity() {

    /**
     * Assigned in onCreate before the theme-independent setup; because it is lateinit, reading it
     * before onCreate runs throws.
     */
    lateinit var mBinding: ActivityCreationBinding

    companion object {
        // Read by the demo sign-up proceed actions (c_2, r1_2).
        @JvmField
        var requestCode = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before the binding is inflated, so the inflated views use the
        // action-barless theme.
        setTheme(getActionBarlessThemeRes(this))
        val inflater = layoutInflater
        mBinding = ActivityCreationBinding.inflate(inflater)
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        mBinding.content.apply {
            // The demo mode flag is read once from preferences and cached
            if (DemoDataUtil.demoModeCache == null) {
                // A missing key reads as false. Once the shared cache holds a value, later changes
                // to the preference are not read here.
                DemoDataUtil.demoModeCache = getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE).getBoolean("is_demo_mode", false)
            }
            // The !! holds here because the null case was filled just above.
            demoSignFooterLayout.visibility = if (DemoDataUtil.demoModeCache!!) View.VISIBLE else View.GONE
            demoSignFooterLayout.setOnClickListener(ActionClickListener(this@CreateTransactionActivity, 2))
            demoSignButton.setOnClickListener(DispatchClickListener(this@CreateTransactionActivity, 2))
        }
        // Only on a first start. After recreation the fragment manager restores the earlier
        // fragment, so adding one here would stack a duplicate.
        if (savedInstanceState == null) {
            val intent = intent
            // With no extras or no "entity" key this is the empty string, which is still passed to
            // the navigator.
            val entity = intent?.extras?.getString("entity") ?: ""
            //Navigation routes
            val fragment = ModuleNavigator.createModuleFragment(this, entity, intent.extras)
            if (fragment != null) {
                supportFragmentManager.beginTransaction().replace(R.id.creation_container, fragment).commit()
            } else {
                val params = HashMap<String, String?>(1).apply { put("module", entity) }
                AnalyticsTracker.trackEventWithGroupAndProperties("creation_fragment_not_available", "warning", params)
                // Finishing avoids leaving the user on an empty container when no fragment
                // matched.
                finish()
            }
        }
    }
}
