/*
 * Holds one named value of any type and writes it as a single YAML field through Jackson's
 * generator.
 */
package pw.xwy.utility.Configuration;

import com.fasterxml.jackson.dataformat.yaml.YAMLGenerator;

import java.io.IOException;

/**
 * A leaf of the tree: one YAML field "name: value".
 */
public class KeyValue extends TreeObject {

    private Object value;

    public KeyValue(String name, Object value) {
        super(name);
        this.value = value;
    }

    @Override
    void generate(YAMLGenerator generator) {
        // An IOException is printed and not rethrown, so generation of the rest of the tree goes
        // on.
        try {
            generator.writeObjectField(this.name, this.value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public Object getValue() {
        return this.value;
    }

}
