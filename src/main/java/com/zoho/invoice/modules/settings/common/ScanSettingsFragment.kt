/*
 * Shows scan settings as a Compose modal bottom sheet, reading the scan mode, sound and vibration
 * choices from the ServicePrefs shared preferences. onCreateView reads the opening flag and the
 * preferences before it builds the ComposeView. The sheet body receives this fragment so it can
 * call closeScreen. Dismissing the sheet also goes through closeScreen, which pops the fragment.
 * When the fragment was not opened from settings, closeScreen first posts a fragment result to
 * notify whoever opened it.
 */
package com.zoho.invoice.modules.settings.common

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.core.content.ContextCompat
import com.zoho.invoice.base.BaseFragment
import com.zoho.zsm.R
import theme.ComposeTheme

class ScanSettingsFragment : BaseFragment() {
    var isOpenedFromSettings = false
    lateinit var mSharedPreference: SharedPreferences

    fun closeScreen() {
        // parentFragmentManager throws IllegalStateException when the fragment is not attached, so
        // a late dismiss returns early instead.
        if (!isAdded) return
        if (isOpenedFromSettings) {
            parentFragmentManager.popBackStack()
        } else {
            // The result is set before popping, so a listener registered on the parent manager
            // under this key is notified; the bundle carries no data.
            parentFragmentManager.setFragmentResult(
                "scanning_preference_saved",
                Bundle()
            )
            parentFragmentManager.popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Missing arguments and a missing key both count as not opened from settings.
        isOpenedFromSettings = arguments?.getBoolean("is_opened_from_settings", false) ?: false
        if (isOpenedFromSettings) {
            mActivity.window.statusBarColor =
                ContextCompat.getColor(mActivity, R.color.zb_setting_status)
        }
        mSharedPreference = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        return ComposeView(requireContext()).apply {
            setContent {
                ComposeTheme.SurfaceComponent(false) {
                    // remember keeps each state for the life of this composition, so the
                    // preferences are read once and later edits are seen only through these
                    // states; the defaults are native scan mode with sound and vibration on.
                    val currentScanPreference = remember {
                        mutableStateOf(
                            mSharedPreference.getString(
                                "barcode_scan_preference",
                                "native_barcode_scan"
                            ) as String
                        )
                    }
                    val soundEnabled = remember {
                        mutableStateOf(
                            mSharedPreference.getBoolean(
                                "is_scan_sound_enabled",
                                true
                            )
                        )
                    }
                    val vibrationEnabled = remember {
                        mutableStateOf(
                            mSharedPreference.getBoolean(
                                "is_scan_vibration_enabled",
                                true
                            )
                        )
                    }
                    BottomSheetComponents.ModalSheet(
                        title = getString(R.string.zb_scan_settings),
                        hasConfirmButton = false,
                        OnDismiss = { closeScreen() },
                        container = colorResource(R.color.zb_bg_color),
                        body = {
                            SoundSettingsSheetContent(
                                scanSettingsFragment = this@ScanSettingsFragment,
                                currentScanPreference,
                                soundEnabled,
                                vibrationEnabled,
                            )
                        }
                    )
                }
            }
        }
    }
}
