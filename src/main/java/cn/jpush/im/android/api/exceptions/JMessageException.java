/*
 * Base checked exception with the four usual constructor forms. A cause alone becomes the message
 * through its toString text.
 */
package cn.jpush.im.android.api.exceptions;

public class JMessageException extends Exception {
    public static final long serialVersionUID = 4776011594198799311L;

    public JMessageException() {
    }

    public JMessageException(String msg) {
        super(msg);
    }

    public JMessageException(String msg, Throwable e) {
        super(msg, e);
    }

    public JMessageException(Throwable e) {
        // A null cause gives a null message instead of a NullPointerException from calling
        // toString.
        super((e == null) ? null : e.toString(), e);
    }
}
