// Stand-in for Flutter's SettingsChannel reply (a BasicMessageChannel.Reply): told when Dart has
// taken a configuration generation.
package common;

public interface Reply {
    void onGenerationRemoved(Object reply);
}
