/*
 * Runs a callable for a caller that blocks on a lock and condition, storing the result in a shared
 * holder and then clearing the running flag and signalling the waiter. The holder, flag, lock and
 * condition all come from the caller.
 */
package androidx.core.provider;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class SelfDestructiveThread$3 implements Runnable
{
    public final Callable val$callable;
    public final Condition val$cond;
    public final AtomicReference val$holder;
    public final ReentrantLock val$lock;
    public final AtomicBoolean val$running;
    public final SelfDestructiveThread this$0;
    
    public SelfDestructiveThread$3(final SelfDestructiveThread this$0, final AtomicReference val$holder, final Callable val$callable, final ReentrantLock val$lock, final AtomicBoolean val$running, final Condition val$cond) {
        this.this$0 = this$0;
        this.val$holder = val$holder;
        this.val$callable = val$callable;
        this.val$lock = val$lock;
        this.val$running = val$running;
        this.val$cond = val$cond;
    }
    
    @Override
    public void run() {
        try {
            // If the callable throws, the holder keeps whatever value it already had.
            this.val$holder.set(this.val$callable.call());
        }
        catch (Exception ex) {}
        // The flag is cleared and the signal sent only while holding the lock, so a waiter that
        // checks the flag under the same lock cannot miss the wake-up between its check and its
        // wait.
        this.val$lock.lock();
        try {
            this.val$running.set(false);
            this.val$cond.signal();
        }
        finally {
            this.val$lock.unlock();
        }
    }
}
