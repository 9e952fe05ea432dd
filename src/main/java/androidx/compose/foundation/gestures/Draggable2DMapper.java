package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;

import com.stripe.android.financialconnections.lite.di.Di;
import com.stripe.android.networking.StripeApiRepository;

import kotlin.Result;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

/**
 * Three-branch Function1: selector 0 casts its argument to an Offset, 1 to a kotlin Result and any
 * other value to a JsonBuilder. Each branch passes the cast value to one static method and returns
 * its result unchanged.
 */
public final /* synthetic */ class Draggable2DMapper implements Function1 {
    public final /* synthetic */ int selector;

    public /* synthetic */ Draggable2DMapper(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return Draggable2DKt.a((Offset) obj);
            case 1:
                // A Result input, whether it holds a success or a failure, is handed over as is,
                // without unwrapping.
                return StripeApiRepository.N((Result) obj);
            default:
                return Di.a((JsonBuilder) obj);
        }
    }
}
