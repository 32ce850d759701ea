/*
 * Four steps; ordinals run from 0 for START to 3 for SUCCESS.
 */
package ixrerex.dui

/** Steps of the face help animation. */
enum class AnimationState {
    START, APPEAR, ALIGN, SUCCESS
}
