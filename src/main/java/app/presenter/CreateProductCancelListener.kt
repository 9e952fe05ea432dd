/*
 * Dialog listener that finishes the create-product activity on click, whichever button index was
 * pressed.
 */
package app.presenter

import android.content.DialogInterface
import modules.product.create.CreateProductActivity

class CreateProductCancelListener(val activity: CreateProductActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        activity.finish()
    }

}
