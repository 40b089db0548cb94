/*
 * Stand-in for OkGo 2.x's cache mode (com.lzy.okgo.cache.CacheMode). The app only uses DEFAULT,
 * which here means no caching.
 */
package com.lzy.okgo.cache;

public enum CacheMode {
    DEFAULT
}
