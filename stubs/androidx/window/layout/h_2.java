// Stand-in for androidx.window's WindowInfoTracker (filed by R8 under this name).
package androidx.window.layout;

public final class h_2 {
}
