package androidx.compose.animation.core

import android.net.Uri
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.mutableStateOf
import com.finance.attachments.ui.photopicker.CropViewModel
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity
import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity

public class z(
    @JvmField public val b: Any?,
    // Selects which of the merged lambda bodies runs.
    @JvmField public val a: Int,
) : Function0<Any?> {
    /**
     * Every branch casts b to a different type, so a and b must be set up together.
     */
    public override fun invoke(): Any? = when (a) {
        0 -> SuspendAnimationKt.j(b as AnimationState<*, *>)
        1 -> TextAnnotatedStringNode.c(b as TextAnnotatedStringNode)
        2 -> GapComposer.b(b as GapComposer)
        3 -> b.let { it as CropViewModel }.run {
            // Wraps the saved "destinationUri" in fresh state, and holds null when no value was
            // saved under that key.
            mutableStateOf((savedStateHandle.get<String?>("destinationUri"))?.let { Uri.parse(it) })
        }
        4 -> GooglePayLauncherActivity.a0(b as GooglePayLauncherActivity)
        else -> PaymentLauncherConfirmationActivity.d0(b as PaymentLauncherConfirmationActivity)
    }
}
