/*
 * Uses the same entity-based fragment routing as the creation screen, but into
 * android.R.id.content, with no custom theme or binding. It first connects the ListViewModel
 * statusMessage LiveData to a TaskCreateCallback so that messages posted there reach this
 * activity.
 */
package com.zoho.invoice.modules.common.create

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.navigation.ModuleNavigator
import com.zoho.finance.module.task.creation.ui.TaskCreateCallback
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.modules.common.list.ListViewModel

class SearchListActivity : BaseActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on every onCreate, including recreation. The ViewModelProvider returns the
        // same ListViewModel across configuration changes, and the observer lives only while this
        // activity's lifecycle is active.
        ViewModelProvider(this).get(ListViewModel::class.java).statusMessage.observe(this, TaskCreateCallback(this, 2))
        if (savedInstanceState == null) {
            val intent = intent
            val entity = intent?.extras?.getString("entity") ?: ""
            //Navigation routes
            val fragment = ModuleNavigator.createModuleFragment(this, entity, intent.extras)
            if (fragment != null) {
                supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
            } else {
                val params = HashMap<String, String>(1).apply { put("module", entity) }
                AnalyticsTracker.trackEvent("creation_fragment_not_available", "warning", params)
                // Finishing avoids an empty screen when no fragment matched.
                finish()
            }
        }
    }
}
