/*
 * Composable content lambda that wraps payment detail rows in a BorderedCard. It reads the current
 * Configuration on each run to size the card. It builds a DetailRowsContent from the title,
 * subtitle, detail callback, label and payment state it holds, and the card renders that as its
 * body. When the changed argument reports no change and the composer is skipping, nothing is drawn
 * and the previous output is kept.
 */
package com.zoho.invoice.compose.components;

import android.content.res.Configuration;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import com.stripe.android.payments.bankaccount.ui.a_2;
import com.zoho.finance.module.task.detail.ui.TaskDetailCallback;
import com.zoho.zsm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentContentLambda implements Function2 {
    public final String titleText;
    public final String subtitle;
    /**
     * Stored only to be handed to DetailRowsContent; this class calls nothing on it.
     */
    public final TaskDetailCallback detailState;
    public final String label;
    public final a_2 paymentState;

    public PaymentContentLambda(String titleText, String subtitle, TaskDetailCallback detailState, String label, a_2 paymentState) {
        this.titleText = titleText;
        this.subtitle = subtitle;
        this.detailState = detailState;
        this.label = label;
        this.paymentState = paymentState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Masking with 11 keeps the low changed bits. For example, a changed argument of 2 with a
        // skipping composer skips, while 3 (bit 0 set, a forced run) masks to 3 and the card is
        // drawn again.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Width is 90% in portrait orientation and 70% otherwise; the inner lambda is
            // remembered under a fixed key so its identity stays stable.
            BorderedCardKt.BorderedCard(SizeKt.fillMaxWidth(Modifier.Companion, composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).orientation == Configuration.ORIENTATION_PORTRAIT ? 0.9f : 0.7f), PrimitiveResources_androidKt.dimensionResource(R.dimen.dp0, composer, 0), null, ComposableLambdaKt.rememberComposableLambda(1720846799, true, new DetailRowsContent(this.titleText, this.subtitle, this.detailState, this.label, this.paymentState), composer, 54), composer, 3072, 4);
        }
        // Both branches end here returning Unit, the value Function2 expects from a composable
        // body.
        return Unit.INSTANCE;
    }
}
