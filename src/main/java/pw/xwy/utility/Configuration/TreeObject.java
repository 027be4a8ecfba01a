/*
 * Config tree node: a name and a generate method that writes the node as YAML.
 */
package pw.xwy.utility.Configuration;

import com.fasterxml.jackson.dataformat.yaml.YAMLGenerator;

abstract class TreeObject {

    String name;

    TreeObject(String name) {
        this.name = name;
    }

    abstract void generate(YAMLGenerator generator);

    public String getName() {
        return this.name;
    }
}
