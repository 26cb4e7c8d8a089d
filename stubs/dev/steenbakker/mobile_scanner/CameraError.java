// Stand-in for mobile_scanner's CameraError exception: the camera failed to open.
package dev.steenbakker.mobile_scanner;

public class CameraError extends Exception {
}
