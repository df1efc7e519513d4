/*
 * Checked IOException subtype that adds only a constructor passing its message to IOException.
 */
package com.galnodor.staff.client.security;

import java.io.IOException;

public class CEFormatException extends IOException {

    private static final long serialVersionUID = 1;

    public CEFormatException(String s) {
        super(s);
    }
}
