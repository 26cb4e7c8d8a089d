/*
 * Handles channel messages that arrive as argument lists and answers each with one reply, the work
 * chosen by kind. Kind 0 registers the registrar's AssetLoader in the instance manager under a
 * given identifier, kind 1 lists asset names under a path, and any other kind resolves an asset's
 * path. A success reply is a one-element list holding the result; a Throwable from the work is
 * turned into the reply through ErrorMapper.wrapError.
 */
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

public final class ListCallHandler implements MessageReceiver {
    public final int kind;
    public final InstanceOwner holder;

    public ListCallHandler(InstanceOwner instanceOwner, int kind) {
        this.kind = kind;
        this.holder = instanceOwner;
    }

    @Override // app.media.MessageReceiver
    public final void onReceive(Object message, MessageReply reply) {
        List wrapped;
        InstanceOwner instanceOwner = this.holder;
        switch (this.kind) {
            case 0:
                List instanceArgs = (List) message;
                // The identifier must be a Long. The loader registered under it is the registrar's
                // helper, not one taken from the message.
                long identifier = (Long) instanceArgs.get(0);
                try {
                    ((CallbackHolder) ((AssetLoaderApi) instanceOwner).instance.config).addInstance(identifier, (AssetLoader) ((AssetLoaderApi) instanceOwner).instance.helper);
                    // This call returns nothing, so success is a list holding a single null.
                    wrapped = CollectionsKt.listOf((Object) null);
                } catch (Throwable failure) {
                    wrapped = ErrorMapper.wrapError(failure);
                }
                reply.reply(wrapped);
                return;
            case 1:
                List listArgs = (List) message;
                AssetLoader assetLoader = (AssetLoader) listArgs.get(0);
                String path = (String) listArgs.get(1);
                try {
                    List assetNames;
                    try {
                        String[] names = assetLoader.assets.list(path);
                        // A null listing becomes an empty list, so a path with no entries replies
                        // with a list containing one empty list.
                        assetNames = names == null ? new ArrayList<>() : Arrays.asList(names);
                    } catch (IOException e) {
                        // The IOException is rethrown as a RuntimeException carrying only its
                        // message, which the outer catch then wraps into the error reply.
                        throw new RuntimeException(e.getMessage());
                    }
                    wrapped = CollectionsKt.listOf(assetNames);
                } catch (Throwable failure) {
                    wrapped = ErrorMapper.wrapError(failure);
                }
                reply.reply(wrapped);
                return;
            default:
                List pathArgs = (List) message;
                AssetLoader loader = (AssetLoader) pathArgs.get(0);
                String assetName = (String) pathArgs.get(1);
                try {
                    // The loader's target must be an AssetPathResolver, and its resolved path for
                    // the name becomes the sole reply element.
                    wrapped = CollectionsKt.listOf(((AssetPathResolver) loader.loader.getTarget()).getAssetPath(assetName));
                } catch (Throwable failure) {
                    wrapped = ErrorMapper.wrapError(failure);
                }
                reply.reply(wrapped);
                return;
        }
    }
}
