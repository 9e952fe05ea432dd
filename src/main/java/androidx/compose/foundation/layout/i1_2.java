/*
 * Serves three callbacks, each with two captured values, through one Function1. They are a
 * flow-layout overflow step given a Placeable, a range-slider update given a Float, and a lite
 * financial-connections view-model step given its State. The index from construction picks the
 * branch.
 */
package androidx.compose.foundation.layout;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderKt;
import androidx.compose.ui.layout.Placeable;

import com.stripe.android.financialconnections.lite.FinancialConnectionsLiteViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

public final class i1_2 implements Function1 {
    public final int a;
    /**
     * First captured value, typed by the index: a FlowLayoutOverflowState, a
     * ClosedFloatingPointRange or a String.
     */
    public final Object b;
    /**
     * Second captured value, typed the same way: a FlowLineMeasurePolicy, a RangeSliderState or a
     * FinancialConnectionsLiteViewModel.
     */
    public final Object c;

    public i1_2(int index, Object first, Object second) {
        this.a = index;
        this.b = first;
        this.c = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.a) {
            case 0:
                return FlowLayoutOverflowState.b((FlowLayoutOverflowState) this.b, (FlowLineMeasurePolicy) this.c, (Placeable) p1);
            case 1:
                return SliderKt.m((ClosedFloatingPointRange) this.b, (RangeSliderState) this.c, (Float) p1);
            default:
                return FinancialConnectionsLiteViewModel.b((String) this.b, (FinancialConnectionsLiteViewModel) this.c, (FinancialConnectionsLiteViewModel.State) p1);
        }
    }
}
