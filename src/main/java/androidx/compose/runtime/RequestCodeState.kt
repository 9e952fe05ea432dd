package androidx.compose.runtime

import com.finance.attachments.ui.photopicker.CropViewModel

// Shared no-argument lambda; [kind] selects which body runs on [target].
class RequestCodeState(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : () -> Any? {
    /**
     * Only kind = 1 is known: it keeps the request code saved for the crop screen.
     */
    override fun invoke(): Any? =
        when (kind) {
            // The state starts as null when the saved state has no requestCode entry.
            1 -> mutableStateOf((target as CropViewModel).savedStateHandle.get<Int>("requestCode"))
            // The other case read a subscription term form's summary binding, which that form does
            // not hold; it is left out.
            else -> null
        }

}
