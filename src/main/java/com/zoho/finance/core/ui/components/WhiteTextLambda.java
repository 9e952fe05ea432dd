package com.zoho.finance.core.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.unit.TextUnit;

import com.zoho.zsm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WhiteTextLambda implements Function2 {
    public final String text;

    public WhiteTextLambda(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // White text whose font size is the dimension resource read as sp; the other arguments
            // keep their defaults through the 998 mask.
            CustomText.Text(0, 0, 998, ColorResources_androidKt.colorResource(R.color.zf_core_white, composer, 0), 0L, 0L, composer, null, null, null, TextUnit.box_impl(SpResources.dimenToSp(composer, R.dimen.zf_size_15dp)), this.text);
        }
        return Unit.INSTANCE;
    }
}
