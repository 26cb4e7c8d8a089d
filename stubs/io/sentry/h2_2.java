// Stand-in for a Sentry options holder (obfuscated name) that the ANR watchdog's tick takes.
package io.sentry;

public final class h2_2 {
}
