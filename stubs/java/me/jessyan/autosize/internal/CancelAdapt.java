// Stand-in for AndroidAutoSize's CancelAdapt (me.jessyan:autosize), which no registry here serves.
package me.jessyan.autosize.internal;

/** Marks a screen that keeps the system density: the screen-size adaptation leaves it alone. */
public interface CancelAdapt {
}
