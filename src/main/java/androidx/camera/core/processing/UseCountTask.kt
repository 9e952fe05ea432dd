/*
 * Either decrements a deferrable surface's use count or clears and refetches a product details
 * fragment's presenter data.
 */
package androidx.camera.core.processing

import androidx.camera.core.impl.DeferrableSurface
import modules.product.details.ProductDetailsFragment

// Runs one of two small tasks, selected by [mode].
class UseCountTask(
    val target: Any?,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            // Any nonzero mode is treated as the product-details branch.
            0 -> (target as DeferrableSurface).decrementUseCount()
            else -> {
                val fragment = target as ProductDetailsFragment
                fragment.presenter.productDetails = null

                fragment.presenter.fetchDetails(true)
            }
        }
    }
}
