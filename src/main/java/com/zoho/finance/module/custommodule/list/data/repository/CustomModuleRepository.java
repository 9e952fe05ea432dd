package com.zoho.finance.module.custommodule.list.data.repository;

import records.ActionItemHolder;

import androidx.paging.PagingData;

import api.Result;

import recorddetail.CustomModuleDetail;

import java.util.Map;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

/**
 * Data operations on custom-module records.
 */
public interface CustomModuleRepository {

    /**
     * Returns a [Flow] of paginated [ActionItemHolder] records for [moduleApiName].
     *
     * @param moduleApiName  API name of the module.
     * @param customParams   extra parameters for the request.
     */
    @NotNull
    Flow<PagingData<ActionItemHolder>> getRecords(
            @NotNull String moduleApiName,
            @NotNull Map<String, String> customParams
    );

    /**
     * Observes a single custom-module record by its [recordId].
     */
    @NotNull
    Flow<Result<CustomModuleDetail>> observeRecord(@NotNull String recordId);
}
