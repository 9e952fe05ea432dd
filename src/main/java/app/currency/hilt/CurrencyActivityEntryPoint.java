/*
 * Empty Hilt entry point installed in the activity component and tied to CurrencyActivity; the
 * currency context listener casts the generated component to it.
 */
package app.currency.hilt;

import com.zoho.invoice.modules.currency.kotlin.CurrencyActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = CurrencyActivity.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface CurrencyActivityEntryPoint {
}
