/*
 * Holds mutable playback options: show toggles for each overlay, plus speed, idle and stoppage
 * numbers, all Serializable; only showToll starts out true.
 */
package com.taltator.flitrack.vts.models

import java.io.Serializable

data class PlaybackSettingItem(
        var applySpeed:Boolean = false,
        var idle: Int = 0,
        var showAlert: Boolean = false,
        var showIdle: Boolean = false,
        var showInactive: Boolean = false,
        var showToll: Boolean = true,
        var showRoute: Boolean = false,
        var showStoppage: Boolean = false,
        var showdatapoints: Boolean = false,
        var speed: Int = 0,
        var speedType: Int = 0,
        var stoppage: Int = 0
) : Serializable
