// Stand-in for flutter_webrtc's MethodCallHandlerImpl (not served): a(impl, streamId, trackId, track,
// peerConnectionId) keeps a remote video track by its id for Dart to render.
package com.cloudwebrtc.webrtc;

import java.util.HashMap;
import java.util.Map;

import org.webrtc.VideoTrack;

public final class MethodCallHandlerImpl {
    public final Map<String, VideoTrack> remoteTracks = new HashMap<>();

    public static void a(MethodCallHandlerImpl impl, String streamId, String trackId, VideoTrack track, String peerConnectionId) {
        impl.remoteTracks.put(trackId, track);
    }
}
