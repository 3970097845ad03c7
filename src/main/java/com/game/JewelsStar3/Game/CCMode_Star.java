/*
 * Holds the constants 4 and 2, the maze, and CCMaze.jewelGrid as read at construction; a later
 * reassignment of that static array is not seen here.
 */
package com.game.JewelsStar3.Game;

public class CCMode_Star {
    public final int starLevels;
    public final int starSteps;

    public CCMaze maze;
    public CCJewels[][] jewelGrid;
    public boolean active;

    public CCMode_Star(CCMaze maze) {
        this.starLevels = 4;
        this.starSteps = 2;
        this.maze = maze;
        this.jewelGrid = CCMaze.jewelGrid;
    }
}
