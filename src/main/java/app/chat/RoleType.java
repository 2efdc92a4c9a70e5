/*
 * Defines two integer role codes: client is 1 and server is 0.
 */
package app.chat;

public final class RoleType {
    public static final int TYPE_CLIENT = 1;
    public static final int TYPE_SERVER = 0;
}
