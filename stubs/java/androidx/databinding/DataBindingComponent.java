// Stand-in for the DataBindingComponent interface that the data-binding compiler writes into each
// app (androidx.databinding:databinding-compiler output), which no registry here serves.
package androidx.databinding;

/**
 * Gives the bindings their instances of binding-adapter classes. The app declares no instance
 * (non-static) binding adapters, so there is nothing to hand out and the interface has no members.
 */
public interface DataBindingComponent {
}
