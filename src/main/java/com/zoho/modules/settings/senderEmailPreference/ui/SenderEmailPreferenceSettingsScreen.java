/*
 * Serializable singleton with no fields and the same shape as SenderEmailPreferenceHomeScreen.
 * Here an inline lambda builds the object serializer, not a separate provider class.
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
public final class SenderEmailPreferenceSettingsScreen {
    @NotNull
    public static final SenderEmailPreferenceSettingsScreen INSTANCE = new SenderEmailPreferenceSettingsScreen();

    public static final Lazy<KSerializer<Object>> serializerLazy;

    @NotNull
    public final KSerializer<SenderEmailPreferenceSettingsScreen> serializer() {
        return (KSerializer)serializerLazy.getValue();
    }

    static {
        // INSTANCE is assigned earlier in static initialization, so the lambda, which runs only on
        // the first serializer call, always sees the non-null singleton. The serial name must
        // track the class name.
        Lazy lazy = LazyKt.lazy(
                LazyThreadSafetyMode.PUBLICATION,
                () -> new kotlinx.serialization.internal.ObjectSerializer("com.zoho.modules.settings.senderEmailPreference.ui.SenderEmailPreferenceSettingsScreen", INSTANCE, new java.lang.annotation.Annotation[0])
        );
        serializerLazy = lazy;
    }
}
