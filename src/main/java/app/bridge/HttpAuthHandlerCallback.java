/*
 * Answers channel messages about a WebView HttpAuthHandler: the message is a List whose first
 * element is the handler. Kind 0 replies with useHttpAuthUsernamePassword(), kind 1 cancels the
 * request, and any other kind proceeds with the username and password at indices 1 and 2. Each
 * reply is a one-element list holding the result or null, or the output of ErrorMapper.wrapError
 * when the action throws.
 */
package app.bridge;

import android.webkit.HttpAuthHandler;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class HttpAuthHandlerCallback implements app.media.MessageReceiver {
    // Selects which HttpAuthHandler call the incoming message is routed to.
    public final int kind;
    public final BaseRequestHandler requestHandler;

    public HttpAuthHandlerCallback(BaseRequestHandler requestHandler, int kind) {
        this.kind = kind;
        this.requestHandler = requestHandler;
    }

    @Override // app.media.MessageReceiver
    public final void onReceive(Object message, app.media.MessageReply reply) {
        switch (this.kind) {
            case 0:
                {
            BaseRequestHandler api = this.requestHandler;
            // Argument checks happen outside the try, so a null message or handler throws out of
            // onReceive with no reply. Failures inside the try are sent back as error replies
            // instead.
            message.getClass();
            Object handlerArg = ((List) message).get(0);
            handlerArg.getClass();
            HttpAuthHandler handler = (HttpAuthHandler) handlerArg;
            List wrapped;
            // Casting requestHandler to HttpAuthRequestHandler happens inside the try, so a
            // handler of another type also comes back as an error reply rather than escaping.
            try {
                ((HttpAuthRequestHandler) api).getClass();
                wrapped = CollectionsKt.listOf(Boolean.valueOf(handler.useHttpAuthUsernamePassword()));
            } catch (Throwable e) {
                wrapped = app.errors.ErrorMapper.wrapError(e);
            }
            reply.reply(wrapped);
            return;
        }
        case 1:
            {
            BaseRequestHandler api = this.requestHandler;
            message.getClass();
            Object handlerArg = ((List) message).get(0);
            handlerArg.getClass();
            HttpAuthHandler handler = (HttpAuthHandler) handlerArg;
            List wrapped;
            try {
                ((HttpAuthRequestHandler) api).getClass();
                handler.cancel();
                wrapped = CollectionsKt.listOf((Object) null);
            } catch (Throwable e) {
                wrapped = app.errors.ErrorMapper.wrapError(e);
            }
            reply.reply(wrapped);
            return;
        }
        default:
            {
            BaseRequestHandler api = this.requestHandler;
            message.getClass();
            List args = (List) message;
            Object handlerArg = args.get(0);
            handlerArg.getClass();
            HttpAuthHandler handler = (HttpAuthHandler) handlerArg;
            Object usernameArg = args.get(1);
            usernameArg.getClass();
            String username = (String) usernameArg;
            Object passwordArg = args.get(2);
            passwordArg.getClass();
            String password = (String) passwordArg;
            List wrapped;
            try {
                ((HttpAuthRequestHandler) api).getClass();
                handler.proceed(username, password);
                wrapped = CollectionsKt.listOf((Object) null);
            } catch (Throwable e) {
                wrapped = app.errors.ErrorMapper.wrapError(e);
            }
            reply.reply(wrapped);
        }
    }
}
}
