/*
 * Empty final subclass of ProviderController that adds no behaviour of its own.
 */
package app.credentials.restore;

import controller.ProviderController;

public final class RestoreCallbackAdapter extends ProviderController {
}
