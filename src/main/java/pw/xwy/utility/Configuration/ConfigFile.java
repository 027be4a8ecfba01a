/*
 * Base for YAML config files. The constructor creates the file if it is absent, then calls the
 * subclass's setDefaults, which can fill the shared ConfigTree. save writes the tree's children as
 * one YAML mapping, and each child writes itself recursively. IO errors are printed, not thrown.
 */
package pw.xwy.utility.Configuration;

import com.fasterxml.jackson.dataformat.yaml.YAMLFactory;
import com.fasterxml.jackson.dataformat.yaml.YAMLGenerator;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

public abstract class ConfigFile {

    private File file;
    private YAMLFactory yamlFactory = new YAMLFactory();
    private ConfigTree configTree = new ConfigTree("");

    protected ConfigFile(File file) throws IOException {
        this.file = file;
        this.file.createNewFile();
        this.setDefaults();
    }

    protected abstract void setDefaults();

    public ConfigTree getConfigTree() {
        return configTree;
    }

    public void save() {
        try (PrintWriter writer = new PrintWriter(this.file)) {
            YAMLGenerator generator = yamlFactory.createGenerator(writer);
            generator.writeStartObject();
            // The root's own name is not written; only its children appear as top-level keys.
            for (TreeObject o : this.configTree.getContents()) {
                o.generate(generator);
            }
            generator.writeEndObject();
            generator.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
