package com.zoho.invoice.modules.settings.organizationProfile

import androidx.compose.runtime.Composable

/** The profile toolbar's compose part: the play icon of the profile's how-to short video. */
@Composable
fun OrganizationProfileToolbarContent(fragment: OrganizationProfileFragment) {
    fragment.YoutubeVideoShortsPlayIcon()
}
