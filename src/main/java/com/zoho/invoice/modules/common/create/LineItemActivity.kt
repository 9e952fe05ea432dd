/*
 * Shows a line-item fragment directly in the window's content area. The fragment is chosen by
 * ModuleNavigator.getTaggedFragment from the extras and the "action" extra; the result's first
 * element is the fragment and its second an optional tag. With no fragment, it logs a warning with
 * the action and finishes.
 */
package com.zoho.invoice.modules.common.create

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.navigation.ModuleNavigator
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.util.getActionBarlessThemeRes
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LineItemActivity : BaseActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(getActionBarlessThemeRes(this))
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val intent = intent
            val action = intent?.extras?.getString("action")
            //Navigation routes
            val triple = ModuleNavigator.getTaggedFragment(intent.extras, action)
            // This also covers a null triple, since the safe call yields null.
            if (triple?.first != null) {
                val tag = triple.second
                // A null or blank tag means the fragment is added untagged. A non-blank tag lets
                // it be found later by that tag.
                if (!tag.isNullOrBlank()) {
                    // The cast throws ClassCastException if the first element is not a Fragment.
                    supportFragmentManager.beginTransaction().replace(android.R.id.content, triple.first as Fragment, tag).commit()
                } else {
                    supportFragmentManager.beginTransaction().replace(android.R.id.content, triple.first as Fragment).commit()
                }
            } else {
                // When the action extra is missing, toString() gives the text "null".
                val params = HashMap<String, String>(1).apply { put("action", action.toString()) }
                AnalyticsTracker.trackEvent("line_item_fragment_not_available", "warning", params)
                finish()
            }
        }
    }
}
