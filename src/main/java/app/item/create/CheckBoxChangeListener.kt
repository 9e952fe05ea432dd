/*
 * Forwards a checkbox's checked state to the attachment listener of a MultipleAttachmentFragment.
 */
package app.item.create

import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import app.common.MultipleAttachmentFragment
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.util.FabAnimationUtil

/**
 * Every type casts to MultipleAttachmentFragment, and a mismatch throws ClassCastException.
 */
class CheckBoxChangeListener(private val type: Int, private val fragment: Fragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The when has only an else branch, so type never changes what happens.
        when (type) {
            else -> {
                (fragment as MultipleAttachmentFragment).apply {
                    // Nothing is reported when attachmentListener is null.
                    attachmentListener?.onSelectionStateChanged(isChecked)
                }
            }
        }
    }
}
