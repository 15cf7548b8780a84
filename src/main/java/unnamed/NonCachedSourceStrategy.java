/*
 * Caches only source data that did not already come from a cache: data from the disk data cache or
 * the memory cache is not cacheable. Cached data may still be read, but resources are never read
 * from or written to the cache.
 */
package unnamed;

public class NonCachedSourceStrategy extends CacheStrategy {
    @Override
    public boolean isDataCacheable(DataSource dataSource) {
        return (dataSource != DataSource.DATA_DISK_CACHE) && (dataSource
                != DataSource.MEMORY_CACHE);
    }

    @Override
    public boolean usesCachedData() {
        return true;
    }

    @Override
    public boolean usesCachedResource() {
        return false;
    }

    @Override
    public boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataSource dataSource, DataFetcher dataFetcher) {
        return false;
    }
}
