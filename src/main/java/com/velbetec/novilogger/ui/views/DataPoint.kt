package com.velbetec.novilogger.ui.views

/**
 * One value of the line graph; points are drawn evenly spaced in list order.
 */
data class DataPoint(val yVal: Int)
