// Stand-in for androidx.documentfile's DocumentsContractApi (filed under this obfuscated name):
// n() tells whether a document exists, D() reads one of its columns as a string.
package android.support.v4.media.session;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public final class a_2 {
    private a_2() {
    }

    public static boolean n(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"document_id"}, null, null, null)) {
            return cursor != null && cursor.getCount() > 0;
        } catch (Exception e) {
            return false;
        }
    }

    public static String D(Context context, Uri uri, String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
