/*
 * Declares how transaction tasks are loaded: pagedList returns a paged Flow for an organization
 * and entity. fetchList and fetchListFor follow the Kotlin suspend calling form, taking a
 * Continuation and yielding a Flow of Result values.
 */
package data.transactiontasks;

import androidx.paging.PagingData;

import app.transaction.TransactionTask;

import com.zoho.finance.model.common.BaseJsonModel;

import api3.Result;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TransactionTaskDataSource {

    @NotNull
    Flow<PagingData<TransactionTask>> pagedList(@NotNull String organizationId, @NotNull String entityId);

    @Nullable
    Object fetchList(@NotNull String entityId, @NotNull Continuation<? super Flow<? extends Result<? extends BaseJsonModel>>> continuation);

    /**
     * Same as fetchList but scoped to an organization as well as an entity.
     */
    @Nullable
    Object fetchListFor(@NotNull String entityId, @NotNull String organizationId, @NotNull Continuation<? super Flow<? extends Result<? extends BaseJsonModel>>> continuation);

}
