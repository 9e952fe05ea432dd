package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.internal.ObjectSerializer;

/**
 * Function1 that binds one object at construction and combines it with each call's argument. The
 * capture is a Function1 for selector 0 and an ObjectSerializer otherwise, and it is always passed
 * ahead of the argument.
 */
public final /* synthetic */ class OwnedSerializerMapper implements Function1 {
    public final /* synthetic */ int selector;
    public final /* synthetic */ Object capture;

    /**
     * Capture first, selector second. The capture must match the selector's expected type, or
     * invoke throws ClassCastException.
     */
    public /* synthetic */ OwnedSerializerMapper(Object obj, int i) {
        this.selector = i;
        this.capture = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return ((AnchoredDraggableState.Companion) null).g((Function1) this.capture, obj);
            default:
                return ObjectSerializer.a((ObjectSerializer) this.capture, (ClassSerialDescriptorBuilder) obj);
        }
    }
}
