/*
 * Supplies the Compose content for the organization profile screen by wrapping the fragment's
 * YoutubeVideoShortsPlayIcon composable in AppTheme with false as its first argument. Two nested
 * Function2 bodies each apply the same skip check before doing their work.
 */
package com.zoho.invoice.modules.settings.organizationProfile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import theme.AppThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OrganizationProfileScreenLambda implements Function2 {
    public final OrganizationProfileFragment fragment;

    public OrganizationProfileScreenLambda(OrganizationProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        Composer composer = (Composer)value;
        final int changed = ((Number)value1).intValue();
        // With changed = 2, 2 & 11 is 2, so the body is skipped if the composer allows it. With
        // changed = 3, the result is 3 and the theme is composed again.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AppThemeKt.AppTheme(false,
                (Function2) ComposableLambdaKt.rememberComposableLambda(-175415570, true, new Function2() {
                @Override
                public final Object invoke(Object value, Object value1) {
                    Composer composer = (Composer)value;
                    final int changed = ((Number)value1).intValue();
                    if ((changed & 11) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The fragment is captured from the outer instance, so the inner lambda
                        // always draws from the same fragment that built this object.
                        fragment.YoutubeVideoShortsPlayIcon(composer, 8);
                    }

                    return Unit.INSTANCE;
                }
            }, composer, 54), composer, 48);
        }

        return Unit.INSTANCE;
    }
}
