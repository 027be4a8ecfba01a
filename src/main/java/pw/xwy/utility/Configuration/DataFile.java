/*
 * Keeps string-array values by key in memory and persists them as a text file named after the data
 * file with the xdata extension, one "key: value" line per entry. load reads each line into the
 * map, parsing bracketed values as lists, and calls the subclass's setDefaults only when it had to
 * create the file. Getters take the first element and convert it. set stores a single value and
 * saves when autosave is on, and save rewrites the whole file from the map.
 */
package pw.xwy.utility.Configuration;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pw.xwy.utility.Exceptions.FileCreationException;
import pw.xwy.utility.Exceptions.InvalidArgumentException;

/**
 * This class handles the loading, saving, and stores data for the data files.
 * It is able to handle ints, booleans, doubles, longs, shorts and lists of values.
 */
public abstract class DataFile {

    private final String EXTENSION = "xdata";
    private File file;
    private String name;
    private boolean autosave;
    // <Key, Value> Value may fit value in an array, or a list.
    private Map<String, String[]> dictionary = new HashMap<>();

    /**
     * Creates the directory tree at once but not the file; that waits for load or save.
     */
    public DataFile(File directory, String name, boolean autosave) {
        this.name = name;
        this.autosave = autosave;
        directory.mkdirs();
        file = new File(directory, name + "." + EXTENSION);
    }

    /**
     * Strips brackets, then splits at each ';'. For example, "[a;b;c]", as toString writes it,
     * gives {a, b, c}.
     */
    private String[] fromString(String s) {
        List<String> st = new ArrayList<>();
        s = s.replace("[", "");
        s = s.replace("]", "");
        while (s.contains(";")) {
            st.add(s.substring(0, s.indexOf(';')));
            s = s.substring(s.indexOf(';') + 1);
        }
        st.add(s);
        return st.toArray(new String[st.size()]);
    }

    /**
     * Looks at the character right after the first ": ". If it is '[', the text from the first '['
     * up to, but not including, the last ']' goes to fromString. Example: "k: [1;2]" gives {1, 2},
     * and "k: 5" gives {5}.
     */
    private String[] getValueFromString(String s) {
        boolean list = false;
        if (s.startsWith("[", s.indexOf(": ") + 2)) {
            list = true;
        }
        String value = list ? s.substring(s.indexOf('['), s.lastIndexOf(']')) : s.substring(s.indexOf(": ") + 2);
        if (list) {
            return fromString(value);
        }
        return new String[]{value};
    }

    protected abstract void setDefaults();

    /**
     * Writes every entry to the file, one "key: value" line each.
     */
    private PrintWriter setupStructure() throws FileNotFoundException {
        // PrintWriter truncates the file, so every save rewrites all entries. The caller must
        // close.
        PrintWriter writer = new PrintWriter(file);
        for (String s : dictionary.keySet()) {
            // Entries with one element are written bare and longer ones in bracket form, so a
            // one-item list reads back as a plain value.
            writer.println(dictionary.get(s).length > 1 ? s + ": " + toString(dictionary.get(s)) : s + ": " + dictionary.get(s)[0]);
        }
        return writer;
    }

    /**
     * Joins with ';' inside brackets, e.g. {a, b} becomes "[a;b]"; a single element is returned as
     * is.
     */
    private String toString(String[] s) {
        if (s.length > 1) {
            String string = "[";
            for (int i = 0; i < s.length; i++) {
                string = string.concat(s[i]);
                if (i != s.length - 1) {
                    string = string.concat(";");
                }
            }
            string = string.concat("]");
            return string;
        }
        return s[0];
    }

    public void autosave() {
        // Save failures are printed, not passed on to the caller.
        if (autosave) {
            try {
                this.save();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Throws NullPointerException when the key is absent; the numeric getters below share this.
     */
    public String get(String key) {
        return dictionary.get(key)[0];
    }

    public boolean getBoolean(String key) {
        String[] value = dictionary.get(key);
        // An absent key, or any text other than "true" (ignoring case), gives false.
        return value != null && Boolean.valueOf(value[0]);
    }

    public double getDouble(String key) throws InvalidArgumentException {
        try {
            return Double.valueOf(dictionary.get(key)[0]);
        } catch (NumberFormatException e) {
            throw new InvalidArgumentException("key provided was not a double value-nor could it be converted to one.");
        }
    }

    public int getInt(String key) throws InvalidArgumentException {
        try {
            return Integer.valueOf(dictionary.get(key)[0]);
        } catch (NumberFormatException n) {
            throw new InvalidArgumentException("key provided was not an integer value-nor could it be converted to one.");
        }
    }

    public int[] getIntList(String key) throws InvalidArgumentException {
        // Each stored element is parsed in order; one bad element rejects the whole list.
        int[] list = new int[dictionary.get(key).length];
        try {
            for (int i = 0; i < list.length; i++) {
                list[i] = Integer.parseInt(dictionary.get(key)[i]);
            }
        } catch (NumberFormatException e) {
            throw new InvalidArgumentException("one or more of the values inside this key could not be converted to integers");
        }
        return list;
    }

    /**
     * Returns the stored array itself, or null for an absent key.
     */
    public String[] getList(String key) {
        return dictionary.get(key);
    }

    public long getLong(String key) throws InvalidArgumentException {
        try {
            return Long.parseLong(dictionary.get(key)[0]);
        } catch (NumberFormatException e) {
            throw new InvalidArgumentException("key provided was not a long value-nor could it be converted to one.");
        }
    }

    public short getShort(String key) throws InvalidArgumentException {
        try {
            // Values outside the short range also fail parsing and raise InvalidArgumentException.
            return Short.parseShort(dictionary.get(key)[0]);
        } catch (NumberFormatException e) {
            throw new InvalidArgumentException("key provided was not a short value-nor could it be converted to one.");
        }
    }

    public void load() throws FileCreationException {
        boolean newFile = false;
        if (!file.exists()) {
            try {
                file.createNewFile();
                newFile = true;
            } catch (IOException ignored) {
                throw new FileCreationException(this.name, "Path may not be valid");
            }
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The key is everything before the first ": ", so each line must contain that
                // separator.
                String key = line.substring(0, line.indexOf(": "));
                // A "[a;b]" value becomes a list, and a repeated key keeps the last line.
                dictionary.put(key, getValueFromString(line));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Defaults are applied only for a freshly created file, after it has been read.
        if (newFile) {
            this.setDefaults();
        }

    }

    public void save() throws FileNotFoundException {
        // Closing flushes and releases the writer opened by setupStructure.
        this.setupStructure().close();
    }

    public void set(String key, Object value) {
        // Stores value.toString() as a one-element array, replacing any earlier list under the
        // key.
        dictionary.put(key, new String[]{value.toString()});
        autosave();
    }

}
