/*
 * Package-private contract pairing a CacheKey with an event callback or an event source.
 */
package unnamed;

interface EventDispatcher {

  void dispatchEvent(CacheKey key, EventCallback<?> callback);

  void handleCallback(EventSource source, CacheKey key);

}
