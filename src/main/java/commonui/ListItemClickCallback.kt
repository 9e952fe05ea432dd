package commonui

import com.finance.attachments.ui.AttachmentConfig

/**
 * The attachments section of a single file field on a form: the field's label stands above it, so
 * the section shows no header (title and limit info) of its own.
 */
object ListItemClickCallback : AttachmentConfig {
    override fun showHeader(): Boolean = false
}
