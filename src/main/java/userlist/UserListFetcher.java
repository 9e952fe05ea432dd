/*
 * Suspend-style contract, called from Java with a Continuation, that fetches a user list object.
 */
package userlist;

import com.zoho.finance.module.task.list.model.UserListObj;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UserListFetcher {
   @Nullable
   Object fetchUserList(@NotNull Continuation<? super UserListObj> continuation);
}
