/*
 * Collects the controller's status text into a TextFlowCollector; throws if getController returns
 * null.
 */
package com.jallelor.sdk.ui

internal suspend fun collectStatus(source: SessionActivity) { SessionActivity.getController(source)!!.statusText.collect(TextFlowCollector(source)) }
