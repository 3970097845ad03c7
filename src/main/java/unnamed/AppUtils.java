package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

/**
 * Process, class and package checks used by the config and promotion code.
 */
public class AppUtils {
    /**
     * True when this process is the one named processName; the main process carries the package
     * name.
     */
    public static boolean isMainProcess(Context context, String processName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // No activity manager or no process list counts as not being the named process.
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            // The process is found by its pid. If that pid is not in the list, the answer is
            // false.
            if (info.pid == Process.myPid()) {
                return processName.equals(info.processName);
            }
        }
        return false;
    }

    /**
     * The class is looked up without being initialised.
     */
    public static boolean isClassAvailable(String className) {
        try {
            // LinkageError is caught too, so a class that is present but cannot be linked counts
            // as absent.
            Class.forName(className, false, AppUtils.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0: this only asks whether the package manager knows the package.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
