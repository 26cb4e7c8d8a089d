// Stand-in for androidx.window's layout-info callback interface (filed by R8 under this name).
package androidx.window.layout;

public interface f_2 {
}
