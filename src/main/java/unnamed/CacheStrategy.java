/*
 * Abstract only: every decision is left to subclasses, and the write checks are given the data's
 * source and, for resources, the fetcher too.
 */
package unnamed;

/**
 * Decides what a load may read from and write to the data and resource caches.
 */
public abstract class CacheStrategy {
    public abstract boolean usesCachedData();

    public abstract boolean usesCachedResource();

    public abstract boolean isDataCacheable(DataSource dataSource);

    public abstract boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataSource dataSource, DataFetcher dataFetcher);
}
