/*
 * Looks up a view from the captured fragment according to the selector and returns null whenever
 * any link in the chain is missing.
 */
package androidx.window.embedding

import androidx.appcompat.widget.AppCompatImageView
import app.common.CameraScreenFragment
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

// Returns the view chosen by [selector] from the captured value.
public class TaxCategoryIconFunction0(public val captured: Any?, public val selector: Int) :
    Function0<Any?> {
    public override fun invoke(): Any? =
        when (selector) {
            0 -> {
                SafeActivityEmbeddingComponentProvider.b(
                    captured as SafeActivityEmbeddingComponentProvider
                )
            }
            // Returns null when customFieldHelper or its rootView is null, or when no view with
            // that id exists under the root.
            1 -> {
                (captured as ItemCreateFragment)
                    .customFieldHelper
                    ?.rootView
                    ?.findViewById<AppCompatImageView>(com.zoho.zsm.R.id.tax_category_info_icon)
            }
            else -> {
                (captured as CameraScreenFragment).layoutBinding?.previewView
            }
        }
}
