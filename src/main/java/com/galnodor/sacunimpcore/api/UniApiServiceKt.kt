/*
 * Lazily builds the shared UniApiService on first use, against AppConfig.BASE_URL.
 */
package com.galnodor.sacunimpcore.api

import app.config.AppConfig

val uniService by lazy { UniNetApi.INSTANCE.getApi(
    UniApiService::class.java,
    AppConfig.BASE_URL
) }
