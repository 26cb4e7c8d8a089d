// Stand-in for Firebase's FirebaseOptions.Builder (the Firebase backend is a host): the api key set
// before the options are built.
package app.firebase;

public final class OptionsBuilder {
    public String apiKey;
}
