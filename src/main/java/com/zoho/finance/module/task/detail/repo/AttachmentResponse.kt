package com.zoho.finance.module.task.detail.repo

/** The attachments a task's repository uploads are the app's attachment model. */
typealias AttachmentResponse = com.zoho.finance.model.AttachmentDetails
