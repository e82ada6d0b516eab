// Stand-in of the game client (stubs/): a widget that the world shows.
package net.runelite.api.widgets;

import lombok.Value;

@Value
public class Widget {
    int group;
    int child;
    String text;
}
