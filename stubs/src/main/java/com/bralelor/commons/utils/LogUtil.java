/*
 * Stand-in for LogUtil of the maker's commons library, which no registry serves.
 * Only the members that this library calls are here; slf4j does the logging.
 */
package com.bralelor.commons.utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger(LogUtil.class);

    public static Logger getLogger() {
        return LOGGER;
    }

    /**
     * Logs an error, with {} placeholders filled from args.
     */
    public static void error(String format, Object... args) {
        LOGGER.error(format, args);
    }
}
