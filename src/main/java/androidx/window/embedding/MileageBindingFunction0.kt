/*
 * Returns either the result of a static call on the captured provider or the summary layout from
 * the captured activity's binding, with selector 0 choosing the first and every other value the
 * second.
 */
package androidx.window.embedding

import com.zoho.finance.gps.activity.ZFMileageGPS

// Returns the value chosen by [selector] from the captured value.
public class MileageBindingFunction0(public val captured: Any?, public val selector: Int) :
    Function0<Any?> {
    public override fun invoke(): Any? =
        when (selector) {
            0 -> {
                SafeActivityEmbeddingComponentProvider.Z(
                    captured as SafeActivityEmbeddingComponentProvider
                )
            }
            else -> {
                (captured as ZFMileageGPS).mBinding.summaryLayout
            }
        }
}
