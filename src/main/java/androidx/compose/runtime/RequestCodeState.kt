package androidx.compose.runtime

import com.finance.attachments.ui.photopicker.CropViewModel

// Shared no-argument lambda; [a] selects which body runs on [b].
class RequestCodeState(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : () -> Any? {
    /**
     * Only a = 1 is known: it keeps the request code saved for the crop screen.
     */
    override fun invoke(): Any? =
        when (a) {
            // The state starts as null when the saved state has no requestCode entry.
            1 -> mutableStateOf((b as CropViewModel).savedStateHandle.get<Int>("requestCode"))
            // The other case read a subscription term form's summary binding, which that form does
            // not hold; it is left out.
            else -> null
        }

}
