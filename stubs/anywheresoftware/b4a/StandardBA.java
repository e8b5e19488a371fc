/*
 * Replacement for the runtime's StandardBA: written for this project from its callers. It raises
 * events on the events target it was made with; with a null target (main) the subs are static.
 */
package anywheresoftware.b4a;

import java.lang.reflect.Method;

public class StandardBA extends BA {
    private final Object eventsTarget;

    public StandardBA(String packageName, String className, Object eventsTarget) {
        this.eventsTarget = eventsTarget;
    }

    @Override
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwIfMissing, Object... params) {
        Method m = htSubs.get(event.toLowerCase());
        if (m == null) {
            if (throwIfMissing) throw new RuntimeException("Sub not found: " + event);
            return null;
        }
        senderHolder.set(sender);
        return invoke(m, eventsTarget, params);
    }
}
