/*
 * Two static helpers: one records a Dp value under a name in an inspector property sequence, the
 * other files an annotation by its type in a map.
 */
package androidx.compose.foundation;

import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.unit.Dp;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfe;

import java.util.Collections;
import java.util.HashMap;

public final class h1_2 {
    public static ValueElementSequence a(float value, ValueElementSequence properties, String parameterName, InspectorInfo $this$DpProperty) {
        properties.set(parameterName, Dp.box_impl(value));
        // Returns the inspector's own property sequence, which need not be the one written to
        // above.
        return $this$DpProperty.getProperties();
    }

    public static void b(zzfe key, HashMap elements, zzfe value, HashMap annotations) {
        // The key's annotation type, not the key itself, is used, so a second call with the same
        // type replaces the earlier value.
        elements.put(key.annotationType(), value);
        Collections.unmodifiableMap(new HashMap(annotations));
    }
}
