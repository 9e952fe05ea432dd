package com.finance.attachments.ui

/** What an attachments section shows and allows; screens provide one through AttachmentLocals. */
interface AttachmentConfig {
    fun showHeader(): Boolean = true

    fun showTitle(): Boolean = true

    fun showInfo(): Boolean = true

    fun canAddAttachments(): Boolean = true

    /** Whether the full-screen preview offers to delete the file. */
    fun canDelete(): Boolean = true
}

/** The attachments section as most screens show it: header, title, limit info and adding. */
class AttachmentStateDefault private constructor() : AttachmentConfig {
    companion object {
        @JvmField
        val instance = AttachmentStateDefault()
    }
}
