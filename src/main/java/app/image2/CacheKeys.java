/*
 * Builds and handles cache keys of the form uri_widthxheight: one method makes them, a comparator
 * orders them by everything before the last underscore, and a helper drops one entry by prefix.
 */
package app.image2;

import java.util.Comparator;

import app.cache.KeyedCache;

/**
 * 缓存Key相关操作的封装类
 *
 */
public final class CacheKeys {

    /**
     * 这个Key比较器按照Key中最后一个"_"之前的部分进行比较
     *
     * @return 实现了Key比较器
     */

    public static Comparator<String> createKeyComparator() {
        return new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                // Keys like img_100x100 and img_200x200 both cut down to img and compare equal;
                // each key must contain an underscore.
                return o1.substring(0, o1.lastIndexOf("_")).compareTo(o2.substring(0, o2.lastIndexOf("_")));
            }
        };
    }

    /**
     * 生成`uri_widthxheight`形式的Key
     *
     * @param imageUri  图片链接或者标识，可以为任意值，自定义类型，取决于上层。
     * @param imageSize 图片的边界。（目标可是容纳的尺寸）
     * @return 返回相关Key
     */
    public static String createCacheKey(String imageUri, ImageSize imageSize) {
        return new StringBuilder(imageUri).append("_").append(imageSize.getWidth()).append("x").append(imageSize.getHeight()).toString();
    }

    /**
     * 缓存中删除第一个以prefix开头的key
     *
     * @param prefix 前缀
     * @param cache  缓存实现
     */
    public static void removeByPrefix(String prefix, KeyedCache cache) {
        // Stops after the first match, so other keys sharing the same prefix stay in the cache.
        for (String key : cache.keys()) {
            if (key.startsWith(prefix)) {
                cache.remove(key);
                break;
            }
        }
    }

}
