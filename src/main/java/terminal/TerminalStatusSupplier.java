package terminal;

import com.stripe.stripeterminal.internal.common.TerminalStatusManager;
import com.stripe.stripeterminal.external.models.Reader;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a value chosen by kind when invoked.
 */
public final class TerminalStatusSupplier implements Function0 {

    public final TerminalStatusManager manager;
    public final int kind;

    public TerminalStatusSupplier(TerminalStatusManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    /** The connected reader's serial number, or null with no reader. */
    private String serialNumber() {
        Reader reader = manager.getActiveReader();
        return reader == null ? null : reader.getSerialNumber();
    }

    @Override
    public Object invoke() {
        // Kind 0 serves the stack-trace observer and every other kind the reset-reason observer;
        // both read the connected reader's serial number.
        switch (kind) {
            case 0:
                return serialNumber();
            default:
                return serialNumber();
        }
    }
}
