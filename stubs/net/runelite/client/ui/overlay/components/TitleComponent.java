// Stand-in of the game client (stubs/): a panel's title.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class TitleComponent implements PanelEntry {
    /**
     * Unset, this is null; RuneLite's builder defaults it to white.
     */
    Color color;
    String text;
}
