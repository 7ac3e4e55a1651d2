/*
 * A destination that receives each finished log message as one string.
 */
package logging;

public interface LogSink {
    void write(String message);
}
