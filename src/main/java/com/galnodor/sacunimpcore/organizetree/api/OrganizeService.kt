/*
 * Lazily creates one UniApiService from OrganizeNetApi against AppConfig.BASE_URL.
 */
package com.galnodor.sacunimpcore.organizetree.api

import app.config.AppConfig

val organizeService: UniApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    OrganizeNetApi.INSTANCE.getApi(UniApiService::class.java, AppConfig.BASE_URL)
}
