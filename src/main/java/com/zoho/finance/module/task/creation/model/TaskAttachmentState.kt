package com.zoho.finance.module.task.creation.model

import com.zoho.finance.model.AttachmentDetails

/** The files attached to the task being created or edited. */
data class TaskAttachmentState(val attachments: List<AttachmentDetails> = emptyList())
