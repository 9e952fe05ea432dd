/*
 * Forwards each emitted value, cast to ApiResult, to the wrapped collector and reports whether
 * that emit suspended.
 */
package com.zoho.invoice.util;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

// Passes each ApiResult on to the downstream collector.
public final class FlowValueCollector<T> implements FlowCollector {
    public final FlowCollector<ApiResult<Object>> downstream;

    public FlowValueCollector(FlowCollector<? super ApiResult<Object>> downstream) {
        this.downstream = (FlowCollector<ApiResult<Object>>) (FlowCollector) downstream;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A value that is not an ApiResult throws ClassCastException before anything is forwarded.
        ApiResult it = (ApiResult) value;
        Object emit = downstream.emit(it, continuation);
        // The suspension marker is returned as it is so the calling coroutine suspends; otherwise
        // Unit signals that the emit completed.
        if (emit == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return emit;
        }
        return Unit.INSTANCE;
    }
}
