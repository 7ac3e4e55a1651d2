/*
 * Two ways to handle an error: drop it or recover from it.
 */
package logging;

public enum ErrorPolicy {

    OnErrorDiscard,

    OnErrorRecover,

}
