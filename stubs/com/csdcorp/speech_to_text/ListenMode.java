// Stand-in for speech_to_text's ListenMode: the listen modes in the order of the Dart side's
// ListenMode, whose index a listen call carries.
package com.csdcorp.speech_to_text;

public enum ListenMode {
    deviceDefault,
    dictation,
    search,
    confirmation,
}
