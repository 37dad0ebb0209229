// Stand-in of the Bukkit API, not the real one: only the members this project calls.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** Settings read from YAML, by dotted path; a value missing here is read from the defaults. */
public class FileConfiguration {
    private final Object root;
    private final FileConfiguration defaults;

    /** yaml may be null, for no file; defaults may be null, for none. */
    public FileConfiguration(InputStream yaml, FileConfiguration defaults) {
        this.root = yaml == null ? null : new Yaml().load(yaml);
        this.defaults = defaults;
    }

    private Object get(String path) {
        Object node = root;
        for (String key : path.split("\\.")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node == null && defaults != null ? defaults.get(path) : node;
    }

    public double getDouble(String path) {
        return get(path) instanceof Number number ? number.doubleValue() : 0;
    }

    public int getInt(String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }
}
