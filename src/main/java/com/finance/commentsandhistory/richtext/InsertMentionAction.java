/*
 * Callback that inserts a user mention into the comment text. It builds "@name" and rebuilds the
 * text field's AnnotatedString so the mention is coloured and tagged with the user's id. It then
 * moves the cursor to the end, records the display-to-token mapping in the view model's mentionMap
 * and refreshes the view model.
 */
package com.finance.commentsandhistory.richtext;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.compose.runtime.State;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.core.content.ContextCompat;

import com.finance.commentsandhistory.richtext.viewmodel.AutoCompleteEntity2;
import com.finance.commentsandhistory.richtext.viewmodel.AutoCompleteViewModel2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class InsertMentionAction implements Function0 {
    public final Context $context;
    /**
     * Compose colour packed as a long; it colours the mention's span in the AnnotatedString, while
     * the link-blue resource colours the Android SpannableString.
     */
    public final long $primaryColor;
    public final State<TextFieldValue> $textState;
    public final AutoCompleteViewModel2 $viewModel;
    public final AutoCompleteEntity2 $user;

    public InsertMentionAction(AutoCompleteEntity2 autoCompleteEntity2, Context context, AutoCompleteViewModel2 autoCompleteViewModel2, State<TextFieldValue> state, long j) {
        this.$user = autoCompleteEntity2;
        this.$context = context;
        this.$viewModel = autoCompleteViewModel2;
        this.$textState = state;
        this.$primaryColor = j;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AutoCompleteEntity2 autoCompleteEntity2 = this.$user;
        String str = autoCompleteEntity2.name;
        String str2 = autoCompleteEntity2.id;
        String str3 = "@".concat(str);
        SpannableString spannableString = new SpannableString(str3);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.$context, com.zoho.zsm.R.color.zf_link_blue)), 0, str3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        State<TextFieldValue> state = this.$textState;
        // atIndex is where StringsKt.F places "@" in the current text; the mention's style and
        // annotation ranges start there.
        int atIndex = StringsKt.F(state.getValue().getAnnotatedString(), "@");
        AnnotatedString annotatedString = state.getValue().getAnnotatedString();
        AnnotatedString.Builder builder = new AnnotatedString.Builder(0, 1, null);
        // The kept text comes from StringsKt.s0 with atIndex, then every existing span style and
        // string annotation is copied with its original range so earlier formatting and mentions
        // survive the rebuild.
        builder.append(StringsKt.s0(annotatedString, atIndex));
        List<AnnotatedString.Range<SpanStyle>> spanStyles = annotatedString.getSpanStyles();
        int size = spanStyles.size();
        for (int i = 0; i < size; i++) {
            AnnotatedString.Range<SpanStyle> range = spanStyles.get(i);
            builder.addStyle(range.getItem(), range.getStart(), range.getEnd());
        }
        List<AnnotatedString.Range<String>> stringAnnotations = annotatedString.getStringAnnotations(0, annotatedString.length());
        int size2 = stringAnnotations.size();
        for (int i2 = 0; i2 < size2; i2++) {
            AnnotatedString.Range<String> range2 = stringAnnotations.get(i2);
            builder.addStringAnnotation(range2.getTag(), range2.getItem(), range2.getStart(), range2.getEnd());
        }
        // These ranges point past the text built so far and only cover real characters once the
        // mention is appended below; for the name John, "@John" has length 5, so with atIndex 3
        // both the style and the USER_ID annotation span 3 to 8.
        builder.addStyle(new SpanStyle(this.$primaryColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65534, null), atIndex, str3.length() + atIndex);
        builder.addStringAnnotation("USER_ID", str2, atIndex, str3.length() + atIndex);
        builder.append(spannableString);
        AnnotatedString annotatedString2 = builder.toAnnotatedString();
        // The selection is collapsed at the new text's length, so the cursor lands after the
        // inserted mention.
        this.$viewModel.setTextFieldValue(new TextFieldValue(annotatedString2, TextRangeKt.TextRange(annotatedString2.length()), null, 4, null), true);
        // Maps the displayed mention text to its stored user token.
        this.$viewModel.mentionMap.put("@".concat(str), "@[user#" + str2 + "]");
        this.$viewModel.refresh();
        this.$viewModel.refresh();
        return Unit.INSTANCE;
    }
}
