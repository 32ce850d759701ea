/*
 * Declares an internal class with only an empty companion object.
 */
package com.ixrerex.jallelor.scanpart

internal class JallelorScanPart {
    companion object

}
