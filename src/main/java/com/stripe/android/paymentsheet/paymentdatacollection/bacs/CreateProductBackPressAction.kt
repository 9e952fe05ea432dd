package com.stripe.android.paymentsheet.paymentdatacollection.bacs

import modules.product.create.CreateProductActivity

/** Back-press callback of the product form; type 4 closes the product form, as its home button does. */
class CreateProductBackPressAction(private val target: Any, private val type: Int) : () -> Unit {
    override fun invoke() {
        when (type) {
            else -> (target as CreateProductActivity).finish()
        }
    }
}
