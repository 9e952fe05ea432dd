/*
 * Restart lambda that calls the scan detected card composable again for the stored details. It
 * ignores the incoming flags argument and derives new flags from the captured ones.
 */
package app.transactions.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.invoice.model.transaction.Details;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DetailsContentLambda implements Function2 {

    public final Details details;
    public final int changedFlags;

    public DetailsContentLambda(Details details, int changedFlags) {
        this.details = details;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing in 1 sets the lowest bit before updateChangedFlags adjusts the captured flags.
        // For example, captured 6 becomes 7 before the update.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        DetailsComposables.ScanDetectedCard(this.details, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
