/*
 * Empty class with no fields or methods.
 */
package com.galnodor.staff.client.security;

public class EncryptUtils {
}
