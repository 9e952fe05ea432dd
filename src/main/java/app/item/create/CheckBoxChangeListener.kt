package app.item.create

import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import app.common.MultipleAttachmentFragment
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.util.FabAnimationUtil

/**
 * Type 0 means the fragment must be an ItemCreateFragment; any other type casts to
 * MultipleAttachmentFragment, and a mismatch throws ClassCastException.
 */
class CheckBoxChangeListener(private val type: Int, private val fragment: Fragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (type) {
            0 -> {
                (fragment as ItemCreateFragment).apply {
                    // Buttons are matched by identity against the current bindings, so a null
                    // binding makes that branch never match.
                    if (buttonView == getItemFormBinding()?.switchField) {
                        updateLayoutVisibility(isChecked, true)
                    } else if (buttonView == getDialogHelper()?.purchaseSwitch) {
                        updateLayoutVisibility(isChecked, false)
                    } else if (buttonView == getFilterFormBinding()?.toggleSwitch) {
                        if (isChecked) {
                            FabAnimationUtil.expandView(getFilterFormBinding()?.optionsLayout)
                            updateScanButtonVisibility(true)
                        } else {
                            FabAnimationUtil.collapseView(getFilterFormBinding()?.optionsLayout)
                            updateScanButtonVisibility(false)
                        }
                        // Runs after both expand and collapse so the hint follows the new toggle
                        // state.
                        updateAttachmentHint()
                    } else if (buttonView == getFilterFormBinding()?.enabledCheckBox) {
                        // Toggling comes before applyToViews so views are refreshed from the
                        // updated state.
                        toggleAdvancedOptions()
                        applyToViews(null)
                    }
                }
            }
            else -> {
                (fragment as MultipleAttachmentFragment).apply {
                    attachmentListener?.onSelectionStateChanged(isChecked)
                }
            }
        }
    }
}
