/*
 * Relays emitted values to a wrapped collector after casting each one to ApiResult.
 */
package com.zoho.invoice.util;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

// Passes each ApiResult on to the downstream collector.
public final class FlowValueCollectorAlt<T> implements FlowCollector {

    public final FlowCollector<ApiResult<Object>> downstream;

    public FlowValueCollectorAlt(FlowCollector<? super ApiResult<Object>> downstream) {
        this.downstream = (FlowCollector<ApiResult<Object>>) (FlowCollector) downstream;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A value that is not an ApiResult fails here with ClassCastException.
        ApiResult it = (ApiResult) value;
        Object result = downstream.emit(it, continuation);
        // If the downstream emit suspended, its marker is passed back so the caller suspends too;
        // a finished emit yields Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return result;
        return Unit.INSTANCE;
    }
}
