/*
 * Runs a callable on the worker thread and posts its result back to the caller's Handler, wrapped
 * in SelfDestructiveThread$2$1 with the reply callback.
 */
package androidx.core.provider;

import android.os.Handler;

import java.util.concurrent.Callable;

public class SelfDestructiveThread$2 implements Runnable
{
    public final Handler val$callingHandler;
    public final Callable val$callable;
    public final SelfDestructiveThread.ReplyCallback val$reply;
    public final SelfDestructiveThread this$0;
    
    public SelfDestructiveThread$2(final SelfDestructiveThread this$0, final Callable val$callable, final Handler val$callingHandler, final SelfDestructiveThread.ReplyCallback val$reply) {
        this.this$0 = this$0;
        this.val$callable = val$callable;
        this.val$callingHandler = val$callingHandler;
        this.val$reply = val$reply;
    }
    
    @Override
    public void run() {
        // Stays null if the callable throws, since the exception is swallowed.
        Object call = null;
        try {
            call = this.val$callable.call();
        }
        catch (Exception ex) {}
        // The post happens even after a failure, so the reply always arrives, carrying null in
        // that case.
        this.val$callingHandler.post(new SelfDestructiveThread$2$1(this, call));
    }
}
