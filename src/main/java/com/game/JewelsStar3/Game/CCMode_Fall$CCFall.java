package com.game.JewelsStar3.Game;

/**
 * One article type, with its target, collected count and spawned count.
 */
public class CCMode_Fall$CCFall {
    public final CCMode_Fall this$0;
    public int jewelType;  // article type
    public int target;     // target count
    public int count;      // current count
    public int assigned;   // articles spawned so far

    public CCMode_Fall$CCFall(CCMode_Fall fall) {
        this.this$0 = fall;
        this.jewelType = -1;
        this.target = 0;
        this.count = 0;
        this.assigned = 0;
    }
}
