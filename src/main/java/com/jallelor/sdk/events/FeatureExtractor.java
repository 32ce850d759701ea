/*
 * Declares a Kotlin suspend function that turns a bitmap into a face feature, running inside a
 * coroutine scope that can be stopped.
 */
package com.jallelor.sdk.events;

import android.graphics.Bitmap;

import com.jallelor.sdk.face.model.FaceFeature;
import com.jallelor.sdk.utils.StoppableCoroutineScope;

import kotlin.coroutines.Continuation;

public interface FeatureExtractor extends StoppableCoroutineScope {

    Object extractFeature(Bitmap bitmap, Continuation<? super FaceFeature> continuation);

}
