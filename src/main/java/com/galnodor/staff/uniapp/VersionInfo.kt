/*
 * Pairs a version name with a version code, both kept as private properties.
 */
package com.galnodor.staff.uniapp

data class VersionInfo(
    private var versionName: String,
    private var versionCode: String
)
