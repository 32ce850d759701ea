package ixrerex.core

/** Receives one multipart part of an upload: its header lines, its body and its index (-1: next). */
typealias UploadCallback = (Array<String>, ByteArray, Int) -> Unit
