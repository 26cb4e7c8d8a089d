// Stands in for androidx.credentials' CredentialManagerCallback under the renamed package.
package credentials;

import androidx.credentials.CredentialManagerCallback;

public interface CredentialCallback extends CredentialManagerCallback {
}
