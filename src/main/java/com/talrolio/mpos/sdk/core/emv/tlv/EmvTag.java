package com.talrolio.mpos.sdk.core.emv.tlv;

/**
 * The EMV tags the kernel reads by name, with their hex tags.
 */
public enum EmvTag {
    DEDICATED_FILE_DF_NAME("84"),
    APPLICATION_PRIORITY_INDICATOR("87"),
    PROCESSING_OPTIONS_DATA_OBJECT_LIST_PDOL("9F38"),
    APPLICATION_LABEL("50"),
    LANGUAGE_PREFERENCE("5F2D"),
    APPLICATION_DEDICATED_FILE_ADF_NAME("4F"),
    KERNEL_ID("9F2A"),
    APPLICATION_PREFERRED_NAME("9F12"),
    APPLICATION_FILE_LOCATOR_AFL("94"),
    APPLICATION_EFFECTIVE_DATE("5F25"),
    APPLICATION_VERSION_NUMBER_CARD("9F08"),
    TERMINAL_VERIFICATION_RESULTS("95");

    private final String hexTag;

    EmvTag(String hexTag) {
        this.hexTag = hexTag;
    }

    public final String hexTag() {
        return hexTag;
    }
}
