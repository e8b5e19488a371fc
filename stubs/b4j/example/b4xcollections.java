/*
 * Replacement for the b4xcollections module: written for this project from what bllayout and main
 * call.
 */
package b4j.example;

import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class b4xcollections {
    public static String _process_globals() throws Exception {
        return "";
    }

    /** A set of the list's items. */
    public static b4xset _createset2(List items) throws Exception {
        b4xset set = new b4xset();
        for (int i = 0; i < items.getSize(); i++) set._add(items.Get(i));
        return set;
    }

    /** A new map with the entries of both; an uninitialized map adds nothing and the second wins. */
    public static Map _mergemaps(Map first, Map second) throws Exception {
        Map merged = new Map();
        merged.Initialize();
        for (Map m : new Map[]{first, second}) {
            if (m.getObject() != null) merged.getObject().putAll(m.getObject());
        }
        return merged;
    }
}
