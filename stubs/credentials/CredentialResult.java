// Stands in for androidx.credentials' GetCredentialResponse under the renamed package.
package credentials;

import androidx.credentials.Credential;

public final class CredentialResult {

    private final Credential credential;

    public CredentialResult(Credential credential) {
        this.credential = credential;
    }

    public Credential getCredential() {
        return credential;
    }
}
