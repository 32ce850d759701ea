package com.jallelor.sdk.ui

/**
 * Suspends until the status flow completes, showing each emitted text on the video view.
 */
internal suspend fun collectStatus(source: SessionActivity) { source.controller.statusText().collect { source.binding.videoView.setInfoText(it) } }
