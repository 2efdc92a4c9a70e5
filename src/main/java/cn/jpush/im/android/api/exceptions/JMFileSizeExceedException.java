/*
 * Checked exception that carries only a message and can be caught as a JMessageException.
 */
package cn.jpush.im.android.api.exceptions;

public class JMFileSizeExceedException extends JMessageException {
    public static final long serialVersionUID = -3365275706523851139L;

    public JMFileSizeExceedException(String msg) {
        super (msg);
    }
}
