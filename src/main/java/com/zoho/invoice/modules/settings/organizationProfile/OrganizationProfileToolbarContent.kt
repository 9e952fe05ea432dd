package com.zoho.invoice.modules.settings.organizationProfile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The profile toolbar's compose part: the play icon of the profile's how-to short video, in the app theme. */
@Composable
fun OrganizationProfileToolbarContent(fragment: OrganizationProfileFragment) {
    OrganizationProfileScreenLambda(fragment).invoke(currentComposer, 0)
}
