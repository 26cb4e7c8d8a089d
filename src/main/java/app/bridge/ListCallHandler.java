package app.bridge;

import app.errors.ErrorMapper;
import app.loader.AssetPathResolver;
import app.media.MessageReceiver;
import app.media.MessageReply;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Handles one message kind per instance: 0 registers an instance, 1 lists asset names, and any
 * other value resolves an asset path.
 */
public final class ListCallHandler implements MessageReceiver {
    public final int kind;
    public final InstanceOwner holder;

    public ListCallHandler(InstanceOwner instanceOwner, int i) {
        this.kind = i;
        this.holder = instanceOwner;
    }

    @Override // app.media.MessageReceiver
    public final void onReceive(Object message, MessageReply resourceHandler) {
        List reply;
        int i = this.kind;
        InstanceOwner instanceOwner = this.holder;
        switch (i) {
            case 0:
                // The message is a list whose first element is a Long identifier. A cast failure
                // here is outside the try, so no reply is sent.
                List pigeon_instanceArg = (List) message;
                Object identifierArg = pigeon_instanceArg.get(0);
                long longValue = (Long) identifierArg;
                // Any failure while registering, including casts on the owner's fields, becomes an
                // error reply instead of propagating.
                try {
                    ((CallbackHolder) ((AssetLoaderApi) instanceOwner).instance.config).addInstance(longValue, (AssetLoader) ((AssetLoaderApi) instanceOwner).instance.helper);
                    // A successful reply is a one-element list holding null.
                    reply = CollectionsKt.listOf((Object) null);
                } catch (Throwable failure) {
                    reply = ErrorMapper.wrapError(failure);
                }
                resourceHandler.reply(reply);
                return;
            case 1:
                List pigeon_instanceArg2 = (List) message;
                Object loaderArg = pigeon_instanceArg2.get(0);
                AssetLoader assetLoader = (AssetLoader) loaderArg;
                Object pathArg = pigeon_instanceArg2.get(1);
                String path = (String) pathArg;
                try {
                    List assetNames;
                    try {
                        String[] names = assetLoader.assets.list(path);
                        // A null listing becomes an empty list, so a successful reply always
                        // carries a list.
                        assetNames = names == null ? new ArrayList<>() : Arrays.asList(names);
                    } catch (IOException e) {
                        // IOException is rethrown unchecked, keeping only its message. The outer
                        // catch turns it into an error reply.
                        throw new RuntimeException(e.getMessage());
                    }
                    reply = CollectionsKt.listOf(assetNames);
                } catch (Throwable failure) {
                    reply = ErrorMapper.wrapError(failure);
                }
                resourceHandler.reply(reply);
                return;
            default:
                List pigeon_instanceArg3 = (List) message;
                Object loaderArg2 = pigeon_instanceArg3.get(0);
                AssetLoader assetLoader2 = (AssetLoader) loaderArg2;
                Object pathArg2 = pigeon_instanceArg3.get(1);
                String path2 = (String) pathArg2;
                try {
                    // The resolved path is the single element of the reply list.
                    reply = CollectionsKt.listOf(((AssetPathResolver) assetLoader2.loader.getTarget()).getAssetPath(path2));
                } catch (Throwable failure) {
                    reply = ErrorMapper.wrapError(failure);
                }
                resourceHandler.reply(reply);
                return;
        }
    }
}
