/*
 * Cleanup for a Compose disposable effect tied to the rich-text view model: on disposal it clears
 * the view model's formatting flags and suggestions, then refreshes it.
 */
package com.finance.commentsandhistory.richtext;

import androidx.compose.runtime.DisposableEffectResult;

import com.finance.commentsandhistory.richtext.viewmodel.AutoCompleteViewModel2;
import com.finance.commentsandhistory.richtext.viewmodel.FormatState;

public final class ClearRichTextEffect implements DisposableEffectResult {
    public final AutoCompleteViewModel2 $viewModel;

    public ClearRichTextEffect(AutoCompleteViewModel2 autoCompleteViewModel2) {
        this.$viewModel = autoCompleteViewModel2;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        AutoCompleteViewModel2 autoCompleteViewModel2 = this.$viewModel;
        // All four FormatState flags go false, and refresh is called only after both this reset
        // and resetSuggestions have run.
        autoCompleteViewModel2.formatState.setValue(new FormatState(false, false, false, false));
        autoCompleteViewModel2.resetSuggestions();
        autoCompleteViewModel2.refresh();
    }
}
