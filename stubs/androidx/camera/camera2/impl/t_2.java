// Stand-in for an R8 helper class filed under this name: c() binds query arguments to a program
// by their type, as androidx.sqlite's SimpleSQLiteQuery does; k() finds the emoji font provider
// installed with the system, as EmojiCompat's DefaultEmojiCompatConfig does; w() is kotlin-reflect's
// getContributedDescriptors with its defaults, handed on to the served scope.
package androidx.camera.camera2.impl;

public final class t_2 {
    private t_2() {
    }

    public static app.dispatch.FontProviderConfig k(android.content.Context context) {
        android.content.pm.PackageManager packageManager = context.getPackageManager();
        java.util.List<android.content.pm.ResolveInfo> providers = packageManager.queryIntentContentProviders(
                new android.content.Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        for (android.content.pm.ResolveInfo info : providers) {
            android.content.pm.ProviderInfo provider = info.providerInfo;
            if (provider == null || provider.applicationInfo == null
                    || (provider.applicationInfo.flags & android.content.pm.ApplicationInfo.FLAG_SYSTEM) == 0) {
                continue;
            }
            // A failed package lookup here moves on to the next system provider, unlike
            // EmojiCompat, which uses only the first system provider and gives null.
            try {
                android.content.pm.Signature[] signatures = packageManager.getPackageInfo(
                        provider.packageName, android.content.pm.PackageManager.GET_SIGNATURES).signatures;
                java.util.List<byte[]> certificates = new java.util.ArrayList<>();
                for (android.content.pm.Signature signature : signatures) {
                    certificates.add(signature.toByteArray());
                }
                androidx.core.provider.FontRequest request = new androidx.core.provider.FontRequest(
                        provider.authority, provider.packageName, "emojicompat-emoji-font",
                        java.util.Collections.singletonList(certificates));
                return new app.dispatch.FontProviderConfig(new app.dispatch.FontMetadataLoader(context, request));
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                // A provider whose package is gone is skipped.
            }
        }
        return null;
    }

    public static void c(y3.SqlProgram program, Object[] args) {
        if (args == null) {
            return;
        }
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            int index = i + 1;
            if (arg == null) {
                program.bindNull(index);
            } else if (arg instanceof byte[] bytes) {
                program.bindBlob(index, bytes);
            } else if (arg instanceof Float || arg instanceof Double) {
                program.bindDouble(index, ((Number) arg).doubleValue());
            } else if (arg instanceof Number number) {
                program.bindLong(index, number.longValue());
            } else if (arg instanceof Boolean bool) {
                program.bindLong(index, bool ? 1 : 0);
            } else if (arg instanceof String string) {
                program.bindString(index, string);
            } else {
                throw new IllegalArgumentException("Cannot bind " + arg + " at index " + index
                        + " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String");
            }
        }
    }

    /** A scope's descriptors; bit 1 of defaults stands for all kinds. Every name is taken. */
    public static java.util.Collection<kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor> w(
            kotlin.reflect.jvm.internal.impl.resolve.scopes.ResolutionScope scope,
            kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter kindFilter, int defaults) {
        if ((defaults & 1) != 0) {
            kindFilter = kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter.ALL;
        }
        return scope.getContributedDescriptors(kindFilter,
                kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope.Companion.getALL_NAME_FILTER());
    }
}
