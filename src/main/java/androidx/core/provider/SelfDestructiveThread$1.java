/*
 * Handler callback that routes messages for a SelfDestructiveThread by their what code, running a
 * posted Runnable or starting destruction.
 */
package androidx.core.provider;

import android.os.Handler;
import android.os.Message;

public class SelfDestructiveThread$1 implements Handler.Callback
{
    public final SelfDestructiveThread this$0;
    
    public SelfDestructiveThread$1(final SelfDestructiveThread this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public boolean handleMessage(final Message message) {
        // Codes other than 0 and 1 are ignored, but every case returns true, so every message
        // counts as handled.
        switch (message.what) {
            default: {
                return true;
            }
            case 1: {
                // For code 1 the message obj must hold a Runnable, or the cast throws.
                this.this$0.onInvokeRunnable((Runnable)message.obj);
                return true;
            }
            case 0: {
                this.this$0.onDestruction();
                return true;
            }
        }
    }
}
