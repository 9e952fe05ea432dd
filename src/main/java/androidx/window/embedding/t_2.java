/*
 * A one-argument callback that holds two untyped objects, read according to the field a: 0 treats
 * them as an embedding callback interface and an EmbeddingCompat and passes them the List
 * argument, while any other value treats them as two KSerializers for PairSerializer.a.
 */
package androidx.window.embedding;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.internal.PairSerializer;

public final class t_2 implements Function1 {
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * The casts happen only in invoke, so objects that do not match the selector fail later with
     * ClassCastException.
     */
    public t_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return EmbeddingCompat.a((EmbeddingInterfaceCompat.EmbeddingCallbackInterface) this.b, (EmbeddingCompat) this.c, (List) obj);
            default:
                return PairSerializer.a((KSerializer) this.b, (KSerializer) this.c, (ClassSerialDescriptorBuilder) obj);
        }
    }
}
