// Stand-in for the click annotation of the small reflection view-binding library the old screens
// use (with binding.BindView2 / binder.ViewBinder), which no registry here serves.
package inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a method (taking the tapped View) to be called by binder.ViewBinder when a view of these ids is tapped. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnClick {
    int[] value();
}
