// Stand-in for mobile_scanner's MobileScanner (obfuscated name): m is set while a scan waits out
// its timeout.
package dev.steenbakker.mobile_scanner;

public final class j {
    public boolean m;
}
