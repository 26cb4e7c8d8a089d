// Stand-in for WebRTC's JavaAudioDeviceModule (LiveKit's fork; no microphone here): whether it
// records, and the request to stop.
package org.webrtc.audio;

public class JavaAudioDeviceModule {
    public volatile boolean recording;

    public void requestStopRecording() {
        recording = false;
    }
}
