/*
 * Encodes Android MotionEvents into a little-endian packet of fixed 288-byte pointer records and
 * hands it to the renderer's dispatchPointerDataPacket. encodeAndDispatch decides which pointers
 * get a record and with what phase, and putPointerPacket writes one record with coordinates mapped
 * through the given matrix. lastPositions is shared state across calls: a buttonless mouse down
 * stores the device's position, later records for that device become hover records (phases 7 to 9)
 * carrying deltas from it, and a phase 9 record removes it. With tracking on, each record also
 * stores a copy of its event in a pool shared by all encoders.
 */
package app.embedding;

import android.content.Context;
import android.graphics.Matrix;
import android.util.LongSparseArray;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.PriorityQueue;

public final class TouchEventEncoder {

    public static final Matrix IDENTITY_MATRIX = new Matrix();
    /**
     * Maps a device id (Integer) to a float[2] position already mapped through the screen matrix;
     * an entry turns that device's records into hover records.
     */
    public final HashMap lastPositions;
    public final io.flutter.embedding.engine.renderer.j renderer;
    /**
     * The constructor creates the static d instance with argument 24 only when none exists yet, so
     * every encoder uses the same pool.
     */
    public final io.sentry.internal.debugmeta.b_2 eventPool;
    /**
     * When true, each record gets a fresh id and a stored copy of its MotionEvent; when false the
     * id field written is 0.
     */
    public final boolean tracksEvents;

    public TouchEventEncoder(io.flutter.embedding.engine.renderer.j renderer, boolean trackEvents) {
        lastPositions = new HashMap();
        this.renderer = renderer;
        if (io.sentry.internal.debugmeta.b_2.d == null) {
            io.sentry.internal.debugmeta.b_2.d = new io.sentry.internal.debugmeta.b_2(24);
        }
        this.eventPool = io.sentry.internal.debugmeta.b_2.d;
        this.tracksEvents = trackEvents;
    }

