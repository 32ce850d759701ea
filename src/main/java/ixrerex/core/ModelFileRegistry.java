/*
 * Maps each plugin to the model asset names it needs. DOCFINDER lists two, IXREREX_LIVENESS lists
 * one, and any other plugin gets null from get.
 */
package ixrerex.core;

import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public abstract class ModelFileRegistry {

    public static final HashMap<AvailablePlugin, String[]> modelFilesByMode = MapsKt.hashMapOf(TuplesKt.to(AvailablePlugin.DOCFINDER, new String[]{"docfinderModel", "classifierOnDeviceV2"}), TuplesKt.to(AvailablePlugin.IXREREX_LIVENESS, new String[]{"livenessAssets"}));
}
