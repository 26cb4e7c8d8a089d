// Stand-in for mobile_scanner's NoCamera exception: the device has no camera.
package dev.steenbakker.mobile_scanner;

public class NoCamera extends Exception {
}
