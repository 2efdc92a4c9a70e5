/*
 * Names two protocol codes; isHttps is true only for 1.
 */
package app.track.model;

public class Protocol {
	public static final int HTTP = 0;
	public static final int HTTPS = 1;

	public static boolean isHttps(int protocol) {
		return protocol == HTTPS;
	}
}
