/*
 * moreGames forwards to FyAdControler.moregames; onCount ignores its argument and does nothing.
 */
package unnamed;

import com.adControler.FyAdControler;

public class MoreGamesHelper {
    public static void moreGames() {
        FyAdControler.moregames();
    }

    public static void onCount(int count) {
    }
}
