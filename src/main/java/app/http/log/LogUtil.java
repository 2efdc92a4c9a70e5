/*
 * Writes a message to the java.util.logging logger named by tag, logging level 4 as INFO and any
 * other level as WARNING.
 */
package app.http.log;

import java.util.logging.Level;
import java.util.logging.Logger;

public class LogUtil {
    public LogUtil() {throw new UnsupportedOperationException();}
    public static void log(final int level, final String tag, final String msg) {
        Logger logger = Logger.getLogger(tag);
        if (level == 4)
            logger.log(Level.INFO, msg);
        else
            logger.log(Level.WARNING, msg);
    }
}
