/*
 * getMode maps OLD_FIRST to 0 and any other value, even 5, to 1.
 */
package app.track.model;

public class OrderMode {
	public static final int OLD_FIRST = 0;
	public static final int NEW_FIRST = 1;

	public static int getMode(int mode) {
		return mode == OLD_FIRST ? 0 : 1;
	}
}
