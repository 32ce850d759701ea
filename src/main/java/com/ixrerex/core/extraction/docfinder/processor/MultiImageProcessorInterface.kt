/*
 * Same per-frame contract as a single processor, plus the list of every image it covers.
 */
package com.ixrerex.core.extraction.docfinder.processor

import com.ixrerex.core.extraction.docfinder.data.DocFinderImage

/** A processor that takes a series of images. */
interface MultiImageProcessorInterface : ImageProcessorInterface {
    val images: List<DocFinderImage>
}
