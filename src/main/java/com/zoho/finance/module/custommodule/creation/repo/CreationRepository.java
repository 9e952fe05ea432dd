/*
 * Declares the data operations behind creating and editing custom module records: fetching field
 * options and layouts, saving, creating, updating and submitting records, uploading an attachment,
 * and observing a record for a formula calculate request. Most results come back as Flow streams,
 * while createRecord and updateRecord return an AnalyticsEvent directly.
 */
package com.zoho.finance.module.custommodule.creation.repo;

import com.zoho.finance.model.AttachmentDetails;

import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import app.lookup.AnalyticsEvent;
import app.lookup.FormulaCalculateRequest;

public interface CreationRepository {

    /**
     * Like observeRecord, fetchLayout and submitRecord, this may return null instead of a Flow, so
     * callers must check before collecting.
     */
    @Nullable
    Flow getFieldOptions(@NotNull String moduleApiName, @NotNull String fieldApiName, @Nullable List recordId);

    @NotNull
    Flow saveRecord(@NotNull String moduleApiName, @NotNull String recordIdOrMetaJson, @Nullable String currentRecordId, @NotNull Map payload);

    @NotNull
    AnalyticsEvent createRecord(@NotNull String moduleApiName, @NotNull String payload, @Nullable String layoutId, @Nullable String type, @Nullable String subType, @Nullable String zlKey, @Nullable String compName, @Nullable String actionId, @NotNull Map<String, String> metaInfo);

    @Nullable
    Flow observeRecord(@NotNull FormulaCalculateRequest event);

    @NotNull
    AnalyticsEvent updateRecord(@NotNull String id, @NotNull String jsonPayload, @NotNull String entityName, @Nullable String attachmentIds, @Nullable String compName);

    @Nullable
    Flow fetchLayout(@NotNull String entityName, @Nullable String entityId, boolean isDraft);

    /**
     * Both the JSON payload and the files list are required and non-null.
     */
    @Nullable
    Flow submitRecord(@NotNull String entityName, @Nullable String entityId, @NotNull JSONObject payload, @NotNull List files);

    @NotNull
    Flow uploadAttachment(@NotNull AttachmentDetails attachmentDetails, @NotNull String moduleApiName, @NotNull String recordId, @NotNull String fieldApiName, @NotNull String customModuleRecordId);

}
