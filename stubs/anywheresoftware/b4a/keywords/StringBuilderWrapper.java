/*
 * Replacement for the runtime's StringBuilder wrapper: written for this project from its callers.
 * It is uninitialized until Initialize.
 */
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StringBuilderWrapper extends AbsObjectWrapper<StringBuilder> {
    public void Initialize() {
        setObject(new StringBuilder());
    }

    public StringBuilderWrapper Append(String text) {
        getObject().append(text);
        return this;
    }

    public String ToString() {
        return getObject().toString();
    }

    public int getLength() {
        return getObject().length();
    }
}
