package us.telmemex.sdk.utils;

import android.os.Handler;
import android.os.Message;

/**
 * Hands every message on to the callback it is given.
 */
public final class MessageForwarder implements Handler.Callback {

    private final Handler.Callback target;

    public MessageForwarder(final Handler.Callback target) {
        this.target = target;
    }

    @Override public boolean handleMessage(final Message msg) {
        // The target's result passes straight through, so false also lets the Handler's own
        // handleMessage run.
        return target.handleMessage(msg);
    }
}
