/*
 * Replacement for the runtime's AbsObjectWrapper: written for this project from its callers. A
 * wrapper holds one object and is uninitialized while that object is null.
 */
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
    private T object;

    @SuppressWarnings("unchecked")
    public static AbsObjectWrapper<?> ConvertToWrapper(AbsObjectWrapper<?> wrapper, Object o) {
        ((AbsObjectWrapper<Object>) wrapper).object = o;
        return wrapper;
    }

    public T getObject() {
        return object;
    }

    protected void setObject(T o) {
        object = o;
    }
}
