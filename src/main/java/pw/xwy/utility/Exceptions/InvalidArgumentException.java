package pw.xwy.utility.Exceptions;

/**
 * Thrown when a stored value cannot be read as the type that was asked for.
 */
public class InvalidArgumentException extends XwyException {

    public InvalidArgumentException(String message) {
        super(message);
    }

}
