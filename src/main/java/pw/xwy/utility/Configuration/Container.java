/*
 * A tree node holding an ordered list of child nodes. generate writes the node as a YAML mapping
 * named after it, recursing into each child in insertion order.
 */
package pw.xwy.utility.Configuration;

import com.fasterxml.jackson.dataformat.yaml.YAMLGenerator;

import java.io.IOException;
import java.util.ArrayList;

public class Container extends TreeObject {

    private ArrayList<TreeObject> contents = new ArrayList<>();

    Container(String name) {
        super(name);
    }

    @Override
    void generate(YAMLGenerator generator) {
        try {
            generator.writeObjectFieldStart(this.name);
            for (TreeObject object : this.contents) {
                object.generate(generator);
            }
            generator.writeEndObject();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void add(TreeObject treeObject) {
        this.contents.add(treeObject);
    }

    /**
     * Returns the first child Container whose name matches ignoring case, or null if none;
     * KeyValue children are skipped.
     */
    public Container getCategory(String name) {
        for (TreeObject t : this.contents) {
            if (t instanceof Container && t.name.equalsIgnoreCase(name)) {
                return (Container) t;
            }
        }
        return null;
    }

    /**
     * Returns the live list, so callers' changes alter the tree.
     */
    public ArrayList<TreeObject> getContents() {
        return contents;
    }

    /**
     * Same search as getCategory, but for KeyValue children.
     */
    public KeyValue getKeyValue(String name) {
        for (TreeObject t : this.contents) {
            if (t instanceof KeyValue && t.name.equalsIgnoreCase(name)) {
                return (KeyValue) t;
            }
        }
        return null;
    }

}
