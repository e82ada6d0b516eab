// Stand-in of the game client (stubs/): the walker's region settings.
package net.unethicalite.client.managers;

public class RegionManager {
    public static boolean avoidWilderness() {
        return true;
    }
}
