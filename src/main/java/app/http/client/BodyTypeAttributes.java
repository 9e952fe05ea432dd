/*
 * Holds one Ktor AttributeKey, named "BodyTypeAttributeKey", for storing a TypeInfo value in an
 * Attributes map.
 */
package app.http.client;

import io.ktor.util.AttributeKey;

import typeinfo.TypeInfo;

import org.jetbrains.annotations.NotNull;

public final class BodyTypeAttributes {

    @NotNull
    public static final AttributeKey<TypeInfo> bodyTypeKey = new AttributeKey<>("BodyTypeAttributeKey");
}
