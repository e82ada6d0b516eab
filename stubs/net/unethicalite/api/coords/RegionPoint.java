// Stand-in of the game client (stubs/): a point within a 64x64 region.
package net.unethicalite.api.coords;

import lombok.Value;

import net.runelite.api.coords.WorldPoint;

@Value
public class RegionPoint {
    int x;
    int y;
    int plane;
    int regionId;

    /** The region id holds the region's x in its high byte and its y in its low byte. */
    public WorldPoint toWorld() {
        return new WorldPoint((regionId >> 8) * 64 + x, (regionId & 0xFF) * 64 + y, plane);
    }
}
