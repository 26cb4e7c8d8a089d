// Stand-in for audioplayers' ReleaseMode, in the order of the Dart side's enum.
package xyz.lanreria.audioplayers;

public enum ReleaseMode {
    RELEASE,
    LOOP,
    STOP,
}
