package pw.xwy.utility.Exceptions;

/**
 * An exception that occurs whenever there is a problem creating a data file.
 */
public class FileCreationException extends XwyException {

    /**
     * The message reads "name : reason", for example "config : Path may not be valid".
     */
    public FileCreationException(String name, String reason) {
        super(name + " : " + reason);
    }

}
