/*
 * Runs Hilt's one-time setup for the currency activity once its context becomes available. The
 * injected flag lives on the activity and is set before the generated component is fetched, so
 * every later callback returns early. The component is cast to CurrencyActivityEntryPoint, which
 * declares no members, and the activity is cast to CurrencyActivity.
 */
package app.currency.hilt;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zoho.invoice.modules.currency.kotlin.CurrencyActivity;
import com.zoho.invoice.modules.currency.kotlin.Hilt_CurrencyActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class CurrencyActivityContextListener implements OnContextAvailableListener {
	public final Hilt_CurrencyActivity activity;

	public CurrencyActivityContextListener(Hilt_CurrencyActivity activity) {
		this.activity = activity;
	}

	@Override // androidx.activity.contextaware.OnContextAvailableListener
	public final void onContextAvailable(Context context) {
		Hilt_CurrencyActivity hiltActivity = this.activity;
		// Only the first context callback sets up the activity's component.
		if (hiltActivity.injected) {
			return;
		}
		hiltActivity.injected = true;
		CurrencyActivityEntryPoint entryPoint = (CurrencyActivityEntryPoint) hiltActivity.generatedComponent();
		CurrencyActivity currencyActivity = (CurrencyActivity) UnsafeCasts.unsafeCast(hiltActivity);
		entryPoint.getClass();
	}
}
