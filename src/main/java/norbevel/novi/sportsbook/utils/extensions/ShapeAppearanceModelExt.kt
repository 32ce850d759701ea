/*
 * Builds Material ShapeAppearanceModel instances that round only the top two corners, no corners,
 * or only the bottom two corners, as a new model on each call.
 */
package norbevel.novi.sportsbook.utils.extensions

import android.content.Context

import norbevel.novi.sportsbook.R

import com.google.android.material.shape.ShapeAppearanceModel

/**
 * Corner family 0 is the rounded family; each radius is a dimension resource already in pixels,
 * with R.dimen.zero on the flat corners.
 */
fun Context.shapeTopRounded() = ShapeAppearanceModel
    .builder().setTopLeftCorner(0, resources.getDimension(R.dimen.corner_round_small))
    .setTopRightCorner(0, resources.getDimension(R.dimen.corner_round_small))
    .setBottomLeftCorner(0, resources.getDimension(R.dimen.zero))
    .setBottomRightCorner(0, resources.getDimension(R.dimen.zero)).build()

fun Context.shapeNoRounded() = ShapeAppearanceModel
    .builder().setTopLeftCorner(0, resources.getDimension(R.dimen.zero))
    .setTopRightCorner(0, resources.getDimension(R.dimen.zero))
    .setBottomLeftCorner(0, resources.getDimension(R.dimen.zero))
    .setBottomRightCorner(0, resources.getDimension(R.dimen.zero)).build()

fun Context.shapeBottomRounded() = ShapeAppearanceModel
    .builder().setTopLeftCorner(0, resources.getDimension(R.dimen.zero))
    .setTopRightCorner(0, resources.getDimension(R.dimen.zero))
    .setBottomLeftCorner(0, resources.getDimension(R.dimen.corner_round_small))
    .setBottomRightCorner(0, resources.getDimension(R.dimen.corner_round_small)).build()
