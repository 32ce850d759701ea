/*
 * Factory contract for docfinder image processors: each method wraps one kind of configured image
 * in an ImageProcessorInterface. Base and tilted processors also get horizontal and vertical
 * margins, flash ones don't, and a tilted processor takes a whole list of images.
 */
package com.ixrerex.core.extraction.docfinder.processor

import com.ixrerex.core.extraction.docfinder.data.DocFinderImage

/** Creates the processors of the images a document part asks for. */
interface ImageProcessorFactoryInterface {
    fun createBaseImageProcessor(image: DocFinderImage.BaseImage, horizontalMargin: Float, verticalMargin: Float): ImageProcessorInterface
    fun createFlashImageProcessor(image: DocFinderImage.FlashImage): ImageProcessorInterface
    fun createTiltedImageProcessor(images: List<DocFinderImage.TiltedImage>, horizontalMargin: Float, verticalMargin: Float): ImageProcessorInterface
}
