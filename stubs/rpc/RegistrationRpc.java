// Stand-in for Firebase messaging's GmsRpc: fills the bundle of a token request and sends it
// through Play services' Rpc.
package rpc;

import android.os.Bundle;

import app.firebase.FirebaseAppInfo;

import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutionException;

public class RegistrationRpc {
    public final FirebaseAppInfo app;
    public final Rpc rpc;
    public final com.google.firebase.installations.a_2 installations;

    public RegistrationRpc(FirebaseAppInfo app, Rpc rpc, com.google.firebase.installations.a_2 installations) {
        this.app = app;
        this.rpc = rpc;
        this.installations = installations;
    }

    public void fillBundle(String sender, Bundle bundle, boolean withInstallationAuth) throws InterruptedException, ExecutionException {
        // Scope is fixed to "*" here; Firebase's GmsRpc takes scope as an argument and also adds
        // entries such as osv and app_ver.
        bundle.putString("scope", "*");
        bundle.putString("sender", sender);
        bundle.putString("subtype", sender);
        bundle.putString("gmp_app_id", app.options.appId);
        bundle.putString("appid", Tasks.await(installations.c()));
        if (withInstallationAuth) {
            bundle.putString("Goog-Firebase-Installations-Auth", Tasks.await(installations.d()).getToken());
        }
    }
}
