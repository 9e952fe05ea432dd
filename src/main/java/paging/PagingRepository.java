/*
 * Storage contract behind a paged record list, written as Kotlin suspend functions seen from Java:
 * each Object-returning method takes a Continuation and returns either its result or a suspension
 * marker. getPagingSource supplies pages keyed by Integer for an entity and filter. The other
 * methods save and read record details and entries, store and read per-key remote-key lists, and
 * clear cached lists.
 */
package paging;

import androidx.paging.PagingSource;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.zoho.finance.module.custommodule.common.paging.RemoteKey;

import data.RecordDetails;
import data.RecordEntry;

public interface PagingRepository {
   @Nullable
   Object clearListCache(@NotNull String key, @NotNull Continuation<? super Unit> continuation);

   @NotNull
   PagingSource<Integer, RecordEntry> getPagingSource(@NotNull String entity, @NotNull String filter);

   @Nullable
   Object saveDetails(@NotNull RecordDetails details, @NotNull Continuation<? super Unit> continuation);

   @Nullable
   Object deleteUserList(@NotNull String key, @NotNull Continuation<? super Unit> continuation);

   @Nullable
   Object saveEntries(@NotNull ArrayList entries, @NotNull Continuation continuation);

   @Nullable
   Object getDetails(@NotNull String entity, @NotNull String id, @NotNull Continuation<? super RecordDetails> continuation);

   @Nullable
   Object getUserList(@NotNull String key, @NotNull Continuation<? super RemoteKey> continuation);

   @Nullable
   Object saveUserLists(@Nullable List<RemoteKey> keys, @NotNull Continuation<? super Unit> continuation);
}
