/*
 * Holds the state kept for one listener component: whether it is bound, its side-channel service,
 * a queue of pending tasks and a retry counter.
 */
package androidx.core.app;

import android.content.ComponentName;
import android.support.v4.app.INotificationSideChannel;

import java.util.ArrayDeque;

public class NotificationManagerCompat$SideChannelManager$ListenerRecord
{
    public boolean bound;
    public final ComponentName componentName;
    public int retryCount;
    public INotificationSideChannel service;
    public ArrayDeque taskQueue;
    
    /**
     * Only the component name is fixed; a new record starts unbound, with an empty queue and zero
     * retries.
     */
    public NotificationManagerCompat$SideChannelManager$ListenerRecord(ComponentName componentname) {
        bound = false;
        taskQueue = new ArrayDeque();
        retryCount = 0;
        componentName = componentname;
    }
}
