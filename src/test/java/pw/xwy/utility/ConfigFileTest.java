/*
 * Tests a ConfigFile subclass whose setDefaults builds a two-level tree of categories and
 * key-values. One test checks that save writes YAML in the order the nodes were added, with nested
 * categories indented and strings quoted. The other checks name lookups on the tree and on a
 * category. The tests expect the defaults to be present right after construction, with no load
 * call.
 */
package pw.xwy.utility;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.yaml.YAMLFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import pw.xwy.utility.Configuration.CategoryBuilder;
import pw.xwy.utility.Configuration.ConfigFile;
import pw.xwy.utility.Configuration.ConfigTree;
import pw.xwy.utility.Configuration.Container;
import pw.xwy.utility.Configuration.KeyValue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class ConfigFileTest {

    @TempDir
    File dir;

    static class ServerConfig extends ConfigFile {

        ServerConfig(File file) throws IOException {
            super(file);
        }

        @Override
        protected void setDefaults() {
            // The inner "limits" category is finished with get() before it is added, so it appears
            // after host and port in the output.
            this.getConfigTree().add(new CategoryBuilder("server")
                    .addKeyValue(new KeyValue("host", "localhost"))
                    .addKeyValue(new KeyValue("port", 8080))
                    .addCategory(new CategoryBuilder("limits").addKeyValue(new KeyValue("max", 5)).get())
                    .get());
            this.getConfigTree().add(new KeyValue("debug", true));
        }
    }

    @Test
    void saveWritesTheTreeAsYaml() throws IOException {
        File file = new File(this.dir, "config.yml");
        new ServerConfig(file).save();

        String text = Files.readString(file.toPath());
        // Only strings are quoted; numbers and booleans are written bare, and each nesting level
        // adds two spaces.
        assertEquals("---\nserver:\n  host: \"localhost\"\n  port: 8080\n  limits:\n    max: 5\ndebug: true\n", text);
        // Parsing the file back with Jackson checks the structure and value types apart from the
        // exact formatting.
        Map<?, ?> read = new ObjectMapper(new YAMLFactory()).readValue(file, Map.class);
        assertEquals(Map.of("server", Map.of("host", "localhost", "port", 8080, "limits", Map.of("max", 5)),
                "debug", true), read);
    }

    @Test
    void lookupsIgnoreCaseAndGiveNullWhenMissing() throws IOException {
        ConfigTree tree = new ServerConfig(new File(this.dir, "config.yml")).getConfigTree();

        // Lookups ignore case, while getName still returns the name as it was built, "server".
        Container server = tree.getCategory("SERVER");
        assertEquals("server", server.getName());
        assertEquals(8080, server.getKeyValue("Port").getValue());
        assertEquals(true, tree.getKeyValue("debug").getValue());
        assertNull(tree.getCategory("client"));
        assertNull(server.getKeyValue("user"));
        // "debug" exists only as a key-value, so a category lookup for it gives null: each lookup
        // finds only its own kind of node.
        assertNull(tree.getCategory("debug"));
    }
}
