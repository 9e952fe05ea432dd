/*
 * Holds a fixed list of seven colour pairs, built once when the class loads and exposed as
 * gradientPairs. Each pair holds two colours.
 */
package com.zoho.modules.settings.senderEmailPreference.ui;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import com.zoho.invoice.compose.ComposeJvm;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class AvatarColors {

    @NotNull
    public static final List<Pair<Color, Color>> gradientPairs;

    static {
        // Every colour passes through ComposeJvm.boxColor before it goes into the generic Pair.
        // Code that picks a pair by index must keep the index between 0 and 6, since exactly seven
        // pairs exist.
        List<Pair<Color, Color>> listOf = CollectionsKt.listOf(
                new Pair(ComposeJvm.boxColor(ColorKt.Color(4293718780L)), ComposeJvm.boxColor(ColorKt.Color(4278278612L))),
                new Pair(ComposeJvm.boxColor(ColorKt.Color(4293588466L)), ComposeJvm.boxColor(ColorKt.Color(4278219624L))),
                new Pair(ComposeJvm.boxColor(ColorKt.Color(4294701034L)), ComposeJvm.boxColor(ColorKt.Color(4289414656L))),
                new Pair(ComposeJvm.boxColor(ColorKt.Color(4294962419L)), ComposeJvm.boxColor(ColorKt.Color(4289855595L))),
                new Pair(ComposeJvm.boxColor(ColorKt.Color(4293914879L)), ComposeJvm.boxColor(ColorKt.Color(4284106448L))),
                new Pair(ComposeJvm.boxColor(ColorKt.Color(4294701037L)), ComposeJvm.boxColor(ColorKt.Color(4289930017L))),
                new Pair(ComposeJvm.boxColor(ColorKt.Color(4294701280L)), ComposeJvm.boxColor(ColorKt.Color(4286798337L)))
        );
        gradientPairs = listOf;
    }
}
