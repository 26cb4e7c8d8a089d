// Stand-in for large_file_handler's pending request (obfuscated name): d is the result waiting
// for the copy's outcome, null once none waits.
package com.example.large_file_handler;

import channel.ResultCallback;

public final class e_2 {
    public ResultCallback d;
}
