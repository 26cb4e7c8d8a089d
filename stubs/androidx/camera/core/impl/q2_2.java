// Stands in for CameraX core's CallbackToFutureAdapter.Completer (obfuscated name). Only its type is named
// by the project.
package androidx.camera.core.impl;

public class q2_2 {
}
