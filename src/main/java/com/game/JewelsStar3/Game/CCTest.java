/*
 * Static table of ten rows of eight integers, plus a flag that starts false.
 */
package com.game.JewelsStar3.Game;

public class CCTest
{
    public static final int[][] patterns =
    { { 1, 5, 1, 5, 1, 5, 1, 5 }, { 1, 5, 1, 5, 1, 5, 1, 5 }, { 2, 4, 2, 4, 2, 4, 2, 4 }, { 2, 4, 2, 4, 2, 4, 2, 4 }, { 3, 6, 3, 6, 3, 6, 3, 6 }, { 3, 6, 3, 6, 3, 2, 3, 6 }, { 4, 2, 4, 2, 4, 2, 4, 2 },
            { 4, 2, 4, 2, 2, 4, 4, 2 }, { 5, 1, 5, 1, 5, 2, 5, 1 }, { 5, 1, 5, 1, 5, 1, 5, 1 }, };
    public static boolean active = false;
}
