package com.game.JewelsStar3.Game;

public class CCExec_Magic$CCMagic {
   public int count;
   public boolean hasPending;
   public int kind;
   public int level;
   public int targetType;
   public int timer;

   public CCExec_Magic$CCMagic() {
      this.Init();
   }

   public void Init() {
      // A target of -1 means no type is claimed, which the mask helpers ignore.
      this.targetType = -1;
      this.timer = 0;
      this.kind = 0;
      this.count = 0;
      // Starts at level 1 rather than 0.
      this.level = 1;
      this.hasPending = false;
   }
}
