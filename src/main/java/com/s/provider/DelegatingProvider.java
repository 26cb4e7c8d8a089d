/*
 * Abstract ContentProvider serving one file owned by a lazily built ProviderDelegate, which a
 * subclass supplies through getDelegateFactory. openFile returns a read-only descriptor for that
 * file. insert replaces the file's contents with a byte array taken from the given values and
 * answers with the delegate's URI. Both catch every throwable and return null instead of throwing;
 * delete, update and query do nothing, and no method reads its uri argument.
 */
package com.s.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.camera.camera2.adapter.j0_2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class DelegatingProvider extends ContentProvider {
    @NotNull
    private final Lazy delegate$delegate = LazyKt.lazy(new j0_2(this, 16));

    public static ProviderDelegate delegateOf(DelegatingProvider provider) {
        return createDelegate(provider);
    }

    @NotNull
    public abstract ProviderDelegateFactory getDelegateFactory();

    private static final ProviderDelegate createDelegate(DelegatingProvider provider) {
        // getContext is null until the provider is attached, so what the factory receives depends
        // on when the delegate is first needed.
        return provider.getDelegateFactory().create(provider.getContext());
    }

    private final ProviderDelegate getDelegate() {
        return (ProviderDelegate) this.delegate$delegate.getValue();
    }

    @Override
    public int delete(@NotNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    @NotNull
    public String getType(@NotNull Uri uri) {
        // Every uri reports this same MIME type.
        return "application/x-protobuf";
    }

    @Override
    @Nullable
    public Uri insert(@NotNull Uri uri, @Nullable ContentValues values) {
        Object result;
        try {
            String key = this.getDelegate().descriptor().getInsertKey();
            byte[] bytes;
            Uri inserted;
            // The key comes from the delegate's descriptor; a null key, null values or no byte
            // array under that key all give null without writing anything.
            if (key != null && values != null && (bytes = values.getAsByteArray(key)) != null) {
                DelegateFiles.writeAtomically(this.getDelegate(), bytes);
                inserted = this.getDelegate().descriptor().getUri();
            } else {
                inserted = null;
            }
            result = Result.constructor_impl(inserted);
        } catch (Throwable e) {
            result = Result.constructor_impl(ResultKt.createFailure(e));
        }
        // Any failure, including an IOException from writeAtomically, becomes null, and the
        // exception itself is dropped.
        return (Uri) (Result.isFailure_impl(result) ? null : result);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    @Nullable
    public ParcelFileDescriptor openFile(@NotNull Uri uri, @NotNull String mode) {
        Object result;
        try {
            result = DelegateFiles.openFile(this.getDelegate());
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        // The requested mode is not consulted, so every caller gets a read-only descriptor; a
        // missing file or any other error gives null.
        return (ParcelFileDescriptor) (result instanceof Result.Failure ? null : result);
    }

    @Override
    @Nullable
    public Cursor query(@NotNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Override
    public int update(@NotNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }
}
