/*
 * File helpers for a ProviderDelegate's backing file. openFile opens it read-only for a content
 * provider, and writeAtomically replaces it whole by writing and syncing a temp file in the same
 * directory, then renaming that over the target. Any failure in the write path deletes the temp
 * file and rethrows the original throwable unchanged through sneakyThrow. Separately, nextToken
 * hands out a cached elapsed-realtime value kept in two public static fields.
 */
package com.s.provider;

import android.os.ParcelFileDescriptor;
import android.os.SystemClock;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.io.CloseableKt;

import org.jetbrains.annotations.NotNull;

public final class DelegateFiles {
    public static int counter;
    public static int lastElapsed;

    @NotNull
    public static final ParcelFileDescriptor openFile(@NotNull ProviderDelegate delegate) throws FileNotFoundException {
        // No create flag is passed, so a file that does not exist yet gives FileNotFoundException.
        return ParcelFileDescriptor.open(delegate.file(), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    // Writes to a temp file next to the target and renames it into place; the temp file is deleted on failure
    public static final void writeAtomically(@NotNull ProviderDelegate delegate, @NotNull byte[] bytes) throws IOException {
        File dest = delegate.file();
        // Keeping the temp file in the target's own directory keeps the rename on one filesystem.
        File temp = File.createTempFile(dest.getName(), ".tmp", dest.getParentFile());
        Throwable failure;
        try {
            FileOutputStream fileOut = new FileOutputStream(temp);
            try {
                fileOut.write(bytes);
                // Syncing forces the bytes to storage before the rename makes them visible under
                // the target name.
                fileOut.getFD().sync();
            } catch (Throwable writeError) {
                try {
                    throw writeError;
                } catch (Throwable rethrown) {
                    // closeFinally closes the stream and attaches any close error to writeError as
                    // suppressed, so the write error is the one rethrown.
                    CloseableKt.closeFinally(fileOut, writeError);
                    throw rethrown;
                }
            }

            CloseableKt.closeFinally(fileOut, null);
            // renameTo reports failure by returning false, so it is turned into an IOException
            // that the catch below handles by deleting the temp file.
            if (!temp.renameTo(dest)) {
                throw new IOException("Failed to rename " + temp.getName() + " to " + dest.getName());
            }
            return;
        } catch (Throwable e) {
            failure = e;
        }

        temp.delete();
        // sneakyThrow rethrows checked and unchecked throwables as they are; the throw keyword
        // here only satisfies the compiler.
        throw sneakyThrow(failure);
    }

    // Caches elapsedRealtime, refreshing it once every 6934791 calls
    public static int nextToken() {
        // Example: call 0 refreshes the value, calls 1 to 6934790 return the cached one, and call
        // 6934791 refreshes it again; the int cast keeps only the low 32 bits of the milliseconds.
        int next = counter % 6934791;
        counter++;
        if(next != 0) {
            return lastElapsed;
        }
        lastElapsed = (int) SystemClock.elapsedRealtime();
        return lastElapsed;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast erases to Throwable, so a checked exception leaves without a throws
        // clause, and the method never returns normally.
        throw (T) thrown;
    }
}
