/*
 * Shows a status message over the scanner when a "message_details" result arrives, styling it from
 * the bundle and hiding it later via the fragment. A color of 0 counts as absent and falls back to
 * a theme color, so fully transparent black cannot be requested.
 */
package com.zoho.invoice.common.barcodeScan

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.zoho.zsm.R
import kotlinx.coroutines.launch

class MessageResultListener(val fragment: BarcodeScanFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val bgColor = result.getInt("bg_color").takeIf { it != 0 } ?: ContextCompat.getColor(fragment.mActivity, R.color.white)
        val textColor = result.getInt("text_color").takeIf { it != 0 } ?: ContextCompat.getColor(fragment.mActivity, R.color.zb_primary_text)
        val drawable: GradientDrawable? = fragment.binding?.message?.background as? GradientDrawable
        // mutate gives this view its own drawable state, so setColor does not recolor other views
        // sharing the same background resource.
        drawable?.mutate()
        drawable?.setColor(bgColor)
        fragment.binding?.message?.text = result.getString("message")
        fragment.binding?.message?.setTextColor(textColor)
        fragment.binding?.message?.visibility = View.VISIBLE
        // Success messages stay on screen for a shorter time than errors
        val delay: Long = if (result.getBoolean("is_success_message")) 1300 else 2000
        // Launched in the fragment's lifecycleScope so the pending hide is cancelled if the
        // fragment is destroyed.
        fragment.lifecycleScope.launch {
            fragment.hideMessageAfterDelay(delay)
        }
    }
}
