/*
 * Two Compose callback objects live here. One maps Coil image-load states to a shared loading flag
 * and to success or error callbacks. The other opens the URL annotated at a tapped position of a
 * text.
 */
package com.zoho.finance.util

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import coil3.compose.AsyncImagePainter
import com.zoho.invoice.util.InvoiceUtil

class ImageStateCallback(private val onSuccess: () -> Unit, private val onError: (Throwable?) -> Unit, private val isLoading: MutableState<Boolean>): (AsyncImagePainter.State) -> Unit {
  override fun invoke(state: AsyncImagePainter.State) {
    // Any state other than loading, success or error leaves the loading flag unchanged.
    when (state) {
      is AsyncImagePainter.State.Loading -> isLoading.value = true
      is AsyncImagePainter.State.Success -> {
        isLoading.value = false
        onSuccess()
      }
      is AsyncImagePainter.State.Error -> {
        isLoading.value = false
        onError(state.result.throwable)
      }
      else -> {}
    }
  }
}

// Opens the URL annotated at the tapped position of the privacy text
class PrivacyTextClickHandler(private val privacyContext: Context, private val privacyTextLayout: MutableState<TextLayoutResult?>, private val privacyText: AnnotatedString): (Offset) -> Unit {
  override fun invoke(offset: Offset) {
    // A tap that arrives before the first text layout result is ignored.
    privacyTextLayout.value?.let { layoutResult ->
      val position = layoutResult.getOffsetForPosition(offset)
      // The zero-length range at the tapped offset matches any URL annotation that covers that
      // character, and the first match wins.
      privacyText.getStringAnnotations("URL", position, position).firstOrNull()?.let { range ->
        InvoiceUtil.openUrl(privacyContext, range.item)
      }
    }
  }
}
