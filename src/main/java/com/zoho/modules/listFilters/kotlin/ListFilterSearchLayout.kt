/*
 * Search bar view that debounces typed text and passes queries of three or more characters to a
 * callback, switching between a progress spinner and a clear button. A TextWatcher starts a
 * one-second timer on each qualifying edit, and when the timer finishes the callback set through
 * setListeners receives the text. Shorter text cancels any pending timer and tells the attached
 * ListFilterBottomSheet to show its prompt. Nothing is searched until setListeners attaches the
 * watcher, and on creation the field takes focus and asks for the soft keyboard.
 */
package com.zoho.modules.listFilters.kotlin

import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout

import com.zoho.invoice.util.StringUtils
import com.zoho.modules.listFilters.kotlin.bottomSheetFragment.ListFilterBottomSheet

import app.databinding.ListFilterSearchBinding

class ListFilterSearchLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Set by setListeners, and told to show its prompt whenever the text is too short or the clear
     * button is refreshed.
     */
    var bottomSheet: ListFilterBottomSheet? = null

    /**
     * Does nothing until setListeners replaces it.
     */
    private var listener: (String) -> Unit = {}

    internal val binding = ListFilterSearchBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    private val textWatcher: TextWatcher = object : TextWatcher {
        private var timer: CountDownTimer? = null

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Each edit of three or more characters cancels the previous timer and starts a new
            // one. Typing "abc" and then "abcd" within a second therefore calls the listener once,
            // with "abcd".
            if ((s?.toString()?.length ?: 0) >= 3) {
                setLoading(true)
                timer?.cancel()
                timer = object : CountDownTimer(1000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {}

                    override fun onFinish() {
                        listener.invoke(s.toString())
                    }
                }.start()
            } else {
                // Below three characters, including after clearing, no search runs: the pending
                // one is dropped and the spinner gives way to the prompt.
                timer?.cancel()
                timer = null
                setLoading(false)
                bottomSheet?.showSearchPrompt()
            }
        }
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    init {
        // Emptying the field runs the watcher's short-text branch once the watcher is attached.
        binding.clearSearch.setOnClickListener { binding.searchText.text = null }

        // Deferred through post so that the focus and keyboard requests run from the view's
        // message queue rather than during construction. Without an InputMethodManager the
        // keyboard step is skipped.
        binding.searchText.post {
            val searchField = binding.searchText
            searchField.requestFocus()

            val inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    ?: return@post

            inputMethodManager.showSoftInput(searchField, DEFAULT_FLAG)
        }
    }

    private fun setTextListener(setListener: Boolean) {
        val textWatcher = textWatcher
        val searchText = binding.searchText
        if (setListener) {
            searchText.addTextChangedListener(textWatcher)
        } else {
            searchText.removeTextChangedListener(textWatcher)
        }
    }

    /**
     * Until this is called, text changes reach no watcher and start no search.
     */
    fun setListeners(listener: (String) -> Unit, textListener: ListFilterBottomSheet) {
        this.listener = listener
        this.bottomSheet = textListener
        setTextListener(true)
    }

    /**
     * Shows the clear button only when the text is non-empty, then resets the bottom sheet to its
     * prompt, which hides any list. Callers that show results must do so afterwards.
     */
    fun updateClearButton() {
        binding.clearSearch.visibility =
            if (StringUtils.isNotEmpty(binding.searchText.text?.toString())) View.VISIBLE else View.GONE
        bottomSheet?.showSearchPrompt()
    }

    /**
     * Loading swaps the clear button for the spinner. Finishing restores the button through
     * updateClearButton, which also triggers showSearchPrompt.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.progressbar.visibility = View.VISIBLE
            binding.clearSearch.visibility = View.GONE
        } else {
            binding.progressbar.visibility = View.GONE
            updateClearButton()
        }
    }

    internal fun setSearchHintText(hintText: String?) {
        binding.searchText.hint = hintText
    }
}
