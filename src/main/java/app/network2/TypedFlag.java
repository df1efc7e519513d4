/*
 * Holds a type tag and two booleans, built only through the static factories. of sets both
 * booleans and leaves type at its default 0, while ofFirst tags type 1 and stores its flag in
 * firstBoolean.
 */
package app.network2;

public class TypedFlag {
    public int type;
    public boolean firstBoolean;
    public boolean secondBoolean;

    /** Type 1 keeps the flag in firstBoolean, type 2 in secondBoolean. */
    private TypedFlag(int type, boolean firstBoolean) {
        this.type = type;
        if (type == 1) this.firstBoolean = firstBoolean;
        else if (type == 2) this.secondBoolean = firstBoolean;
    }

    /**
     * This path never assigns type, so it stays 0.
     */
    private TypedFlag(boolean firstBoolean, boolean secondBoolean) {
        this.firstBoolean = firstBoolean;
        this.secondBoolean = secondBoolean;
    }

    public static TypedFlag of(boolean firstBoolean, boolean secondBoolean) {
        return new TypedFlag(firstBoolean, secondBoolean);
    }

    public static TypedFlag ofFirst(boolean firstBoolean) {
        return new TypedFlag(1, firstBoolean);
    }
}
