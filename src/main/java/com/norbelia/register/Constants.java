/*
 * Declares an empty class marked with androidx @Keep, so code shrinking retains it.
 */
package com.norbelia.register;

import androidx.annotation.Keep;

@Keep
public class Constants {
}
