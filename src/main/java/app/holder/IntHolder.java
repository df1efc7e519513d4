/*
 * Wraps one public, mutable int so that a single value can be passed around and changed in place
 * by whoever holds the wrapper.
 */
package app.holder;

/**
 * int值Holder
 */
public class IntHolder {
    public IntHolder(int value) {
        this.value = value;
    }

    public int value;
}
