package com.zoho.finance.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Autocomplete field of the app's search-as-you-type pickers (customers, items, accounts ...). While
 * its adapter filters, the loading indicator shows; when the filter finds nothing, the "add" option
 * shows in place of suggestions. With empty-text filtering the suggestions open as soon as the field
 * gets focus. Turning autocomplete off (after a pick, for example) stops filtering, so setting the
 * picked text opens no suggestions. Errors show on the enclosing TextInputLayout when one is given.
 * formattedValue holds the display form of the picked value.
 */
public class ZFAutocompleteTextview extends RobotoRegularAutocompleteTextView {

    private boolean autocompleteEnabled = true;

    private boolean emptyTextFiltering = false;

    private View loadingIndicator;

    private View addOptionView;

    private TextInputLayout textInputLayout;

    private String formattedValue;

    // Set by the field's focus listener: true while the field has the focus.
    private boolean focusSelected = false;

    // Set while the app writes the field's text itself, so that the write starts no lookup.
    private boolean ignoreTextChanges = false;

    // Set by a field that opens its suggestions on focus: while true, an empty text is searched too.
    private boolean clickedView = false;

    // True while the user types a name that is not picked yet.
    private boolean editing = false;

    // False once a value is picked: the picked text then opens no suggestions.
    private boolean expandDropDown = true;

    // True while an "@" mention is typed: its query is searched however short it is.
    private boolean mentionEnabled = false;

    // Set by a screen right after it empties the field: the picked value is gone, so suggestions open again.
    private boolean clearText = false;

    public ZFAutocompleteTextview(Context context) {
        super(context);
    }

    public ZFAutocompleteTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZFAutocompleteTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isAutocompleteEnabled() {
        return autocompleteEnabled;
    }

    public void setAutocompleteEnabled(boolean enabled) {
        autocompleteEnabled = enabled;
        if (!enabled) {
            dismissDropDown();
            showLoading(false);
        }
    }

    /**
     * The time entry and timer forms' names for {@link #isAutocompleteEnabled()} (ignoreTextUpdate,
     * filteringEnabled): true while typed text is looked up, false while the form writes the field
     * itself (a picked or cleared project).
     */
    public boolean isFilteringEnabled() {
        return autocompleteEnabled;
    }

    public void setFilteringEnabled(boolean lookUpText) {
        setAutocompleteEnabled(lookUpText);
    }

    public boolean getIgnoreTextUpdate() {
        return autocompleteEnabled;
    }

    public void setIgnoreTextUpdate(boolean lookUpText) {
        setAutocompleteEnabled(lookUpText);
    }

    public void setEmptyTextFiltering(boolean filterEmptyText) {
        emptyTextFiltering = filterEmptyText;
    }

    public View getLoadingIndicator() {
        return loadingIndicator;
    }

    public void setLoadingIndicator(View indicator) {
        loadingIndicator = indicator;
    }

    public void setAddOptionView(View view) {
        addOptionView = view;
    }

    public void setTextInputLayout(TextInputLayout layout) {
        textInputLayout = layout;
    }

    public String getFormattedValue() {
        return formattedValue;
    }

    public void setFormattedValue(String value) {
        formattedValue = value;
    }

    public boolean isFocusSelected() {
        return focusSelected;
    }

    public void setFocusSelected(boolean selected) {
        focusSelected = selected;
    }

    public boolean getIgnoreTextChanges() {
        return ignoreTextChanges;
    }

    public void setIgnoreTextChanges(boolean ignore) {
        ignoreTextChanges = ignore;
    }

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public boolean isExpandDropDown() {
        return expandDropDown;
    }

    public void setExpandDropDown(boolean expand) {
        expandDropDown = expand;
    }

    @Override
    public void showDropDown() {
        if (expandDropDown) {
            super.showDropDown();
        }
    }

    public boolean isMentionEnabled() {
        return mentionEnabled;
    }

    public void setMentionEnabled(boolean enabled) {
        mentionEnabled = enabled;
    }

    public boolean getClickedView() {
        return clickedView;
    }

    public void setClickedView(boolean clicked) {
        clickedView = clicked;
    }

    public boolean getClearText() {
        return clearText;
    }

    public void setClearText(boolean clear) {
        clearText = clear;
        if (clear) {
            formattedValue = null;
            expandDropDown = true;
        }
    }

    /** Runs the autocomplete search for the given text and shows its suggestions. */
    public void showDropDown(String text) {
        if (!autocompleteEnabled || getAdapter() == null) return;
        performFiltering(text, 0);
        showDropDown();
    }

    @Override
    public boolean enoughToFilter() {
        return autocompleteEnabled && (mentionEnabled || emptyTextFiltering || clickedView || super.enoughToFilter());
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        if (!autocompleteEnabled || ignoreTextChanges) {
            return;
        }
        showLoading(true);
        if (addOptionView != null) {
            addOptionView.setVisibility(View.GONE);
        }
        super.performFiltering(text, keyCode);
    }

    @Override
    public void onFilterComplete(int count) {
        super.onFilterComplete(count);
        showLoading(false);
        if (addOptionView != null) {
            addOptionView.setVisibility(count == 0 && autocompleteEnabled ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused && emptyTextFiltering && autocompleteEnabled && getAdapter() != null && getWindowVisibility() == View.VISIBLE) {
            performFiltering(getText(), 0);
        }
    }

    @Override
    public void setError(CharSequence error) {
        if (textInputLayout != null) {
            textInputLayout.setError(error);
        } else {
            super.setError(error);
        }
    }

    private void showLoading(boolean show) {
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
