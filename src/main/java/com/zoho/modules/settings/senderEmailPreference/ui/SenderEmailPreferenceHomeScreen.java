/*
 * Serializable singleton with no fields. Its object serializer is created lazily by
 * HomeScreenSerializerProvider on the first call to serializer and reused afterwards.
 */
package com.zoho.modules.settings.senderEmailPreference.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
@StabilityInferred(parameters = 1)
public final class SenderEmailPreferenceHomeScreen {
    @NotNull
    public static final SenderEmailPreferenceHomeScreen INSTANCE = new SenderEmailPreferenceHomeScreen();

    /**
     * In PUBLICATION mode, concurrent first callers may each run the provider, but only one result
     * is stored and every caller receives it.
     */
    public static final Lazy<KSerializer<Object>> serializerLazy;

    @NotNull
    public final KSerializer<SenderEmailPreferenceHomeScreen> serializer() {
        // The unchecked cast holds because the provider builds an ObjectSerializer for INSTANCE.
        return (KSerializer)serializerLazy.getValue();
    }

    static {
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new HomeScreenSerializerProvider());
        serializerLazy = lazy;
    }
}
