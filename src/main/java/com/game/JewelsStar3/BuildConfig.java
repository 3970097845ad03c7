package com.game.JewelsStar3;

public final class BuildConfig {
}
