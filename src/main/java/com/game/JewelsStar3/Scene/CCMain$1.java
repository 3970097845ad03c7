package com.game.JewelsStar3.Scene;
