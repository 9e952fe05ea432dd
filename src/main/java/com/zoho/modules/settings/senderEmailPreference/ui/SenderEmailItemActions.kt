package com.zoho.modules.settings.senderEmailPreference.ui

import senderemail.SenderEmailItemData

/** The sender email whose edit action was chosen from its options menu. */
data class SenderEmailEditData(val senderEmail: SenderEmailItemData?)

/** The sender email whose delete action was chosen from its options menu. */
data class SenderEmailDeleteData(val senderEmail: SenderEmailItemData?)
