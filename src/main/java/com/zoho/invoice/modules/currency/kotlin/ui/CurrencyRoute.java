/*
 * Declares a serializable singleton with no fields, whose serializer is created lazily on first
 * request and then shared by every caller.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import androidx.compose.material.CurrencyRouteSerializerInitializer;
import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
@StabilityInferred(parameters = 1)
public final class CurrencyRoute {

    @NotNull
    public static final CurrencyRoute INSTANCE = new CurrencyRoute();
    /**
     * PUBLICATION mode lets concurrent first calls each run the initializer, but all of them get
     * the first value stored.
     */
    public static final Lazy<KSerializer<Object>> serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new CurrencyRouteSerializerInitializer(1));

    @NotNull
    public final KSerializer<CurrencyRoute> serializer() {
        // The lazy holds a KSerializer of Object, so the value is cast through the raw type to the
        // CurrencyRoute serializer.
        return (KSerializer) serializerLazy.getValue();
    }
}
