package unnamed;

import java.util.ArrayList;

/** One [Interface] or [Peer] section of a WireGuard config: its key/value lines in order. Keys match ignoring case. */
public final class ConfigSection {
    public final String name;
    public final ArrayList lines = new ArrayList();

    public ConfigSection(String name) {
        this.name = name;
    }

    /** The last value given for key, or null. */
    public String get(String key) {
        ArrayList values = getAll(key);
        return values.isEmpty() ? null : (String) values.get(values.size() - 1);
    }

    public ArrayList getAll(String key) {
        ArrayList values = new ArrayList();
        for (Object line : lines) {
            String[] pair = (String[]) line;
            if (pair[0].equalsIgnoreCase(key)) {
                values.add(pair[1]);
            }
        }
        return values;
    }

    public ArrayList keys() {
        ArrayList keys = new ArrayList();
        for (Object line : lines) {
            keys.add(((String[]) line)[0]);
        }
        return keys;
    }
}
