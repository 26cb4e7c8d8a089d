// Stand-in for an R8 helper class filed under this name: R() loads a class by name, or null;
// q() names CameraX use-case targets; P() is kotlin-reflect's starProjectionType, handed on to the
// served one.
package androidx.camera.camera2.impl;

public final class u_2 {
    private u_2() {
    }

    public static Class<?> R(String name, ClassLoader loader) {
        try {
            return Class.forName(name, false, loader);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static String q(int targets) {
        StringBuilder names = new StringBuilder();
        String[] labels = {"PREVIEW", "VIDEO_CAPTURE", "IMAGE_CAPTURE"};
        for (int i = 0; i < labels.length; i++) {
            if ((targets & (1 << i)) != 0) {
                names.append(names.length() == 0 ? "" : "|").append(labels[i]);
            }
        }
        return names.toString();
    }

    // O checks a resolved feature group against a camera: with no use case bound there is no
    // session to carry the features.
    public static void O(androidx.camera.core.impl.f0_2 cameraInfo, grouping.GroupingConfig config, featuregroup.ResolvedFeatureGroup features) {
        if (config.getUseCases().isEmpty()) {
            throw new IllegalArgumentException("No use case to carry " + features.getFeatures());
        }
    }

    public static kotlin.reflect.jvm.internal.impl.types.KotlinType P(
            kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor typeParameter) {
        return kotlin.reflect.jvm.internal.impl.types.StarProjectionImplKt.starProjectionType(typeParameter);
    }
}
