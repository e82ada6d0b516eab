// Stand-in of the game client (stubs/): posted once each game tick.
package net.runelite.api.events;

public class GameTick {
}
