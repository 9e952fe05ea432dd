/*
 * Draws the ic_zf_core_search drawable through CustomImage.Image, with its content description
 * read from the zf_core_search string resource during composition. It holds no state, so one
 * shared instance backs ComposableSingletonsIcons.searchIconLambda.
 */
package com.zoho.finance.core.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import com.zoho.zsm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchIconLambda implements Function2 {
    public static final SearchIconLambda instance = new SearchIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CustomImage.Image(R.drawable.ic_zf_core_search, null, null, null, StringResources_androidKt.stringResource(R.string.zf_core_search, composer, 0), composer, 0, 14);
        }
        return Unit.INSTANCE;
    }
}
