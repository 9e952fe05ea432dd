/*
 * Dispatches clicks for three fragments by kind. Kind 0 posts an empty fragment result under a
 * dismissal key, then closes the card creation sheet. Kind 1 opens a plain-text share chooser from
 * settings, and other kinds open the languages spinner.
 */
package app.ui.view

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.modules.organization.creation.CreateOrganizationFragment
import com.zoho.zsm.R

class SheetShareClickListener : View.OnClickListener {

    @JvmField
    val target: Fragment
    @JvmField
    val kind: Int

    constructor(kind: Int, target: Fragment) {
        this.target = target
        this.kind = kind
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (target as CardCreationBottomSheet).apply {
                    // The result is sent before dismiss so the parent's listener for this key
                    // learns the sheet closed; the bundle carries nothing.
                    parentFragmentManager.setFragmentResult("is_card_creation_bottom_sheet_dismissed", bundleOf())
                    dismiss()
                }
            }
            1 -> {
                (target as SettingsFragment).apply {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject))
                    shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text_new))
                    // The chooser lets the user pick the receiving app on each share.
                    startActivity(Intent.createChooser(shareIntent, getString(R.string.zohoinvoice_android_common_share_using)))
                }
            }
            else -> {
                (target as CreateOrganizationFragment).openSpinner("languages")
            }
        }
    }
}
