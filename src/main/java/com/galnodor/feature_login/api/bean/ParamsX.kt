/*
 * Declares an empty class with no members, used as Org's params type.
 */
package com.galnodor.feature_login.api.bean

class ParamsX
