// Stand-in for the audioswitch fork's AbstractAudioSwitch (the served com.twilio:audioswitch has
// no such class): the switch's states, the only member the project uses.
package com.twilio.audioswitch;

public abstract class AbstractAudioSwitch {
    public enum State {
        STARTED,
        ACTIVATED,
        STOPPED,
    }
}
