package com.finance.attachments.ui

/** An event the attachment preview reports to its host through AttachmentPreviewState.onEvent. */
sealed interface AttachmentEvent
