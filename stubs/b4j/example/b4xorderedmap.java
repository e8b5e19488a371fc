/*
 * Replacement for the b4xorderedmap class: written for this project from what bllayout calls. Keys
 * keep insertion order.
 */
package b4j.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.util.LinkedHashMap;

public class b4xorderedmap {
    private LinkedHashMap<Object, Object> map;

    public String _initialize(BA ba) throws Exception {
        map = new LinkedHashMap<>();
        return "";
    }

    public String _put(Object key, Object value) throws Exception {
        map.put(key, value);
        return "";
    }

    /** Null when the key is absent. */
    public Object _get(Object key) throws Exception {
        return map.get(key);
    }

    public boolean _containskey(Object key) throws Exception {
        return map.containsKey(key);
    }

    public int _getsize() throws Exception {
        return map.size();
    }

    /** The values in insertion order. */
    public List _getvalues() throws Exception {
        List values = new List();
        values.Initialize();
        map.values().forEach(values::Add);
        return values;
    }

    public String _clear() throws Exception {
        map.clear();
        return "";
    }
}
