// Stand-in for firebase_core's Pigeon options message (CoreFirebaseOptions): the options Dart sends
// for an app.
package app.firebasecore;

public final class CoreOptions {
    public String apiKey;
    public String appId;
    public String messagingSenderId;
    public String projectId;
    public String authDomain;
    public String databaseUrl;
    public String storageBucket;
    public String trackingId;
}
