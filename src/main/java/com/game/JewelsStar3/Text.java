/*
 * Empty final class with no members and no behaviour.
 */
package com.game.JewelsStar3;

public final class Text
{
}
