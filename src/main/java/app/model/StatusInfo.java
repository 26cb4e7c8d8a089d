/*
 * Carries a status code and three strings as a zzeh-based message, and passes a shared default
 * instance to zzV when the class loads. getStatus turns the stored int into a value from 1 to 3.
 * zzg handles numbered operations without keeping an initialization flag.
 */
package app.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class StatusInfo extends zzeh implements zzfn {
    private static final StatusInfo DEFAULT_INSTANCE;
    private int bitField0;
    private int status;
    private String name = "";
    private String description = "";
    private String value = "";

    static {
        StatusInfo defaultInstance = new StatusInfo();
        DEFAULT_INSTANCE = defaultInstance;
        zzV(StatusInfo.class, defaultInstance);
    }

    public static StatusInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getStatus() {
        // Stored 0, 1 and 2 map to 1, 2 and 3. Any other stored value becomes 0 in the switch, and
        // the final check turns that into 1. So a stored 7 returns 1, the same as a stored 0.
        int status = 1;
        switch (this.status) {
            case 0:
                break;
            case 1:
                status = 2;
                break;
            case 2:
                status = 3;
                break;
            default:
                status = 0;
                break;
        }
        return status == 0 ? 1 : status;
    }

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }

    public final String getDescription() {
        return this.description;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh
    public final Object zzg(int op, Object newInstance, Object extensionRegistryLite) {
        // Operation 1 always returns 1. Operation 2, any operation above 6 and any below 1 return
        // null.
        int ordinal = op - 1;
        if (ordinal != 0) {
            if (ordinal == 2) {
                return zzS(DEFAULT_INSTANCE, "", new Object[]{"", "", DefaultStrings.VERIFIER, "", "", ""});
            }
            if (ordinal == 3) {
                return new StatusInfo();
            }
            if (ordinal == 4) {
                return new app.parser.InstanceParser(DEFAULT_INSTANCE);
            }
            if (ordinal == 5) {
                return DEFAULT_INSTANCE;
            }
            return null;
        }
        return (byte) 1;
    }
}
