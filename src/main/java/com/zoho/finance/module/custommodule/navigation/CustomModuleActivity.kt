/*
 * Hosts the custom module screens in a dependency-injected activity. On a fresh launch only, it
 * clears the cm_bottom_bar_tooltip_seen preference and starts an IO coroutine that empties the
 * detail cache and the creation drafts. It then shows the navigation host with the intent extras,
 * or an empty Bundle if there are none. Back is a kind 0 NavigationAction, which finishes this
 * activity.
 */
package com.zoho.finance.module.custommodule.navigation

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.content.edit
import com.zoho.zsm.R
import dagger.hilt.android.AndroidEntryPoint
import theme.AppTheme
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import na.CreationDraftLocalDataSource
import ta.DetailCacheStore

@AndroidEntryPoint
class CustomModuleActivity : Hilt_CustomModuleActivity() {
    @Inject
    lateinit var detailLocalDataSource: DetailCacheStore

    @Inject
    lateinit var creationDraftLocalDataSource: CreationDraftLocalDataSource

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it is in place when the window is built.
        setTheme(R.style.Grey_Material_Component_Theme_Without_Action_Bar)
        super.onCreate(savedInstanceState)
        // savedInstanceState is null only on a first creation, so a recreation keeps the caches
        // and the preference.
        if (savedInstanceState == null) {
            getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).edit { remove("cm_bottom_bar_tooltip_seen") }
            CoroutineScope(Dispatchers.IO).launch {
                detailLocalDataSource.clearAll()
                creationDraftLocalDataSource.clearAll()
            }
        }
        enableEdgeToEdge()
        setContent {
            AppTheme(
                false,
                content = { showNavHost(intent.extras ?: Bundle(), NavigationAction(this@CustomModuleActivity, 0)) },
            )
        }
    }
}
