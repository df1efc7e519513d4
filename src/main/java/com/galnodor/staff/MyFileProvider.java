/*
 * Subclasses FileProvider without overriding anything, so it behaves exactly like it.
 */
package com.galnodor.staff;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
