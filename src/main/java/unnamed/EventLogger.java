package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Records a named event with its value in the log.
 */
public class EventLogger {
    public static void logEvent(Context context, String event, String value) {
        // Written at info level under the tag "EventLogger". The context is not read.
        Log.i("EventLogger", event + ": " + value);
    }
}
