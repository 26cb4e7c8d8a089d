// Stand-in for Flutter's PluginRegistry.UserLeaveHintListener, under the name the project uses.
package media;

public interface UserLeaveHintListener {
    void onUserLeaveHint();
}
