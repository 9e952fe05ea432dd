package com.zoho.invoice.model.organization.metaparams

/** The batch meta answer's counts: the unread notifications that the home toolbar's badge shows. */
class BatchMetaDetails(val notificationCount: Int? = null)
