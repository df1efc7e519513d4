/*
 * Declares an empty interface that defines no endpoint methods.
 */
package com.galnodor.staff.network.api;

public interface ZXGroupApi {
}
