/*
 * Factory that builds the kotlinx.serialization object serializer for the
 * SenderEmailPreferenceHomeScreen singleton, with no annotations. That class's lazy holder calls
 * it once a serializer is needed.
 */
package com.zoho.modules.settings.senderEmailPreference.ui;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

public final class HomeScreenSerializerProvider implements Function0 {
    @Override
    public final Object invoke() {
        // The serial name string is the class's fully qualified name. Moving or renaming the class
        // without updating this string changes the serialized form.
        return new ObjectSerializer<>("com.zoho.modules.settings.senderEmailPreference.ui.SenderEmailPreferenceHomeScreen", SenderEmailPreferenceHomeScreen.INSTANCE, new Annotation[0]);
    }
}
