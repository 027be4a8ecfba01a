/*
 * Checked base exception extending Throwable directly, not Exception.
 */
package pw.xwy.utility.Exceptions;

public class XwyException extends Throwable {
    protected XwyException() {
        super();
    }

    protected XwyException(String message) {
        super(message);
    }
}
