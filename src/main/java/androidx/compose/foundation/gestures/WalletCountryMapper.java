package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;

import com.stripe.android.core.model.Country;
import com.stripe.android.link.ui.wallet.WalletUiState;
import com.stripe.android.link.ui.wallet.WalletViewModel;
import com.stripe.android.view.CountryTextInputLayout;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState;

import kotlin.jvm.functions.Function1;

/**
 * Four-branch Function1 chosen by selector. It takes an Offset, a WalletUiState, a Country or an
 * ExpenseUIState, casting the argument before use. The first three forward to static methods, and
 * the default reads the location name from the expense details.
 */
public final /* synthetic */ class WalletCountryMapper implements Function1 {
    /**
     * 0 for Offset, 1 for the wallet state, 2 for Country, and any other value for the expense
     * location name.
     */
    public final /* synthetic */ int selector;

    public /* synthetic */ WalletCountryMapper(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return DragGestureDetectorKt.j((Offset) obj);
            case 1:
                return WalletViewModel.b((WalletUiState) obj);
            case 2:
                return CountryTextInputLayout.c((Country) obj);
            default:
                return ((ExpenseUIState) obj).expenseDetails.getLocationName();
        }
    }
}
