/*
 * Runnable that sets a stored text into the binding's first input.
 */
package app.item.create

import app.databinding.SimpleFormBinding

class LineItemTextRunnable(private val binding: SimpleFormBinding, private val text: String): Runnable {

    override fun run() {
        binding.input1.setText(text)
    }

}
