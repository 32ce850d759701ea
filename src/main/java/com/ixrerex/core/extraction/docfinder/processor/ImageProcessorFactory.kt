/*
 * Builds the base, flash and tilted image processors for the doc finder.
 */
package com.ixrerex.core.extraction.docfinder.processor

import com.ixrerex.core.extraction.docfinder.data.DocFinderImage

class ImageProcessorFactory : ImageProcessorFactoryInterface {
    override fun createBaseImageProcessor(image: DocFinderImage.BaseImage, horizontalMargin: Float, verticalMargin: Float) =
        BaseImageProcessor(image, horizontalMargin, verticalMargin)

    /**
     * Takes no margins; the flash processor fixes its own.
     */
    override fun createFlashImageProcessor(image: DocFinderImage.FlashImage) = FlashImageProcessor(image)

    /**
     * One processor handles the whole list of tilted images.
     */
    override fun createTiltedImageProcessor(images: List<DocFinderImage.TiltedImage>, horizontalMargin: Float, verticalMargin: Float) =
        TiltedImageProcessor(images, horizontalMargin, verticalMargin)
}
