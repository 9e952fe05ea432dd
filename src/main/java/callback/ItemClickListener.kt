package callback

import android.view.View
import app.databinding.UnBilledChargeItemBinding

/** The click of an unbilled charge row; handed on to the row's ChargeSelection variable. */
class ItemClickListener(private val binding: UnBilledChargeItemBinding) : View.OnClickListener {
    override fun onClick(v: View) {
        binding.mChargeSelection?.onClick(v)
    }
}
