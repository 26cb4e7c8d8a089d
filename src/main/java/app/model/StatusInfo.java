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
        int i = this.status;
        int i2 = 1;
        switch (i) {
            case 0:
                break;
            case 1:
                i2 = 2;
                break;
            case 2:
                i2 = 3;
                break;
            default:
                i2 = 0;
                break;
        }
        return i2 == 0 ? 1 : i2;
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
    public final Object zzg(int i, Object obj, Object obj2) {
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 == 2) {
                return zzS(DEFAULT_INSTANCE, "", new Object[]{"", "", DefaultStrings.VERIFIER, "", "", ""});
            }
            if (i2 == 3) {
                return new StatusInfo();
            }
            if (i2 == 4) {
                return new app.parser.InstanceParser(DEFAULT_INSTANCE);
            }
            if (i2 == 5) {
                return DEFAULT_INSTANCE;
            }
            return null;
        }
        return (byte) 1;
    }
}
