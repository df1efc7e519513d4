// Stand-in for the small reflection view-binding library the old screens use (called as
// binding.BindView2 / binder.ViewBinder), which no registry here serves.
package binding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a field to be filled with the view of the given id by binder.ViewBinder. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BindView2 {
    int value();
}
