/*
 * Abstract base that only holds a PrintStream field for subclasses and declares no methods.
 */
package com.galnodor.staff.client.security;

import java.io.PrintStream;

public abstract class CharacterEncoder {

    protected PrintStream pStream;
}
