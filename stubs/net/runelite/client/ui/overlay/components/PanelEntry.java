// Stand-in of the game client (stubs/): a line of a panel.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;

public interface PanelEntry {
    String getText();

    default Color getColor() {
        return Color.WHITE;
    }
}
