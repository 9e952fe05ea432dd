/*
 * A stateless serializable navigation route with one shared INSTANCE; every instance equals every
 * other, hashes to one constant and prints as its class name, and its serializer is built lazily
 * and cached.
 */
package app.navigation2;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
@StabilityInferred(parameters = 1)
public final class TaxRegistrationListRoute {
    @NotNull
    public static final TaxRegistrationListRoute INSTANCE = new TaxRegistrationListRoute();
    /**
     * Built on the first serializer() call; PUBLICATION mode lets racing threads each run the
     * provider, but only the first stored result is kept and handed to every caller.
     */
    public static final Lazy<KSerializer<Object>> cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new TaxRegistrationListRouteSerializerProvider());

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TaxRegistrationListRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -605889013;
    }

    @Override
    @NotNull
    public final String toString() {
        return "TaxRegistrationListRoute";
    }

    @NotNull
    public final KSerializer<TaxRegistrationListRoute> serializer() {
        // The unchecked cast holds because the provider always builds an ObjectSerializer around
        // this class's INSTANCE.
        return (KSerializer) cachedSerializer.getValue();
    }
}
