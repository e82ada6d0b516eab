// Stand-in of the game client (stubs/): where an overlay stands.
package net.runelite.client.ui.overlay;

public enum OverlayPosition {
    /**
     * RuneLite's enum has many more positions.
     */
    TOP_LEFT
}
