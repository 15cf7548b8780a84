/*
 * Turns caching off entirely. It reads neither cached data nor cached resources, and it marks no
 * data or resource as cacheable, whatever the source.
 */
package unnamed;

public class NeverCacheStrategy extends CacheStrategy {
    @Override
    public boolean usesCachedData() {
        return false;
    }

    @Override
    public boolean usesCachedResource() {
        return false;
    }

    @Override
    public boolean isDataCacheable(DataSource dataSource) {
        return false;
    }

    @Override
    public boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataSource dataSource, DataFetcher dataFetcher) {
        return false;
    }
}
