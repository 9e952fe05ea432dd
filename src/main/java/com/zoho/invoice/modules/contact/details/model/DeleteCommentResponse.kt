package com.zoho.invoice.modules.contact.details.model

import com.zoho.finance.model.common.BaseJsonModel

/** The answer to deleting a contact's comment: its code and message. */
class DeleteCommentResponse : BaseJsonModel()
