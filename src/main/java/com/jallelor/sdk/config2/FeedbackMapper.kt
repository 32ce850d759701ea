/*
 * Converts a face-detection status into an EventListener entry kind, exposed to Java as static
 * methods of a FeedbackMapper class; only five statuses have a mapping, and any other yields null.
 */
@file:JvmName("FeedbackMapper")

package com.jallelor.sdk.config2

import com.jallelor.sdk.packet.FaceStatus

/**
 * Маппит [FaceStatus] → [EventListener.EntryKind]; для прочих статусов возвращает null.
 */
fun mapStatus(status: FaceStatus): EventListener.EntryKind? = when (status) {
    FaceStatus.NO_FACE -> EventListener.EntryKind.NoFaceFound
    FaceStatus.TOO_FAR -> {
        System.currentTimeMillis()
        System.currentTimeMillis()
        EventListener.EntryKind.MoveCloser
    }
    // Too close and too far map to opposite movement hints.
    FaceStatus.TOO_CLOSE -> EventListener.EntryKind.MoveFurther
    FaceStatus.TOO_BRIGHT -> EventListener.EntryKind.TooBright
    FaceStatus.READY -> EventListener.EntryKind.Ready
    else -> null
}
