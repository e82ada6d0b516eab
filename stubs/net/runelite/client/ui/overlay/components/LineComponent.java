// Stand-in of the game client (stubs/): a panel's line, its left and right text.
package net.runelite.client.ui.overlay.components;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class LineComponent implements PanelEntry {
    String left;
    String right;

    /**
     * RuneLite draws the sides apart; this joins them with a space.
     */
    @Override
    public String getText() {
        return (left == null ? "" : left) + " " + (right == null ? "" : right);
    }
}
