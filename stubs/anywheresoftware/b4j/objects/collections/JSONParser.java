/*
 * Replacement for the runtime's JSON parser: written for this project from its callers. The
 * parsing is handed on to Jackson, whose maps keep the key order of the text.
 */
package anywheresoftware.b4j.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.LinkedHashMap;

public class JSONParser {
    /** Wraps the JSON text. */
    public static class JSONConverter extends AbsObjectWrapper<String> {
        /** Parses a JSON object; nested values are java.util.Map, java.util.List, String, numbers, Boolean or null. */
        public Map ToMap() throws Exception {
            return (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), new ObjectMapper().readValue(getObject(), LinkedHashMap.class));
        }
    }
}
