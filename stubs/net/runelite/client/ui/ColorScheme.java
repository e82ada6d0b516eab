// Stand-in of the game client (stubs/): the client's colours.
package net.runelite.client.ui;

import java.awt.Color;

public class ColorScheme {
    /**
     * Plain ORANGE, not RuneLite's brand shade.
     */
    public static final Color BRAND_ORANGE = Color.ORANGE;
}
