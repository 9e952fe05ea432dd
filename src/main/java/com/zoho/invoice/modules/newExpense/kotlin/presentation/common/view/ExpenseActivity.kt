/*
 * Hosts the expense editor: it picks a theme, inflates the layout, shows a demo-mode footer, then
 * passes the launching intent's extras to ExpenseNavigator to open the expense destination. A tap
 * on the footer opens PremiumCustomerActivity, and its close button turns demo mode off through
 * DemoDataUtil and hides the footer.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.common.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zoho.util.DemoDataUtil
import com.zoho.zsm.BuildConfig
import com.zoho.zsm.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ExpenseActivityBinding
import app.editor.Destination.EditorDestination.ExpenseDestination
import app.editor.ExpenseNavigator

@AndroidEntryPoint
class ExpenseActivity : Hilt_ExpenseActivity() {

    lateinit var navController : ExpenseNavigator
    private lateinit var mBinding: ExpenseActivityBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme key is read from private preferences and falls back to grey_theme when unset.
        val themeCode = getSharedPreferences("UserPrefs", MODE_PRIVATE).getString("app_theme", "grey_theme")
        if (BuildConfig.APPLICATION_ID == "com.zoho.zsm" && themeCode == "grey_theme") {
            setTheme(R.style.Grey_Material_Component_Theme_Without_Action_Bar)
        } else {
            setTheme(R.style.Grey_Material_Component_Theme_Without_Action_Bar)
        }

        // setTheme and binding inflation both run before super.onCreate, so the inflated views
        // take the theme set just above.
        mBinding = ExpenseActivityBinding.inflate(layoutInflater)

        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)

        val footer = mBinding.demoFooterLayout
        val footerBinding = footer.root
        footerBinding.setOnClickListener {
            startActivity(Intent(this, PremiumCustomerActivity::class.java))
        }

        val demoMode = DemoDataUtil.isDemoMode(this)
        // Visibility is decided once, at creation; later changes to demo mode made elsewhere do
        // not show or hide the footer here.
        footerBinding.visibility = if( demoMode) View.VISIBLE else View.GONE
        footer.btnClose.setOnClickListener {
            DemoDataUtil.setDemoMode( this,false)
            footerBinding.visibility = View.GONE
        }
        navController = ExpenseNavigator(this)

        // Copies every launch extra into a fresh bundle; with no extras the bundle is empty rather
        // than null, so navigate always gets one.
        val bundle = Bundle().apply {
            intent.extras?.let { putAll(it) }
        }
        navController.navigate(ExpenseDestination, bundle)
    }
}
