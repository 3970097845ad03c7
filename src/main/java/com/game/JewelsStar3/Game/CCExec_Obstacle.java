/*
 * Schedules up to three obstacle types, each turning a given cell into its type after a random
 * countdown. addObstacle fills the slots in order and Init empties them. Each updateObstacles call
 * ticks every slot's timer and converts the passed cell when one runs out.
 */
package com.game.JewelsStar3.Game;

import com.game.JewelsStar3.Function.CCPUB;

public class CCExec_Obstacle {

    private static final int maxObstacles = 3;
    public CCMaze maze;
    /**
     * Static, so all instances share the slots; each construction replaces the array.
     */
    public static CCExec_Obstacle.CCObstacle[] obstacles;
    public static int count;
    public static int currentIndex;

    public CCExec_Obstacle(CCMaze maze) {
        this.maze = maze;
        obstacles = new CCExec_Obstacle.CCObstacle[3];
    }

    public void Init() {
        count = 0;
        for (currentIndex = 0; currentIndex < maxObstacles; currentIndex++) {
            obstacles[currentIndex] = null;
        }
    }

    /**
     * Lowers every slot's timer by one. When a timer drops below 0, it reloads to minDelay +
     * Random(maxDelay - minDelay) and cell (ldx, mdx) becomes a bomb (type 14), a ghost (13) or
     * the slot's type. A bomb or ghost ends the call, so later slots skip their tick; with other
     * types, a later slot can overwrite the same cell.
     */
    public void updateObstacles(int row, int ldx, int mdx) {
        for (currentIndex = 0; currentIndex < maxObstacles; currentIndex++) {
            if (obstacles[currentIndex] == null) {
                continue;
            }
            if (--obstacles[currentIndex].timer < 0) {
                obstacles[currentIndex].timer = obstacles[currentIndex].minDelay + CCPUB.Random(obstacles[currentIndex].maxDelay - obstacles[currentIndex].minDelay);
                if (obstacles[currentIndex].type == 14) {
                    CCExec_OBomb.setBomb_O(ldx, mdx);
                    return;
                } else if (obstacles[currentIndex].type == 13) {
                    maze.ghostExec.createGhost(ldx, mdx);
                    return;
                } else {
                    CCMaze.jewelGrid[ldx][mdx].setType(obstacles[currentIndex].type);
                }
            }
        }
    }

    /**
     * Type 0 means no obstacle and takes no slot. Example: min 3 and max 8 give a first timer of 3
     * + Random(5).
     */
    public void addObstacle(int clr, int min, int max) {
        if (clr == 0) {
            return;
        }
        CCExec_Obstacle.obstacles[count] = new CCExec_Obstacle.CCObstacle(this);
        obstacles[count].type = clr;
        obstacles[count].minDelay = min;
        obstacles[count].maxDelay = max;
        obstacles[count].timer = min + CCPUB.Random(max - min);
        ++count;
    }

    public static class CCObstacle {

        public CCObstacle(CCExec_Obstacle owner) {
            this.owner = owner;
        }

        public final CCExec_Obstacle owner;
        public int type;
        public int minDelay;
        public int maxDelay;
        public int timer;

    }

}
