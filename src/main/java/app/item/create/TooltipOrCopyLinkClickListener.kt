/*
 * Click handler with two modes chosen by type, each reading target and value as different types.
 * Mode 0 hides a tax-category tooltip and saves a flag so it stays closed. Any other mode copies a
 * link string to the clipboard and shows a short toast.
 */
package app.item.create

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.zoho.finance.util.SharedPreferencesUtil
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.zsm.R
import domore.DoMoreFragment

/**
 * The parameter order is type, target, value, unlike the target-first order of the other
 * listeners; swapping them makes the casts below fail.
 */
class TooltipOrCopyLinkClickListener(
    private val type: Int,
    private val target: Any,
    private val value: Any
): View.OnClickListener {

    override fun onClick(view: View?) {
        when(type) {
            0 -> {
                val tooltipLayout = target as ConstraintLayout
                val fragment = value as ItemCreateFragment
                tooltipLayout.visibility = View.GONE
                SharedPreferencesUtil.putPreference(fragment.presenter.mSharedPreference, "is_tax_category_tooltip_closed", true)
            }
            else -> {
                val fragment = target as DoMoreFragment
                val webAppLink = value as String
                val context = fragment.requireContext()
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip has no label, only the plain link text, and it replaces any earlier
                // primary clip.
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, webAppLink))
                Toast.makeText(
                    context,
                    R.string.zb_link_copied_to_clipboard,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

}
