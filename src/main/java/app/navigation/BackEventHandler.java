package app.navigation;

/**
 * Handles a back gesture or back press.
 */
public interface BackEventHandler {

    void handleBack();
}
