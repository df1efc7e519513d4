/*
 * Lists the three sources an image can come from: network, disc cache or memory cache.
 */
package app.image2;

/**
 * 图片加载源，从网络，从磁盘缓存或者从内存缓存
 */
public enum LoadedFrom {
	NETWORK, DISC_CACHE, MEMORY_CACHE
}
