package terminal;

import com.stripe.stripeterminal.internal.common.TerminalStatusManager;
import com.stripe.stripeterminal.internal.common.dagger.FirmwareStackTraceModule;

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

    @Override
    public Object invoke() {
        // kind 0 selects b. Every other value, including negatives, falls through to a.
        switch (kind) {
            case 0:
                return FirmwareStackTraceModule.b(manager);
            default:
                return FirmwareStackTraceModule.a(manager);
        }
    }
}
