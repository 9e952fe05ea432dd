/*
 * Declares the data operations the record detail screen uses: loading detail, attachment lists,
 * summary and settings data, and changing, deleting, uploading, downloading and searching
 * attachments. Each call hands back a Flow, so nothing runs for the caller until it collects. The
 * order of the id parameters differs from method to method: some take the attachment id before the
 * module id and others after, so each call must follow its own signature.
 */
package com.zoho.finance.module.custommodule.details.repo;

import com.zoho.finance.model.AttachmentDetails;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import download.AttachmentDownload;

import api3.Result;

import app.detail.ApiError;
import app.detail.CustomButtonTriggerResponse;
import app.detail.CustomButtonsResponse;
import app.detail.CustomModuleDetail;

import approval.ApprovalError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each call returns a Flow that reports its outcome wrapped in Result, so callers collect it
 * rather than awaiting a value.
 */
public interface AttachmentRepository {


    /**
     * Attachment id comes first and module id second; the emitted value is the full
     * CustomModuleDetail, not attachment data alone.
     */
    @NotNull
    Flow<Result<CustomModuleDetail>> getAttachmentDetail(@NotNull String attachmentId, @NotNull String moduleId);

    /**
     * Unlike getAttachmentDetail, the module id comes first here; the result is a list of
     * AttachmentDetails.
     */
    @NotNull
    Flow<Result<List<AttachmentDetails>>> getAttachments(@NotNull String moduleId, @NotNull String attachmentId);

    @NotNull
    Flow<Result<ApprovalError>> fetchAttachmentPage(@NotNull String moduleId, @NotNull String attachmentId);

    @NotNull
    Flow<Result<ApprovalError>> deleteAttachment(@NotNull String moduleId, @NotNull String attachmentId);

    /**
     * Attachment id first, the reverse of deleteAttachment just above.
     */
    @NotNull
    Flow<Result<ApprovalError>> updateAttachment(@NotNull String attachmentId, @NotNull String moduleId);

    @NotNull
    Flow<Result<ApprovalError>> fetchAttachmentInfo(@NotNull String attachmentId, @NotNull String moduleId);

    @NotNull
    Flow<Result<CustomButtonsResponse>> getAttachmentSummary(@NotNull String attachmentId, @NotNull String moduleId);

    /**
     * The url is passed third, after the attachment id and the module id.
     */
    @NotNull
    Flow<Result<ApprovalError>> attachFile(@NotNull String attachmentId, @NotNull String moduleId, @NotNull String url);

    /**
     * The organization id comes first, ahead of the module and attachment ids.
     */
    @NotNull
    Flow<Result<CustomButtonTriggerResponse>> getAttachmentSettings(@NotNull String organizationId, @NotNull String moduleId, @NotNull String attachmentId);


    /**
     * The attachments list may be null, so implementations must accept null; the emitted type is
     * ApiError, not ApprovalError.
     */
    @NotNull
    Flow<Result<ApiError>> updateAttachments(@NotNull String moduleId, @NotNull String attachmentId, @Nullable List<? extends AttachmentDetails> attachments);

    /**
     * Returns a raw Flow with no element type, so collectors must cast what they receive; the file
     * comes first and moduleValue last.
     */
    @NotNull
    Flow uploadAttachment(@NotNull AttachmentDetails file, @NotNull String organizationId, @NotNull String moduleId, @NotNull String attachmentId, @NotNull String moduleValue);

    @NotNull
    Flow<Result<AttachmentDownload>> downloadAttachment(@NotNull String orgId, @NotNull String moduleId, @NotNull String attachmentId, @NotNull String currentValue, @NotNull String type);

    /**
     * searchText is the only String parameter in this interface that may be null.
     */
    @NotNull
    Flow<Result<ApprovalError>> searchAttachments(@Nullable String searchText, @NotNull String moduleId, @NotNull String attachmentId);
}
