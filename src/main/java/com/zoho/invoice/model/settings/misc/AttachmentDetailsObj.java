/*
 * Gson reads the "documents" array into this list alongside what BaseJsonModel carries; when the
 * key is absent the list stays null, not empty.
 */
package com.zoho.invoice.model.settings.misc;

import com.google.gson.annotations.SerializedName;
import com.zoho.finance.model.AttachmentDetails;
import com.zoho.finance.model.common.BaseJsonModel;

import java.util.ArrayList;

/** The response of an attachment upload or delete: the record's documents afterwards. */
public class AttachmentDetailsObj extends BaseJsonModel {

    @SerializedName("documents")
    private ArrayList<AttachmentDetails> documents;

    public ArrayList<AttachmentDetails> getDocuments() {
        return documents;
    }

    public void setDocuments(ArrayList<AttachmentDetails> documents) {
        this.documents = documents;
    }
}
