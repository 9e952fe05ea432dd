/*
 * Keeps a reporting tag's selected option ID in step with a spinner. Each selection writes the
 * option ID, or null, back into the one tag given at construction. The tag's option list is read
 * at selection time, so changes to it are seen on the next event.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag;

import android.view.View;
import android.widget.AdapterView;

import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTag;
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTagOption;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class ReportingTagSelectionListener implements AdapterView.OnItemSelectedListener {
    public final ReportingTag tag;

    public ReportingTagSelectionListener(ReportingTag tag) {
        this.tag = tag;
    }

    /**
     * Maps a spinner position to an option by subtracting one; for example, position 3 reads
     * option index 2.
     */
    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        ReportingTagOption tagOption;
        // Position 0 is the "no selection" entry, so options are offset by one
        if (position == 0) {
            tag.setTagOptionID(null);
            return;
        }
        ArrayList<ReportingTagOption> tagOptions = tag.getTagOptions();
        String str = null;
        // getOrNull yields null for an index past the end, and a null list is also handled, so
        // either case stores a null ID instead of throwing.
        if (tagOptions != null && (tagOption = CollectionsKt.getOrNull(tagOptions, position - 1)) != null) {
            str = tagOption.getTagOptionId();
        }
        tag.setTagOptionID(str);
    }

    /**
     * Losing the selection clears the stored ID, the same as choosing the first entry.
     */
    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
        tag.setTagOptionID(null);
    }
}
