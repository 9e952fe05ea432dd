/*
 * Item-content lambda for a lazy list of mention suggestions: for each position it reads the
 * AutoCompleteEntity2 from the captured list and renders it with MentionItem. It wires in a new
 * InsertMentionAction that shares this object's context, view model, text state and colour.
 */
package com.finance.commentsandhistory.richtext;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import com.finance.commentsandhistory.richtext.viewmodel.AutoCompleteEntity2;
import com.finance.commentsandhistory.richtext.viewmodel.AutoCompleteViewModel2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class MentionItemContent implements Function4 {
    public final Context $context;
    public final ArrayList $suggestions;
    public final State $textState;
    public final AutoCompleteViewModel2 $viewModel;

    public MentionItemContent(ArrayList arrayList, Context context, AutoCompleteViewModel2 autoCompleteViewModel2, State state, long j) {
        this.$suggestions = arrayList;
        this.$context = context;
        this.$viewModel = autoCompleteViewModel2;
        this.$textState = state;
        this.$primaryColor = j;
    }
    public final long $primaryColor;
    
    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i;
        LazyItemScope items = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // The last argument carries change flags from the caller; when it says nothing about the
        // scope or the index, the composer is asked directly, giving 4 or 32 for changed and 2 or
        // 16 for unchanged.
        if ((intValue2 & 6) == 0) {
            i = (composer.changed(items) ? 4 : 2) | intValue2;
        } else {
            i = intValue2;
        }
        if ((intValue2 & 48) == 0) {
            i |= composer.changed(intValue) ? 32 : 16;
        }
        // When the flags report both arguments unchanged, the composer may skip the body and keep
        // the previous output.
        if (!composer.shouldExecute((i & 147) != 146, i & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, i, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // The index is not range-checked here, so the list must have at least as many entries
            // as the item count the lazy list was given.
            AutoCompleteEntity2 autoCompleteEntity2 = (AutoCompleteEntity2) this.$suggestions.get(intValue);
            composer.startReplaceGroup(1762767215);
            CommentComposablesKt.MentionItem(null, autoCompleteEntity2, new InsertMentionAction(autoCompleteEntity2, this.$context, this.$viewModel, this.$textState, this.$primaryColor), composer, 0);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
