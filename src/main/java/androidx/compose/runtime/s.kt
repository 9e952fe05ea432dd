package androidx.compose.runtime

import com.finance.attachments.ui.photopicker.CropViewModel
import app.subscription.ui.SubscriptionTermFragment

// Shared no-argument lambda; [a] selects which body runs on [b].
class s(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : () -> Any? {
    /**
     * Any a other than 1 reads the summary binding, which is null while binding is null.
     */
    override fun invoke(): Any? =
        when (a) {
            // The state starts as null when the saved state has no requestCode entry.
            1 -> mutableStateOf((b as CropViewModel).savedStateHandle.get<Int>("requestCode"))
            else -> (b as SubscriptionTermFragment).binding?.summaryBinding
        }

}
