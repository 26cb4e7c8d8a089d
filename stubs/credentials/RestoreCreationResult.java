// Stands in for androidx.credentials' CreateRestoreCredentialResponse (renamed package): the
// creation response of a restore credential, on the credentials library's CreateCredentialResponse.
package credentials;

import android.os.Bundle;
import androidx.credentials.CreateCredentialResponse;

public final class RestoreCreationResult extends CreateCredentialResponse {

    private final String responseJson;

    public RestoreCreationResult(String responseJson, Bundle data) {
        super("androidx.credentials.TYPE_RESTORE_CREDENTIAL", data);
        this.responseJson = responseJson;
    }

    public String getResponseJson() {
        return responseJson;
    }
}
