/*
 * Contract for reading and changing one organization's tax registrations. fetchRegistrations emits
 * API results that carry the list, and observeRegistrations returns its own concrete type for the
 * same organization. The two mark methods change one registration's state and emit a Unit result.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.data.repository;

import com.zoho.invoice.modules.taxRegistration.kotlin.model.TaxRegistration;

import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

import result.ApiResult;

public interface TaxRegistrationListRepository {
    @NotNull
    Flow<ApiResult<List<TaxRegistration>>> fetchRegistrations(@NotNull String organizationId);

    @NotNull
    TaxRegistrationListRepoImpl$observeRegistrations$$inlined$map$1 observeRegistrations(@NotNull String organizationId);

    @NotNull
    Flow<ApiResult<Unit>> markRegistrationActive(@NotNull String organizationId, @NotNull String registrationId);

    @NotNull
    Flow<ApiResult<Unit>> markRegistrationInactive(@NotNull String organizationId, @NotNull String registrationId);
}