    /**
     * Maps a masked action to a phase code: down and pointer-down give 4, up and pointer-up give
     * 6, move gives 5, hover-move and scroll give 3, cancel gives 0, and anything else gives -1,
     * for which putPointerPacket writes nothing.
     */
    public static int toPhase(int actionMasked) {
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked != MotionEvent.ACTION_UP) {
                if (actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                    return 4;
                }
                if (actionMasked != MotionEvent.ACTION_POINTER_UP) {
                    if (actionMasked == MotionEvent.ACTION_MOVE) {
                        return 5;
                    }
                    if (actionMasked != MotionEvent.ACTION_HOVER_MOVE && actionMasked != MotionEvent.ACTION_SCROLL) {
                        if (actionMasked == MotionEvent.ACTION_CANCEL) {
                            return 0;
                        }
                        return -1;
                    }
                    return 3;
                }
            }
            return 6;
        }
        return 4;
    }

    /**
     * Appends one record of 36 eight-byte fields (288 bytes) for the pointer at pointerIndex, or
     * nothing at all; encodeAndDispatch relies on each call adding either a whole record or none.
     */
    public final void putPointerPacket(
            MotionEvent event,
            int pointerIndex,
            int phase,
            int signalKind,
            Matrix screenMatrix,
            ByteBuffer packet,
            Context context) {
        if (phase != -1) {
            // Device id combines the pointer id with the tool type in the low three bits.
            int device = event.getPointerId(pointerIndex) << 3 | (event.getToolType(pointerIndex) & 7);
            int toolType = event.getToolType(pointerIndex);
            int pointerKind;
            // Finger, stylus, mouse and eraser become kinds 0, 2, 1 and 3. Anything else becomes 5.
            switch (toolType) {
                case MotionEvent.TOOL_TYPE_FINGER:
                    pointerKind = 0;
                    break;
                case MotionEvent.TOOL_TYPE_STYLUS:
                    pointerKind = 2;
                    break;
                case MotionEvent.TOOL_TYPE_MOUSE:
                    pointerKind = 1;
                    break;
                case MotionEvent.TOOL_TYPE_ERASER:
                    pointerKind = 3;
                    break;
                default:
                    pointerKind = 5;
                    break;
            }
            float[] position = new float[]{event.getX(pointerIndex), event.getY(pointerIndex)};
            // The position is mapped before it is stored or written, so lastPositions holds
            // transformed coordinates and deltas are in the same space.
            screenMatrix.mapPoints(position);
            HashMap positions = this.lastPositions;
            long buttons = 0;
            if (pointerKind == 1) {
                // Mouse buttons keep the low five bits of the button state.
                buttons = (long) (event.getButtonState() & 31);
                // A buttonless down from a plain mouse source starts hover tracking, so this very
                // record is then written with hover phase 7.
                if (buttons == 0 && event.getSource() == InputDevice.SOURCE_MOUSE && phase == 4) {
                    positions.put(Integer.valueOf(device), position);
                }
            } else if (pointerKind == 2) {
                // Stylus buttons come from bits 4 to 7 of the button state, shifted down to start
                // at bit 0.
                buttons = (long) (event.getButtonState() >> 4 & 15);
            }
            boolean wasHoverHandled = positions.containsKey(Integer.valueOf(device));
            int hoverPhase = -1;
            // A tracked device's phase 4 becomes 7, 5 becomes 8, and 6 or 0 becomes 9; any other
            // phase, such as 3 for hover-move or 2, writes no record and returns before any bytes
            // are put.
            if (wasHoverHandled) {
                if (phase == 4) {
                    hoverPhase = 7;
                } else if (phase == 5) {
                    hoverPhase = 8;
                } else if (phase == 6 || phase == 0) {
                    hoverPhase = 9;
                }
                if (hoverPhase == -1) {
                    return;
                }
            }
            long motionEventId = 0L;
            if (this.tracksEvents) {
                // The copy from MotionEvent.obtain is stored in the pool's array under the new id
                // and the id is added to its queue; that id becomes the record's first field.
                io.sentry.internal.debugmeta.b_2 pool = this.eventPool;
                LongSparseArray events = (LongSparseArray) pool.b;
                long eventId = EventIds.counter.incrementAndGet();
                MotionEvent copy = MotionEvent.obtain(event);
                events.put(eventId, copy);
                ((PriorityQueue) pool.c).add(Long.valueOf(eventId));
                motionEventId = eventId;
            }
            int isScroll = (event.getActionMasked() == MotionEvent.ACTION_SCROLL) ? 1 : 0;
            // Event time is in milliseconds, so multiplying by 1000 gives microseconds; 1500 ms
            // becomes 1500000.
            long timeStampMicros = event.getEventTime() * 1000;
            packet.putLong(motionEventId);
            packet.putLong(timeStampMicros);
            // Hover records replace the phase with the hover phase and write kind 4 instead of the
            // tool's kind.
            if (wasHoverHandled) {
                packet.putLong(hoverPhase);
                packet.putLong(4);
            } else {
                packet.putLong(phase);
                packet.putLong(pointerKind);
            }
            packet.putLong(isScroll);
            packet.putLong(device);
            packet.putLong(0);
            if (wasHoverHandled) {
                // Hover records report the stored start position, not the current one; the
                // movement is written later as the two delta fields.
                float[] lastPos = (float[]) positions.get(Integer.valueOf(device));
                packet.putDouble(lastPos[0]);
                packet.putDouble(lastPos[1]);
            } else {
                packet.putDouble(position[0]);
                packet.putDouble(position[1]);
            }
            packet.putDouble((double) 0.0F);
            packet.putDouble((double) 0.0F);
            packet.putLong(buttons);
            packet.putLong(0);
            packet.putLong(0);
            packet.putDouble((double) event.getPressure(pointerIndex));
            double pressureMin = 0.0;
            double pressureMax = 1.0;
            // The pressure range defaults to 0 to 1 when the device or its pressure axis is
            // unavailable.
            if (event.getDevice() != null) {
                InputDevice.MotionRange pressureRange = event.getDevice().getMotionRange(MotionEvent.AXIS_PRESSURE);
                if (pressureRange != null) {
                    pressureMin = pressureRange.getMin();
                    pressureMax = pressureRange.getMax();
                }
            }
            packet.putDouble(pressureMin);
            packet.putDouble(pressureMax);
            // Stylus records carry the distance and tilt axes. Other kinds write 0.
            if (pointerKind == 2) {
                packet.putDouble((double) event.getAxisValue(MotionEvent.AXIS_DISTANCE, pointerIndex));
                packet.putDouble((double) 0.0F);
            } else {
                packet.putDouble((double) 0.0F);
                packet.putDouble((double) 0.0F);
            }
            packet.putDouble(event.getSize(pointerIndex));
            packet.putDouble(event.getToolMajor(pointerIndex));
            packet.putDouble(event.getToolMinor(pointerIndex));
            // The zero held in orientation fills two fields before the real orientation axis value
            // is written.
            double orientation = (double) 0.0F;
            packet.putDouble(orientation);
            packet.putDouble(orientation);
            packet.putDouble(event.getAxisValue(MotionEvent.AXIS_ORIENTATION, pointerIndex));
            if (pointerKind == 2) {
                packet.putDouble(event.getAxisValue(MotionEvent.AXIS_TILT, pointerIndex));
            } else {
                packet.putDouble(orientation);
            }
            // signalKind comes from the caller: 0 for the acting pointer, 1 for other fingers
            // during an up, and pointerCount << 8 | 2 for the records of all other events.
            packet.putLong(signalKind);
            if (isScroll == 1) {
                // With no context the factor is 48, and encodeAndDispatch always passes null, so
                // its scroll records use 48; the axis is negated, so a vertical axis of 1.0 is
                // written as -48.
                double scaledHorizontalScrollFactor =
                        (context == null) ? 48.0 : ViewConfiguration.get(context).getScaledHorizontalScrollFactor();

                double scaledVerticalScrollFactor =
                        (context == null) ? 48.0 : ViewConfiguration.get(context).getScaledVerticalScrollFactor();

                packet.putDouble(
                        -event.getAxisValue(MotionEvent.AXIS_HSCROLL, pointerIndex) * scaledHorizontalScrollFactor);
                packet.putDouble(
                        (double) -event.getAxisValue(MotionEvent.AXIS_VSCROLL, pointerIndex)
                                * scaledVerticalScrollFactor);
            } else {
                packet.putDouble((double) 0.0F);
                packet.putDouble((double) 0.0F);
            }
            // Delta from the stored hover start to the current position; a stored x of 100 and a
            // current x of 130 give 30.
            if (wasHoverHandled) {
                float[] lastPos = (float[]) positions.get(Integer.valueOf(device));
                packet.putDouble((double) (position[0] - lastPos[0]));
                packet.putDouble((double) (position[1] - lastPos[1]));
            } else {
                packet.putDouble(0.0);
                packet.putDouble(0.0);
            }
            packet.putDouble((double) 0.0F);
            packet.putDouble((double) 0.0F);
            packet.putDouble((double) 1.0F);
            packet.putDouble((double) 0.0F);
            packet.putLong(0L);
            // A phase 9 record ends hover tracking, so the device's next records are written with
            // their normal phase and kind again.
            if (wasHoverHandled && hoverPhase == 9) {
                positions.remove(Integer.valueOf(device));
            }
        }
    }

    /**
     * Builds one packet for the whole event and dispatches it. A down or pointer-down writes only
     * the acting pointer. An up or pointer-up writes every other finger as a move, then the acting
     * pointer, then an extra phase 2 record when that pointer is a finger. Any other action writes
     * a record for every pointer.
     */
    public final void encodeAndDispatch(MotionEvent event, Matrix screenMatrix) {
        boolean updateForMultiplePointers;
        boolean updateForSinglePointer;
        int pointerKind;
        int actionMasked = event.getActionMasked();
        int phase = toPhase(event.getActionMasked());
        if (actionMasked == MotionEvent.ACTION_DOWN || actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
            updateForSinglePointer = true;
        } else {
            updateForSinglePointer = false;
        }
        if (!updateForSinglePointer && (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_POINTER_UP)) {
            updateForMultiplePointers = true;
        } else {
            updateForMultiplePointers = false;
        }
        // Only the tool type of the acting pointer decides whether the extra removal record is
        // reserved.
        int actionToolType = event.getToolType(event.getActionIndex());
        switch (actionToolType) {
            case MotionEvent.TOOL_TYPE_FINGER:
                pointerKind = 0;
                break;
            case MotionEvent.TOOL_TYPE_STYLUS:
                pointerKind = 2;
                break;
            case MotionEvent.TOOL_TYPE_MOUSE:
                pointerKind = 1;
                break;
            case MotionEvent.TOOL_TYPE_ERASER:
                pointerKind = 3;
                break;
            default:
                pointerKind = 5;
                break;
        }
        int removePacketCount;
        // Only a lifting finger gets the extra record and its reserved slot; two fingers with one
        // lifting reserve 288 * 3 = 864 bytes, for the other finger, the up and the removal.
        if (updateForMultiplePointers && pointerKind == 0) {
            removePacketCount = 1;
        } else {
            removePacketCount = 0;
        }
        int pointerCount = event.getPointerCount();
        // Each pointer record takes 288 bytes.
        ByteBuffer packet = ByteBuffer.allocateDirect(288 * (pointerCount + removePacketCount));
        packet.order(ByteOrder.LITTLE_ENDIAN);
        if (updateForSinglePointer) {
            this.putPointerPacket(
                    event,
                    event.getActionIndex(),
                    phase,
                    0,
                    screenMatrix,
                    packet,
                    null);
        } else if (updateForMultiplePointers) {
            for (int pointerIndex = 0; pointerIndex < pointerCount; ++pointerIndex) {
                // Other fingers are resent as moves (phase 5) with signal 1; pointers that are not
                // fingers get no record here, so some reserved space can stay unused.
                if (pointerIndex != event.getActionIndex() && event.getToolType(pointerIndex) == MotionEvent.TOOL_TYPE_FINGER) {
                    this.putPointerPacket(
                            event,
                            pointerIndex,
                            5,
                            1,
                            screenMatrix,
                            packet,
                            null);
                }
            }
            this.putPointerPacket(
                    event, event.getActionIndex(), phase, 0, screenMatrix, packet, null);
            if (removePacketCount != 0) {
                // The extra record reuses the lifting finger's index with phase 2, right after its
                // up record.
                this.putPointerPacket(
                        event, event.getActionIndex(), 2, 0, screenMatrix, packet, null);
            }
        } else {
            for (int pointerIndex = 0; pointerIndex < pointerCount; ++pointerIndex) {
                this.putPointerPacket(
                        event,
                        pointerIndex,
                        phase,
                        pointerCount << 8 | 2,
                        screenMatrix,
                        packet,
                        null);
            }
        }

        // Only position() bytes are dispatched, so skipped records just shorten the packet. A
        // partial record fails an assertion and sends nothing.
        if (packet.position() % 288 != 0) {
            com.squareup.moshi.v_2.d("Packet position is not on field boundary");
        } else {
            // For example, if one of three reserved records was skipped, 576 of the 864 bytes are
            // dispatched.
            renderer.a.dispatchPointerDataPacket(packet, packet.position());
        }
    }
}
