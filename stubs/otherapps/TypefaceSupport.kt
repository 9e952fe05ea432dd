/*
 * Stand-in for the typeface hook of the maker's "other apps" SDK (shortened package "otherapps"),
 * which no registry serves. The screen that hosts the SDK's fragment (BaseSettingsActivity) hands it
 * the app's fonts through OutgoingContent.
 */
package otherapps

import android.graphics.Typeface

interface TypefaceSupport {
    /** The host of the other-apps fragment: the fonts the fragment draws its text with. */
    interface OutgoingContent {
        val regularTypeface: Typeface
        val mediumTypeface: Typeface
    }
}
