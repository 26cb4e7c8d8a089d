package flutter.taptopay

import com.stripe.stripeterminal.external.callable.TerminalListener

/**
 * The SDK's terminal listener. The plugin follows connection and payment through its callbacks,
 * so the status changes keep the interface's default handling.
 */
internal class TerminalListenerImpl : TerminalListener
