/*
 * Hosts the barcode scanning screen. It applies the grey theme and, on first creation, fills the
 * whole content area with BarcodeScanFragment. The activity finishes when the fragment posts a
 * "dismiss_fragment" result. On each start it clears the light-status-bar appearance, so status
 * bar icons draw in their light variant.
 */
package com.zoho.invoice.common.barcodeScan

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import com.zoho.invoice.base.BaseActivity
import com.zoho.zsm.R

class BarcodeScanActivity : BaseActivity() {

    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sharedPreferences = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)

        // The stored theme is read, but the grey theme is applied in every case
        val themePref = sharedPreferences.getString("app_theme", "grey_theme")
        setTheme(R.style.Grey_Material_Component_Theme_Without_Action_Bar)

        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and replacing it again would reset its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, BarcodeScanFragment())
                .commit()
        }
        // Registered on every creation, including recreation, because result listeners are not
        // restored. It is tied to this activity's lifecycle.
        supportFragmentManager.setFragmentResultListener(
            "dismiss_fragment",
            this
        ) { _, _ -> finish() }
    }

    override fun onStart() {
        super.onStart()
        // API 30 and above use WindowInsetsController; older versions clear the light-status-bar
        // bit with a mask and keep the other flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window?.insetsController?.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
        } else window?.decorView?.apply {
            systemUiVisibility = window.decorView.systemUiVisibility and
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
