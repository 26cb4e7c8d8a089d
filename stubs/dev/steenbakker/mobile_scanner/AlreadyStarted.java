// Stand-in for mobile_scanner's AlreadyStarted exception: the scanner was already started.
package dev.steenbakker.mobile_scanner;

public class AlreadyStarted extends Exception {
}
