/*
 * Replacement for the b4xset class: written for this project from what bllayout and b4xcollections
 * call.
 */
package b4j.example;

import java.util.HashSet;

public class b4xset {
    private final HashSet<Object> items = new HashSet<>();

    public String _add(Object item) throws Exception {
        items.add(item);
        return "";
    }

    public boolean _contains(Object item) throws Exception {
        return items.contains(item);
    }
}
