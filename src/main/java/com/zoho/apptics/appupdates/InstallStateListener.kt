/*
 * Turns Play Core install state updates into stats and actions on AppticsInAppUpdates. A
 * downloading state sends an update-clicked stat. A downloaded state invokes e, and a canceled
 * state calls k and then sends an ignore stat; every other status is ignored. The stat branches
 * act only when b.m() returns non-null, and its a is passed to o.
 */
package com.zoho.apptics.appupdates

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

class InstallStateListener : InstallStateUpdatedListener {

    override fun onStateUpdate(state: InstallState) {
        with(AppticsInAppUpdates) {
            // Inside with(AppticsInAppUpdates), the bare names o, e, k and b resolve to members of
            // that object.
            when (state.installStatus()) {
                // Every DOWNLOADING update that reaches this branch sends the stat, with no check
                // for an earlier send.
                InstallStatus.DOWNLOADING -> {
                    AppticsInAppUpdates.b.m()?.let {
                        o(
                            it.a,
                            AppticsInAppUpdates.AppticsInAppUpdateStats.UPDATE_CLICKED
                        )
                    }
                }
                InstallStatus.DOWNLOADED -> {
                    e.invoke()
                }
                InstallStatus.CANCELED -> {
                    // A null from b.m() skips both k and the ignore stat.
                    b.m()?.let {
                        k()
                        o(
                            it.a,
                            AppticsInAppUpdates.AppticsInAppUpdateStats.IGNORE_CLICKED
                        )
                    }
                }
            }
        }
    }
}
