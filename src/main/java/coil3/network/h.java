/*
 * Declares one generic method, a, in the compiled form of a Kotlin suspend function: it takes a
 * k_2 and a block that is given an m and a continuation.
 */
package coil3.network;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface h {

    @Nullable
    <T> Object a(@NotNull k_2 request, @NotNull Function2<? super m, ? super Continuation<? super T>, ? extends Object> block,
            @NotNull Continuation<? super T> continuation);
}
