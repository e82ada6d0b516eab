// Stand-in of the game client (stubs/): an overlay that draws its panel's entries as lines of text.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import net.runelite.client.ui.overlay.components.PanelComponent;
import net.runelite.client.ui.overlay.components.PanelEntry;

public class OverlayPanel {
    protected final PanelComponent panelComponent = new PanelComponent();

    @Setter
    private OverlayPosition position;

    /** The lines of the last frame drawn. */
    @Getter
    private List<String> lastFrame = List.of();

    public Dimension render(Graphics2D graphics) {
        List<String> lines = new ArrayList<>();
        for (PanelEntry entry : panelComponent.getChildren()) {
            String text = entry.getText() == null ? "" : entry.getText();
            graphics.setColor(entry.getColor());
            graphics.drawString(text, 4, 16 * (lines.size() + 1));
            lines.add(text);
        }
        panelComponent.getChildren().clear();
        lastFrame = lines;
        // Height is a fixed 16 pixels a line, not measured from the font as RuneLite's panel does.
        return new Dimension(panelComponent.getPreferredSize().width, 16 * lines.size() + 4);
    }
}
