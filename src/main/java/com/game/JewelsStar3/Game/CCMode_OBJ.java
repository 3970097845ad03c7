/*
 * Contract each goal mode implements: per-level init, per-frame Run, HUD draw, completion test and
 * info panels.
 */
package com.game.JewelsStar3.Game;

public interface CCMode_OBJ {

    void init();

    void Run();

    void draw(int x, int y, int zoom);

    boolean isComplete();

    void showTaskInfo(int x, int y, int zoom);

    void showFailInfo(int x, int y, int zoom);

}
