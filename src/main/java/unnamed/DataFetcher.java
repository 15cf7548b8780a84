package unnamed;

/**
 * Fetches the data of one load; cache strategies are told which one did.
 */
public interface DataFetcher {
}
