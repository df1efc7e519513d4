/*
 * Immutable, serializable entry made of five required strings: icon, action, URL, resource and
 * name.
 */
package com.galnodor.staff.bean.home

import java.io.Serializable

data class ClassEntryBean(
        val icon: String,
        val action: String,
        val url: String,
        val resource: String,
        val name: String) : Serializable
