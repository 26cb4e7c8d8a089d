// Stand-in for Firebase's FirebaseInstallations under its obfuscated name (the backend is a
// host): c() is the installation id (FID), kept in a file of the app until it is deleted, and d()
// an auth token for it.
package com.google.firebase.installations;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import installations.InstallationsHolder;
import installations.InstallationsTokenResult;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

public class a_2 implements InstallationsHolder {
    public final Store c;

    public a_2(Context context, String appName) {
        c = new Store(new File(context.getFilesDir(), "PersistedInstallation." + appName + ".json"));
    }

    /** The installation id, made on first use. */
    public synchronized Task<String> c() {
        try {
            File file = c.a();
            if (!file.exists()) {
                Files.write(file.toPath(), UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8));
            }
            return Tasks.forResult(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    /** An auth token of the current installation. */
    public Task<InstallationsTokenResult> d() {
        return c().continueWith(task -> new InstallationsTokenResult("auth-" + task.getResult()));
    }

    /** The file the installation id is kept in. */
    public static final class Store {
        private final File file;

        public Store(File file) {
            this.file = file;
        }

        public File a() {
            return file;
        }
    }
}
