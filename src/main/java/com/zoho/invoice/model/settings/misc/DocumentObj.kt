package com.zoho.invoice.model.settings.misc

import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.common.BaseJsonModel

/** The answer of a document's details request: the document. */
class DocumentObj : BaseJsonModel() {
    @SerializedName("documents")
    var documents: Documents? = null
}
