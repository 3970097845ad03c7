/*
 * Android Handler that, on each message, first lets the base class handle it and then calls
 * AvidTreeWalker.a with the shared AvidTreeWalker instance.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.integralads.avid.library.mopub.AvidTreeWalker;

public class AvidTreeWalkerHandler extends Handler {
    public AvidTreeWalkerHandler() {
    }

    @Override // android.os.Handler
    public void handleMessage(Message message) {
        super.handleMessage(message);
        AvidTreeWalker.a(AvidTreeWalker.getInstance());
    }

    /**
     * The HandlerAccessor argument is ignored; this constructor only delegates to the no-argument
     * one.
     */
    public AvidTreeWalkerHandler(HandlerAccessor accessor) {
        this();
    }
}
