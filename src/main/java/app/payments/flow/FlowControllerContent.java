/*
 * Composable content lambda that draws the PDF action sheet from the holder's PDF details and
 * action state. It passes the sheet two callbacks, both built around the same holder.
 */
package app.payments.flow;

import androidx.compose.foundation.lazy.e0_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ewaybill.EWayBillPdfSheet;

public final class FlowControllerContent implements Function2 {

    public final FlowControllerHolder holder;

    public FlowControllerContent(FlowControllerHolder flowControllerHolder) {
        this.holder = flowControllerHolder;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the flags masked with 11 equal 2 and the composer allows skipping. For
        // example, flags 2 give 2 and skip if allowed, while flags 3 give 3 and always redraw.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            FlowControllerHolder flowControllerHolder = this.holder;
            EWayBillPdfSheet.PdfActionSheet(flowControllerHolder.pdfDetails, flowControllerHolder.actionState, new com.stripe.android.paymentsheet.flowcontroller.a_2(flowControllerHolder, 3), new e0_2(flowControllerHolder, 2), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
