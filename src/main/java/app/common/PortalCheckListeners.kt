package app.common

import android.widget.CompoundButton

/**
 * The "show in portal" box of a page built with the attachment list: the attachment on the shown page
 * takes the box's state, which is sent with the attachments.
 */
class InitialPortalCheckListener(private val fragment: MultipleAttachmentFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.attachments?.getOrNull(fragment.getCurrentPosition())?.isCan_show_in_portal = isChecked
    }
}

/**
 * The "show in portal" box of a page appended for a newly added attachment: the attachment on the shown
 * page takes the box's state.
 */
class AppendedPortalCheckListener(private val fragment: MultipleAttachmentFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.attachments?.getOrNull(fragment.getCurrentPosition())?.isCan_show_in_portal = isChecked
    }
}
