/*
 * Accepts log entries with level, tag, numeric category and error text, and picks an ErrorPolicy
 * for a given error message.
 */
package logging;

public interface Logger {

    void log(LogLevel level, String tag, int category, String message,

             String errorMessage);



    ErrorPolicy policyForError(String errorMessage);



    ErrorPolicy policyForRecover(String errorMessage);
}
