/*
 * Returns the shared immutable empty map from Collections and ignores the given data source.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;

import java.util.Collections;
import java.util.Map;

public final class DataSourceUtil {
    public static Map getEmptyMap(DataSource dataSource) {
        return Collections.emptyMap();
    }
}
