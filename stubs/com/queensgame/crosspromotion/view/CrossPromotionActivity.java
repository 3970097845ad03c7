package com.queensgame.crosspromotion.view;

import android.app.Activity;

/**
 * Stand-in for a screen of the cross-promotion SDK, which no registry serves; it shows nothing.
 */
public class CrossPromotionActivity extends Activity {
}
