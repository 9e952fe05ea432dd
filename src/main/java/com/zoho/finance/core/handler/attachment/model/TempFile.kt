package com.zoho.finance.core.handler.attachment.model

import com.google.gson.annotations.SerializedName

/** The answer to an upload kept as a temporary file: the stored file's id, name and type. */
class TempFile {
    @SerializedName("file")
    var file: FileDetails? = null

    class FileDetails {
        @SerializedName("file_id")
        var fileId: String? = null

        @SerializedName("file_name")
        var fileName: String? = null

        @SerializedName("file_type")
        var documentType: String? = null
    }
}
