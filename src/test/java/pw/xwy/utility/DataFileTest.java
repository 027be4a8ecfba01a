/*
 * Tests a DataFile subclass stored as "player.xdata" in a given directory, with one line per key.
 * With autosave on, each set writes the file at once. The tests cover typed getters after reload,
 * defaults applied only when load creates the file, bracketed lists joined by semicolons, and the
 * error when the directory path is a regular file.
 */
package pw.xwy.utility;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import pw.xwy.utility.Configuration.DataFile;
import pw.xwy.utility.Exceptions.FileCreationException;
import pw.xwy.utility.Exceptions.InvalidArgumentException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DataFileTest {

    @TempDir
    File dir;

    static class PlayerData extends DataFile {

        PlayerData(File directory, boolean autosave) {
            super(directory, "player", autosave);
        }

        @Override
        protected void setDefaults() {
            this.set("greeting", "hello");
        }
    }

    @Test
    void autosavedValuesLoadBackAsTheirTypes() throws Throwable {
        // Autosave is on, so the file is read below without any save call.
        PlayerData data = new PlayerData(this.dir, true);
        data.set("name", "ann");
        data.set("level", 12);
        data.set("seen", 1700000000000L);
        data.set("admin", true);
        data.set("ratio", 0.75);
        data.set("slot", (short) 3);

        // Unlike ConfigFile's YAML, strings are written unquoted as plain "key: value" lines.
        List<String> lines = Files.readAllLines(new File(this.dir, "player.xdata").toPath());
        assertTrue(lines.contains("level: 12"));
        assertTrue(lines.contains("name: ann"));
        // A fresh instance with autosave off starts empty until load reads the file; the typed
        // getters then parse the stored text.
        PlayerData loaded = new PlayerData(this.dir, false);
        loaded.load();
        assertEquals("ann", loaded.get("name"));
        assertEquals(12, loaded.getInt("level"));
        assertEquals(1700000000000L, loaded.getLong("seen"));
        assertTrue(loaded.getBoolean("admin"));
        assertEquals(0.75, loaded.getDouble("ratio"));
        assertEquals(3, loaded.getShort("slot"));
        // "ann" cannot be read as an int, so getInt throws instead of returning a default.
        assertThrows(InvalidArgumentException.class, () -> loaded.getInt("name"));
    }

    @Test
    void loadAppliesDefaultsOnlyWhenItCreatesTheFile() throws Throwable {
        // Neither "a" nor "b" exists yet; load creates both folders and the file, then applies
        // setDefaults.
        File folder = new File(this.dir, "a/b");
        PlayerData created = new PlayerData(folder, true);
        created.load();
        assertTrue(new File(folder, "player.xdata").isFile());
        assertEquals("hello", created.get("greeting"));

        Files.writeString(new File(folder, "player.xdata").toPath(), "name: bo\n");
        PlayerData existing = new PlayerData(folder, true);
        // The file already exists, so load reads "name: bo" and skips setDefaults, leaving
        // "greeting" unset.
        existing.load();
        assertEquals("bo", existing.get("name"));
        assertEquals(null, existing.getList("greeting"));
    }

    @Test
    void listsSurviveLoadAndSave() throws Throwable {
        // "[1;2;30]" holds three items; "motd: " has nothing after the separator.
        Files.writeString(new File(this.dir, "player.xdata").toPath(), "ids: [1;2;30]\nnames: [ann;bo]\nmotd: \n");
        PlayerData data = new PlayerData(this.dir, false);
        data.load();
        // Saving and reloading checks that lists and the empty value are written back in a form
        // that loads the same way.
        data.save();

        PlayerData loaded = new PlayerData(this.dir, false);
        loaded.load();
        assertArrayEquals(new int[]{1, 2, 30}, loaded.getIntList("ids"));
        assertArrayEquals(new String[]{"ann", "bo"}, loaded.getList("names"));
        // The empty value comes back as an empty string, not null.
        assertEquals("", loaded.get("motd"));
    }

    @Test
    void loadRejectsAPathUnderARegularFile() throws IOException {
        File notADirectory = new File(this.dir, "plain");
        Files.writeString(notADirectory.toPath(), "");

        FileCreationException e = assertThrows(FileCreationException.class,
                () -> new PlayerData(notADirectory, false).load());
        // The message is the base name followed by " : Path may not be valid".
        assertEquals("player : Path may not be valid", e.getMessage());
    }
}
