/*
 * Named Container node that also stores its name locally for getName.
 */
package pw.xwy.utility.Configuration;

public class Category extends Container {

    private String name;

    public Category(String name) {
        super(name);
        this.name = name;
    }

    @Override
    public String getName() {
        return this.name;
    }
}
