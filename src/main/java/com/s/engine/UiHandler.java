package com.s.engine;

import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;

/**
 * Shows the reader's prompts (present card, remove card, …).
 */
public interface UiHandler {
    void onUiRequest(StepContext context, UiRequest request);
}
