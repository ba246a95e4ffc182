package unnamed;

import android.util.Log;

/**
 * Holds one process-wide logger. It is created lazily at level DEBUG unless setLogger installs
 * another first.
 */
public abstract class Logger {

    /**
     * With the "WM-" prefix, a tag is at most 3 + 20 = 23 characters.
     */
    public static final int MAX_TAG_LENGTH = 20;
    public static Logger instance;

    /**
     * The level is not kept here. LevelLogger stores its own.
     */
    public Logger(int loggingLevel) {
    }

    /**
     * Returns the singleton instance for {@link Logger}.
     *
     * @return the singleton logger instance.
     */
    public static synchronized Logger getInstance() {
        // getInstance and setLogger lock on the class, so a logger installed by setLogger is the
        // one returned afterwards.
        if (instance == null) {
            instance = new LevelLogger(Log.DEBUG);
        }
        return instance;
    }

    /**
     * Sets the singleton instance for {@link Logger}.
     *
     * @param logger the new logger instance to use.
     */
    public static synchronized void setLogger(Logger logger) {
        Logger.instance = logger;
    }

    /**
     * Creates a tag based on the input {@code className}. Truncates super long
     * tags to a max of 23 characters.
     *
     * @param className the tag used for logging.
     * @return the tag truncated to 23 characters in length.
     */
    public static String createTag(String className) {
        // A null className throws. A 20-character name is kept whole, while a 30-character one is
        // cut to its first 20, giving 23 characters with the prefix.
        String tag = className;
        int length = tag.length();
        if (length >= MAX_TAG_LENGTH) {
            tag = className.substring(0, MAX_TAG_LENGTH);
        }

        // 23 fits the longest possible tag.
        StringBuilder tagBuilder = new StringBuilder(23);
        tagBuilder.append("WM-");
        tagBuilder.append(tag);
        return tagBuilder.toString();
    }

    /**
     * Log a verbose message.
     *
     * @param tag             The tag for the message.
     * @param message         The message body.
     * @param throwables An exception, if any to associate with this message.
     */
    public abstract void verbose(String tag, String message, Throwable... throwables);

    /**
     * Log a debugging message.
     *
     * @param tag             The tag for the message.
     * @param message         The message body.
     * @param throwables An exception, if any to associate with this message.
     */
    public abstract void debug(String tag, String message, Throwable... throwables);

    /**
     * Log an informational message.
     *
     * @param tag             The tag for the message.
     * @param message         The message body.
     * @param throwables An exception, if any to associate with this message.
     */
    public abstract void info(String tag, String message, Throwable... throwables);

    /**
     * Log a warning message.
     *
     * @param tag             The tag for the message.
     * @param message         The message body.
     * @param throwables An exception, if any to associate with this message.
     */
    public abstract void warning(String tag, String message, Throwable... throwables);

    /**
     * Log an error message.
     *
     * @param tag             The tag for the message.
     * @param message         The message body.
     * @param throwables An exception, if any to associate with this message.
     */
    public abstract void error(String tag, String message, Throwable... throwables);

    public static class LevelLogger extends Logger {

        /**
         * A message passes when minLevel is at or below its level, in Log order VERBOSE < DEBUG <
         * INFO < WARN < ERROR. At DEBUG, only verbose is filtered out.
         */
        public int minLevel;

        public LevelLogger(int loggingLevel) {
            super(loggingLevel);
            this.minLevel = loggingLevel;
        }

        @Override
        public void verbose(String tag, String message, Throwable... throwables) {
            if (minLevel <= Log.VERBOSE) {
                if (throwables != null && throwables.length >= 1) {
                    Throwable throwable = throwables[0];
                }
            }
        }

        @Override
        public void debug(String tag, String message, Throwable... throwables) {
            if (minLevel <= Log.DEBUG) {
                if (throwables != null && throwables.length >= 1) {
                    Throwable throwable = throwables[0];
                }
            }
        }

        @Override
        public void info(String tag, String message, Throwable... throwables) {
            if (minLevel <= Log.INFO) {
                if (throwables != null && throwables.length >= 1) {
                    Throwable throwable = throwables[0];
                }
            }
        }

        @Override
        public void warning(String tag, String message, Throwable... throwables) {
            if (minLevel <= Log.WARN) {
                if (throwables != null && throwables.length >= 1) {
                    Throwable throwable = throwables[0];
                }
            }
        }

        @Override
        public void error(String tag, String message, Throwable... throwables) {
            if (minLevel <= Log.ERROR) {
                if (throwables != null && throwables.length >= 1) {
                    Throwable throwable = throwables[0];
                }
            }
        }
    }
}
