/*
 * Three upload sizes, width then height, each in 16:9 proportion.
 */
package ixrerex.core

enum class UploadResolution(val width: Int, val height: Int) {
    HD(1280, 720), FHD(1920, 1080), UHD(3840, 2160)
}
