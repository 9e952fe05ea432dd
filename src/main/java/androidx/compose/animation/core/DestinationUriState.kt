package androidx.compose.animation.core

import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import com.finance.attachments.ui.photopicker.CropViewModel

public class DestinationUriState(
    @JvmField public val target: Any?,
    // Selects which of the merged lambda bodies runs.
    @JvmField public val kind: Int,
) : Function0<Any?> {
    /**
     * Every branch casts target to a different type, so kind and target must be set up together. (Cases 0 to
     * 2, 4 and 5, lambdas internal to Compose and Stripe, are never built by the app and are left
     * out.)
     */
    public override fun invoke(): Any? = when (kind) {
        3 -> target.let { it as CropViewModel }.run {
            // Wraps the saved "destinationUri" in fresh state, and holds null when no value was
            // saved under that key.
            mutableStateOf((savedStateHandle.get<String?>("destinationUri"))?.let { Uri.parse(it) })
        }
        else -> throw IllegalArgumentException("DestinationUriState case $kind")
    }
}
