// Stand-in for Firebase's FirebaseOptions: the app's ids and keys.
package app.firebase;

public final class FirebaseOptionsInfo {
    public final String appId;
    public final String apiKey;
    public final String databaseUrl;
    public final String trackingId;
    public final String senderId;
    public final String storageBucket;
    public final String applicationId;
    public final String projectId;

    /**
     * Nothing is checked here, while FirebaseOptions throws IllegalStateException for a blank
     * application id.
     */
    public FirebaseOptionsInfo(String appId, String apiKey, String databaseUrl, String trackingId, String senderId, String storageBucket, String applicationId, String projectId) {
        this.appId = appId;
        this.apiKey = apiKey;
        this.databaseUrl = databaseUrl;
        this.trackingId = trackingId;
        this.senderId = senderId;
        this.storageBucket = storageBucket;
        this.applicationId = applicationId;
        this.projectId = projectId;
    }
}
