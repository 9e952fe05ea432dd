package com.zoho.finance.module.task.detail.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zoho.finance.model.AttachmentDetails
import java.lang.reflect.Type

/** A task's "documents": each entry of the array as an attachment; anything that is not an array gives none. */
class DocumentsDeserializer : JsonDeserializer<List<AttachmentDetails>> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): List<AttachmentDetails> {
        if (json == null || !json.isJsonArray) return emptyList()
        return json.asJsonArray.mapNotNull { context.deserialize<AttachmentDetails>(it, AttachmentDetails::class.java) }
    }
}
