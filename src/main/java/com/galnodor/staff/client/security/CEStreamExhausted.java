/*
 * Message-less IOException subtype; CharacterDecoder.decodeBuffer catches it to stop reading lines
 * and finish decoding.
 */
package com.galnodor.staff.client.security;

import java.io.IOException;

public class CEStreamExhausted extends IOException {

    private static final long serialVersionUID = 1;
}
