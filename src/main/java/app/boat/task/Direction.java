/*
 * Three constants; the chosen side, possibly null, is kept in PestControlHelper.direction.
 */
package app.boat.task;

// The side of the island that a game is fought on
public enum Direction {
	EAST, WEST, SOUTH
}
