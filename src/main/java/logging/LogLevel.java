/*
 * Log severities from debug up to error, plus a level meaning none.
 */
package logging;

public enum LogLevel {

    LevelDebug,

    LevelInfo,

    LevelWarning,

    LevelError,

    LevelNone

}
