/*
 * Replacement for the runtime's Map wrapper: written for this project from its callers. It wraps a
 * java.util.LinkedHashMap, so keys keep insertion order.
 */
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {
    public void Initialize() {
        setObject(new LinkedHashMap<>());
    }

    public Object Put(Object key, Object value) {
        return getObject().put(key, value);
    }

    /** Null when the key is absent. */
    public Object Get(Object key) {
        return getObject().get(key);
    }

    public Object GetDefault(Object key, Object defaultValue) {
        return getObject().getOrDefault(key, defaultValue);
    }

    public Object Remove(Object key) {
        return getObject().remove(key);
    }

    public boolean ContainsKey(Object key) {
        return getObject().containsKey(key);
    }

    /** The keys in insertion order. */
    public List Keys() {
        List keys = new List();
        keys.Initialize();
        getObject().keySet().forEach(keys::Add);
        return keys;
    }

    public int getSize() {
        return getObject().size();
    }
}
