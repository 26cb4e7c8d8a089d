// Stand-in for Firebase's InstallationTokenResult: an auth token of the installation.
package installations;

public final class InstallationsTokenResult {
    private final String token;

    public InstallationsTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
