/*
 * Builds the object serializer for TaxRegistrationListRoute, pairing a fixed serial name with its
 * shared INSTANCE and no annotations; TaxRegistrationListRoute runs it lazily and caches the
 * result.
 */
package app.navigation2;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

public final class TaxRegistrationListRouteSerializerProvider implements Function0 {
    @Override
    public final Object invoke() {
        return new ObjectSerializer("com.zoho.invoice.modules.taxRegistration.kotlin.navigation.TaxRegistrationListRoute", TaxRegistrationListRoute.INSTANCE, new Annotation[0]);
    }
}
