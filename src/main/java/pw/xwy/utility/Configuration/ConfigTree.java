/*
 * Root Container type, constructible only within this package.
 */
package pw.xwy.utility.Configuration;

public class ConfigTree extends Container {

    private static final char SEPERATOR = '\\';

    ConfigTree(String name) {
        super(name);
    }

}
