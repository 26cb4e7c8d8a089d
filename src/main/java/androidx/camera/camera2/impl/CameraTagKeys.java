/*
 * Defines two typed metadata keys in a static initializer: a tag bundle key whose values are y2
 * and a camera state tag key whose values are Integer. Both are created once, when the class is
 * first initialized, and are then shared by every reader.
 */
package androidx.camera.camera2.impl;

import androidx.camera.core.impl.y2;

import java.util.HashMap;

import kotlin.jvm.internal.Reflection;

import metadata.KeyFactory;

import pipeline.MetadataKey;

public abstract class CameraTagKeys {

    public static final MetadataKey tagBundleKey;
    public static final MetadataKey cameraStateKey;

    static {
        // Loads MetadataKey before the keys below are created.
        HashMap keys = MetadataKey.keys;
        tagBundleKey = KeyFactory.create("camerax.tag_bundle", Reflection.getOrCreateKotlinClass(y2.class));
        cameraStateKey = KeyFactory.create("use_case_camera_state.tag", Reflection.getOrCreateKotlinClass(Integer.class));
    }
}
