/*
 * A search bar that inflates a text field with clear button, progress bar, barcode icon and
 * create-new button, and sends query text to one listener. setSearchListener chooses the path:
 * contact mode adds a watcher that reports every change at once, while the default adds a
 * debounced watcher that shows the progress bar and reports only after typing pauses.
 * isSearchSuppressed and pendingImmediateSearch let a change skip the debounce. setSearchText can
 * replace the text without waking the debounced watcher.
 */
package com.zoho.invoice.common

import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import adapters.SearchFocusListener
import app.databinding.CustomSearchLayoutBinding

class CustomSearchLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    val binding: CustomSearchLayoutBinding

    /**
     * Read when each timer is created, so a new value set through setDebounceDuration applies from
     * the next keystroke.
     */
    private var debounceDelayMs: Long = 1000

    var isSearchSuppressed = false

    var pendingImmediateSearch = false

    /**
     * No-op defaults make text changes and taps before setup harmless.
     */
    private var searchListener: ((String) -> Unit) = { }

    private var barcodeClickListener: (() -> Unit) = { }

    /** What a tap on the barcode icon runs. */
    val onBarcodeClick: () -> Unit get() = barcodeClickListener

    val searchTextWatcher: TextWatcher

    private val debounceTextWatcher: TextWatcher

    /**
     * Removing first keeps the debounced watcher attached at most once, however often this is
     * called with true.
     */
    private fun setTextListener(setListener: Boolean) {
        with(binding) {
            searchText.removeTextChangedListener(debounceTextWatcher)
            if (setListener) searchText.addTextChangedListener(debounceTextWatcher)
        }
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.tracking_details_search_layout, this, false)
        addView(view)
        binding = CustomSearchLayoutBinding.bind(view)

        binding.clearSearch.setOnClickListener { binding.searchText.setText("") }
        binding.barcodeIcon.apply {
            setSearchViewToFocus(binding.searchText)
            // The lambda reads barcodeClickListener at tap time, so setBarcodeClickListener takes
            // effect without re-registering.
            setOnClickListener { barcodeClickListener.invoke() }
        }

        searchTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateClearButtonVisibility()
                searchListener.invoke(s.toString())
            }
        }

        debounceTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            private var countDownTimer: CountDownTimer? = null

            override fun afterTextChanged(s: Editable?) {
                // The progress bar appears on every change, including the immediate path, and
                // stays until setSearchLoading(false) is called.
                setSearchLoading(true)
                // pendingImmediateSearch is cleared so only this one change skips the wait, while
                // isSearchSuppressed keeps skipping it until the caller resets it.
                if (pendingImmediateSearch || isSearchSuppressed) {
                    searchListener.invoke(s.toString())
                    pendingImmediateSearch = false
                    return
                }
                // Each keystroke restarts the wait: with 1000 ms, typing "a" then "b" 300 ms later
                // gives a single search for "ab" about 1000 ms after "b".
                countDownTimer?.cancel()
                // Delivers the query only once typing has paused for the debounce delay
                countDownTimer = object : CountDownTimer(debounceDelayMs, debounceDelayMs) {
                    override fun onTick(millisUntilFinished: Long) {}

                    override fun onFinish() {
                        searchListener.invoke(s.toString())
                    }
                }.start()
            }
        }
    }

    fun setCreateNewItemVisible(visible: Boolean) {
        with(binding.createNewItemButton) { isVisible = visible }
    }

    fun setHint(hint: String?) {
        binding.searchText.hint = hint
    }

    fun hideBarcodeScanner() {
        with(binding) {
            barcodeIcon.setScannerVisibility(false)
            iconDivider.isVisible = false
        }
    }

    fun setSearchListener(listener: (String) -> Unit, forContact: Boolean) {
        searchListener = listener
        // Contact mode clears the loading state first and then reports each change with no delay.
        if (forContact) {
            setSearchLoading(false)
            with(binding) {
                searchText.addTextChangedListener(searchTextWatcher)
                searchText.onFocusChangeListener = SearchFocusListener(this@CustomSearchLayout)
            }
        } else setTextListener(true)
    }

    fun updateClearButtonVisibility() {
        with(binding) { clearSearch.isVisible = StringUtils.isNotEmpty(searchText.text?.toString()) }
    }

    fun setSearchLoading(isLoading: Boolean) {
        with(binding) {
            if (isLoading) {
                progressbar.isVisible = true
                // The clear button is hidden while loading so it and the progress bar never show
                // together.
                clearSearch.isVisible = false
            } else {
                progressbar.isVisible = false
                updateClearButtonVisibility()
            }
        }
    }

    /**
     * With notifyListener false the debounced watcher is detached only for this setText, then
     * reattached in both cases; the contact-mode watcher is never detached and still fires.
     */
    fun setSearchText(text: String?, notifyListener: Boolean) {
        setTextListener(notifyListener)
        binding.searchText.setText(text)
        updateClearButtonVisibility()
        setTextListener(true)
    }

    internal val searchText: String
        get() = binding.searchText.text.toString()

    internal fun setAddClickListener(onNewAddressClicked: () -> Unit) {
        binding.createNewItemButton.setOnClickListener { onNewAddressClicked.invoke() }
    }

    internal fun setBarcodeClickListener(listener: () -> Unit) {
        barcodeClickListener = listener
    }

    internal fun setDebounceDuration(duration: Long) {
        // Values under 250 ms are raised to it, so 100 becomes 250 while 500 stays 500.
        debounceDelayMs = duration.coerceAtLeast(250)
    }
}
