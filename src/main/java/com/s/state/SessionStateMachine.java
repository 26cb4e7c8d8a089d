/*
 * Drives a session. Each message goes to the listener that the current state registers for the
 * message key. The state changes only along routes in its own transition table, with exit called
 * on the old state and enter on the new one. The first registered state becomes current, and
 * attach records one pending state that refresh later moves to. Handling failures become an
 * ExceptionPayload message for the error listener, after reportError first runs a reflective step
 * named by a string from decode.
 */
package com.s.state;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.s.cipherstream.CipherState;
import com.s.concurrent.ThreadPool;
import com.s.endpoint.Endpoint;
import com.s.errors.ProtocolException;
import com.s.listener.Listener;
import com.s.message.ExceptionPayload;
import com.s.message.Message;
import com.s.message.MessageBuilder;
import com.s.pools.ThreadPools;
import com.s.process.Host;
import com.s.reflection.MethodTable;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class SessionStateMachine implements Machine {
    /**
     * These three fields are read only in decode, as XOR masks on each output character.
     */
    private static int keyInt = -1795827525;
    private static long keyLong = 1371525751810414779L;
    private static char keyChar = '\u95be';
    private Map<Endpoint, State> states;
    private Host host;
    private Listener errorListener;
    private State currentState;
    private TransitionTable transitionTable;
    private Endpoint endpoint;
    /**
     * Set only by the first attach; later attach calls are ignored.
     */
    private State pendingState;
    private ThreadPool executor = ThreadPools.forOwner(this);

    @Override
    public final State currentState() {
        return this.currentState;
    }

    @Override
    public final Machine refresh() {
        State state = this.pendingState;
        // Nothing happens when no state is pending or the pending state is already current. For
        // example, after register(A) then attach(B), refresh calls transition(B), which needs a
        // route from A to B.
        if (state != null && !this.currentState.endpoint.equals(state.endpoint)) {
            this.transition(this.pendingState.endpoint);
        }
        return this;
    }

    @Override
    public final void handle(Message message) {
        String name = this.endpoint.name;
        try {
            State state = this.currentState;
            Host host = this.host;
            ThreadPool machineExecutor = state.executor;
            // A key with no listener in the current state raises ProtocolException. It is caught
            // below, like any listener failure or a null current state.
            if (!state.listeners.containsKey(message.key())) {
                throw new ProtocolException("Security Incident : Message is not expected in this state.");
            }
            state.listeners.get(message.key()).onMessage(message, host, this);
        } catch (Exception e) {
            if (this.errorListener != null) {
                this.reportError(message, e);
            }
        }
    }

    @Override
    public final Machine addRoute(Endpoint source, Endpoint dest) {
        this.transitionTable.addRoute(source, dest);
        return this;
    }

    @Override
    public final Machine attach(State state) {
        // register also runs here, so with no current state the attached state becomes current at
        // once, and refresh then does nothing.
        if (this.pendingState == null) {
            this.pendingState = state;
            this.register(state);
        }
        return this;
    }

    public SessionStateMachine(Host host, Endpoint endpoint) {
        this.host = host;
        this.states = new HashMap<Endpoint, State>();
        this.endpoint = endpoint;
        // transition needs a current state, which the first register or attach supplies.
        this.transitionTable = new TransitionTable();
    }

    // Decodes an obfuscated string into out[0].
    private static void decode(int shift, String keyText, char seed, String data, String tableText, Object[] out) {
        // Works on copies of the key and table, XORing the seed into the key's first character and
        // adding the shift to the table's third. A key under one character or a table under three
        // throws ArrayIndexOutOfBoundsException.
        try {
            char[] table = (char[]) (tableText != null ? tableText.toCharArray() : tableText);
            char[] input = (char[]) (data != null ? data.toCharArray() : data);
            char[] key = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
            CipherState state = new CipherState();
            int keyLength = key.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            keyCopy[0] ^= seed;
            tableCopy[2] += (char) shift;
            int length = input.length;
            char[] result = new char[length];
            state.index = 0;
            // Produces one output character per input character; state.index advances only after a
            // step completes.
            while (state.index < length) {
                Throwable failure;
                step: {
                    int first;
                    int second;
                    try {
                        Object[] firstArgs = {state};
                        // Each helper is fetched from MethodTable by number and resolved only when
                        // lookup returns null. All four are invoked with a null receiver, so they
                        // are static. The first two read state and give the table position first
                        // and the key position second.
                        Object firstMethod = MethodTable.lookup(-25772443);
                        if (firstMethod == null) {
                            firstMethod = MethodTable.resolve(68409 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                    19 - KeyEvent.normalizeMetaState(0), (char) Drawable.resolveOpacity(0, 0),
                                    293402562, false, "", new Class[]{Object.class});
                        }
                        first = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                        Object[] secondArgs = {state};
                        Object secondMethod = MethodTable.lookup(397636448);
                        if (secondMethod == null) {
                            secondMethod = MethodTable.resolve(TextUtils.getTrimmedLength("") + 86028, Color.green(0) + 18,
                                    (char) (55990 - TextUtils.indexOf("", "", 0)), -122078521, false, "",
                                    new Class[]{Object.class});
                        }
                        second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    // The index is taken modulo 4, so only the first four key characters feed this
                    // value, and a shorter key fails once the index reaches its length.
                    int mixed = keyCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[first];
                    Object[] updateArgs;
                    Object updateMethod;
                    try {
                        updateArgs = new Object[3];
                        updateArgs[2] = (int) tableChar;
                        updateArgs[1] = mixed;
                        updateArgs[0] = state;
                        updateMethod = MethodTable.lookup(-59039555);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    Class<Integer> intType = int.class;
                    try {
                        // The third helper receives state, the mixed key value and the table
                        // character; its return value is not used.
                        if (updateMethod == null) {
                            updateMethod = MethodTable.resolve((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 75370,
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 19,
                                    (char) (TextUtils.indexOf("", '0', 0) + 1), 326199578, false, "",
                                    new Class[]{Object.class, intType, intType});
                        }
                        ((Method) updateMethod).invoke(null, updateArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    // The fourth helper combines key character second with table character first.
                    // Its result is stored back into the table at second, so the table changes as
                    // decoding proceeds.
                    int mixedSecond = keyCopy[second] * 32718;
                    char tableCharSecond = tableCopy[first];
                    char mixedChar;
                    try {
                        Object[] mixArgs = new Object[2];
                        mixArgs[1] = (int) tableCharSecond;
                        mixArgs[0] = mixedSecond;
                        Object mixMethod = MethodTable.lookup(-1919372647);
                        if (mixMethod == null) {
                            mixMethod = MethodTable.resolve(TextUtils.lastIndexOf("", '0', 0, 0) + 68697,
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 29,
                                    (char) ExpandableListView.getPackedPositionGroup(0L), 1653799742, false, "",
                                    new Class[]{intType, intType});
                        }
                        mixedChar = (Character) ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    tableCopy[second] = mixedChar;
                    // state.current replaces key character second and is XORed with the input
                    // character and the three fixed masks. Only current and the input vary from
                    // one position to the next.
                    char current = keyCopy[second] = state.current;
                    int position = state.index;
                    result[position] = (char) (int) (current ^ input[position] ^ (keyLong ^ 0x1308a36794f5d8bbL)
                            ^ (int) (keyInt ^ 0x1308a36794f5d8bbL) ^ (char) (int) (keyChar ^ 0x1308a36794f5d8bbL));
                    state.index = position + 1;
                    continue;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // Every failure, checked or not, leaves decode through rethrow without being wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final Machine setErrorListener(Listener listener) {
        this.errorListener = listener;
        return this;
    }

    @Override
    public final Machine register(State state) {
        // Only the first registered state becomes current, and enter is not called for it. A later
        // state with an equal endpoint replaces the earlier one in states.
        if (this.currentState == null) {
            this.currentState = state;
        }
        this.states.put(state.endpoint, state);
        String name = state.endpoint.name;
        name = this.currentState.endpoint.name;
        return this;
    }

    @Override
    public final Machine addBidirectionalRoute(Endpoint source, Endpoint dest) {
        this.transitionTable.addRoute(source, dest);
        this.transitionTable.addRoute(dest, source);
        return this;
    }

    @Override
    public final void reportError(Message message, Exception cause) {
        try {
            // These reads dereference the current state and the message's key, source and
            // destination, so a null among them throws before any reporting.
            String name = this.currentState.endpoint.name;
            name = message.key().name;
            name = message.source().name;
            name = message.destination().name;
            try {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // shift is the sign of the elapsed CPU time minus one: 0 when the time is
                // positive, -1 when it is zero and -2 when it is negative.
                int shift = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1;
                char seed = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                Object[] decoded = new Object[1];
                decode(shift, "", seed, "",
                        "\0\0\0\0", decoded);
                // The decoded text names a no-argument Throwable method, which is invoked on
                // cause.
                String failureText = (String) Throwable.class.getMethod((String) decoded[0], null).invoke(cause, null);
            } catch (Throwable rawThrowable) {
                // A failure in this step is unwrapped and rethrown, so the error listener is never
                // reached.
                Throwable nested = rawThrowable.getCause();
                if (nested != null) {
                    throw nested;
                }
                throw rawThrowable;
            }
            if (this.errorListener != null) {
                // The error message keeps the original key, source and destination and carries
                // cause as an ExceptionPayload.
                MessageBuilder messageBuilder = new MessageBuilder();
                messageBuilder.source = (message.source());
                messageBuilder.destination = (message.destination());
                messageBuilder.payload = (new ExceptionPayload(cause));
                messageBuilder.key = message.key();
                Message errorMessage = messageBuilder.build();
                this.errorListener.onMessage(errorMessage, this.host, this);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void transition(Endpoint stateId) {
        // An unregistered stateId gives null here, and reading nextState's name then throws
        // NullPointerException before the route check.
        State nextState = this.states.get(stateId);
        String name = this.endpoint.name;
        name = this.currentState.endpoint.name;
        name = nextState.endpoint.name;
        // The route is checked from the current state's endpoint to stateId. exit runs while the
        // old state is still current, and enter runs after the switch.
        if (this.transitionTable.allows(this.currentState.endpoint, stateId)) {
            this.currentState.exit(this.host, this);
            this.currentState = nextState;
            nextState.enter(this.host, this);
        } else {
            throw new SecurityException("Security Incident : State transition is not allowed");
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves unchanged. Callers write
        // throw rethrow(...) so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
