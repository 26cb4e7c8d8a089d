// Stands in for CameraX core's StreamUseCase (not served): the use case a surface is set up for.
package androidx.camera.core.impl;

public enum StreamUseCase { VIDEO_RECORD }
