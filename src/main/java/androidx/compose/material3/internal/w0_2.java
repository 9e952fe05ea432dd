/*
 * Holds two static helpers: one narrows an object to an accessibility-services state listener, the
 * other reads the "exceptions" entry of a Bundle through the typed getSerializable overload,
 * asking for an ArrayList.
 */
package androidx.compose.material3.internal;

import android.os.Bundle;
import android.view.accessibility.AccessibilityManager;

import java.io.Serializable;
import java.util.ArrayList;

public final class w0_2 {
    public static final AccessibilityManager.AccessibilityServicesStateChangeListener a(Object listener) {
        return (AccessibilityManager.AccessibilityServicesStateChangeListener) listener;
    }

    public static final Serializable b(Bundle bundle) {
        return bundle.getSerializable("exceptions", ArrayList.class);
    }
}
