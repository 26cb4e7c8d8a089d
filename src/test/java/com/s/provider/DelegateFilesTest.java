/*
 * Tests DelegateFiles writing and opening the file that a ProviderDelegate names, inside a JUnit
 * TemporaryFolder. A second write replaces the first write's bytes and leaves only the target file
 * in the folder. A write whose target path is a non-empty directory throws IOException and leaves
 * the folder with its single entry, and opening a file that does not exist throws
 * FileNotFoundException.
 */
package com.s.provider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DelegateFilesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * An anonymous delegate that returns the given file and a config built once per call.
     */
    private ProviderDelegate delegate(File file) {
        ProtoContentProviderConfig config = new ProtoContentProviderConfig(Uri.parse("content://com.myotgo.business.proto/message"), "bytes");
        return new ProviderDelegate() {
            public File file() {
                return file;
            }

            public ProtoContentProviderConfig descriptor() {
                return config;
            }
        };
    }

    @Test
    public void storesMessageBytesAndOpensThemAgain() throws Exception {
        File file = new File(folder.getRoot(), "message.pb");
        ProviderDelegate delegate = delegate(file);
        // The first write stores six bytes. The second, shorter write must replace them completely
        // rather than overwrite only their start.
        DelegateFiles.writeAtomically(delegate, new byte[] {8, 1, 18, 2, 104, 105});
        DelegateFiles.writeAtomically(delegate, new byte[] {8, 2});
        assertArrayEquals(new byte[] {8, 2}, Files.readAllBytes(file.toPath()));
        // no temporary file is left behind
        assertEquals(1, folder.getRoot().list().length);
    }

    @Test
    public void failedWriteLeavesNothing() throws Exception {
        File dir = new File(folder.getRoot(), "taken");
        // The child makes the directory non-empty, so the write to that path is expected to throw.
        Files.createDirectories(dir.toPath().resolve("child"));
        assertThrows(IOException.class, () -> DelegateFiles.writeAtomically(delegate(dir), new byte[] {1}));
        // Only the directory is left, so any temporary file from the failed write has been
        // removed.
        assertEquals(1, folder.getRoot().list().length);
        assertThrows(java.io.FileNotFoundException.class, () -> DelegateFiles.openFile(delegate(new File(folder.getRoot(), "none"))));
    }
}
