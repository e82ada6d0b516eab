// Stand-in of the game client (stubs/): the base of a plug-in's settings.
package net.runelite.client.config;

public interface Config {
}
