/*
 * Update states a document search reports: valid or invalid corners.
 */
package com.ixrerex.core.extraction.docfinder.extraction

import com.ixrerex.core.extraction.ExtractionUpdateState

object DocFinderUpdateState : ExtractionUpdateState() {

    /**
     * Each value comes from the inherited id, in declaration order.
     */
    val validCorners = id.andIncrement
    val invalidCorners = id.andIncrement

}
