/*
 * Returns the value of one of two no-argument static calls chosen by the constructor id: 0 selects
 * ComputedProvidableCompositionLocal.a(), and any other id selects HCaptchaTheme.a().
 */
package androidx.compose.runtime;

import com.stripe.hcaptcha.config.HCaptchaTheme;

import kotlin.jvm.functions.Function0;

public final class l_2 implements Function0 {
    // Selects which of the merged bodies runs.
    public final int a;

    public l_2(int id) {
        a = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return ComputedProvidableCompositionLocal.a();
            default:
                return HCaptchaTheme.a();
        }
    }
}
