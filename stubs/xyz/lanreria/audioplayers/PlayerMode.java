// Stand-in for audioplayers' PlayerMode, in the order of the Dart side's enum.
package xyz.lanreria.audioplayers;

public enum PlayerMode {
    MEDIA_PLAYER,
    LOW_LATENCY,
}
