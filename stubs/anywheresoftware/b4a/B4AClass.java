/*
 * Replacement for the runtime's B4AClass: written for this project from its callers. A class
 * instance counts as initialized once its ba is set.
 */
package anywheresoftware.b4a;

public interface B4AClass {
    abstract class ImplB4AClass implements B4AClass {
        public BA ba;
    }
}
