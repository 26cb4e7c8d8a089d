// Stands in for androidx.credentials' Credential.createFrom under the renamed package.
package factory;

import android.os.Bundle;
import androidx.credentials.Credential;

public final class CredentialFactory {

    private CredentialFactory() {
    }

    public static Credential createFrom(String type, Bundle data) {
        return Credential.createFrom(type, data);
    }
}
