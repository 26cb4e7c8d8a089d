// Stand-in for Play services' token registration request (not in the served
// play-services-cloud-messaging 17.2.0).
package com.google.android.gms.cloudmessaging;

public final class RegisterRequest {
    public final String sender;
    public final String senderId;
    public final String appId;
    public final String installationId;
    public final String installationAuth;
    public final String clientVersion;

    public RegisterRequest(String sender, String senderId, String appId, String installationId, String installationAuth, String clientVersion) {
        this.sender = sender;
        this.senderId = senderId;
        this.appId = appId;
        this.installationId = installationId;
        this.installationAuth = installationAuth;
        this.clientVersion = clientVersion;
    }
}
