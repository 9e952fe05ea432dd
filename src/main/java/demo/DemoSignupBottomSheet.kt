package demo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.util.DemoDataUtil
import com.zoho.zsm.R

/**
 * Shown in demo mode in place of an action that needs a real organization: it offers to leave the
 * demo and sign up. Signing up turns demo mode off and starts the app again from its launcher,
 * which then shows the sign-in and sign-up screen. The argument "isFromUserAction" tells whether
 * the user's own tap opened the sheet.
 */
class DemoSignupBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (24 * resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { setText(R.string.zb_demo_hint) })
            addView(Button(context).apply {
                setText(R.string.zohoinvoice_android_signup_get_started)
                setOnClickListener { signUp(context) }
            })
        }
    }

    private fun signUp(context: Context) {
        context.getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE).edit()
            .putBoolean("is_demo_mode", false).apply()
        DemoDataUtil.demoModeCache = false
        dismissAllowingStateLoss()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }
}
