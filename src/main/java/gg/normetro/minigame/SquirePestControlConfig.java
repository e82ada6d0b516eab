package gg.normetro.minigame;

import net.runelite.client.config.Config;

/**
 * The plug-in's settings; it has none yet.
 */
public interface SquirePestControlConfig extends Config {
}
