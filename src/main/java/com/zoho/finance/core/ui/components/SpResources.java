package com.zoho.finance.core.ui.components;

import androidx.annotation.DimenRes;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ReadOnlyComposable;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

import org.jetbrains.annotations.Nullable;

/**
 * Helper that turns a dimension resource into a text size.
 */
public final class SpResources {
    @Composable
    @ReadOnlyComposable
    public static final long dimenToSp(@Nullable Composer composer, @DimenRes int dimenRes) {
        // The dp value is reused as the sp number, so 15dp becomes 15sp and font scaling applies
        // on top of it.
        return TextUnitKt.getSp(PrimitiveResources_androidKt.dimensionResource(dimenRes, composer, 0));
    }
}
