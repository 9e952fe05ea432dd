/*
 * Keeps List<AttachmentDetails> at runtime for Gson's fromJson in AttachmentStateRestorer.
 */
package com.finance.attachments.ui

import com.google.gson.reflect.TypeToken
import com.zoho.finance.model.AttachmentDetails

class AttachmentDetailsListToken : TypeToken<List<AttachmentDetails>>()
