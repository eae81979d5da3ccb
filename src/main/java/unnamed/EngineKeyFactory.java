/*
 * Wraps the EngineKey constructor in an instance method; createEngineKey passes its ten arguments
 * through in the same order, with no checks or caching of its own.
 */
package unnamed;

/**
 * Creates new {@link EngineKey} objects from the given parts.
 */
class EngineKeyFactory {
  public EngineKey createEngineKey(String id, CacheKey signature, int width, int height,
      ResourceDecoder cacheDecoder, ResourceDecoder sourceDecoder,
      Decoder transcoder, TypedLoader sourceEncoder,
          ImageTransform transformation, Loader resourceEncoder) {
    return new EngineKey(id, signature, width, height, cacheDecoder, sourceDecoder, transcoder,
        sourceEncoder, transformation, resourceEncoder);
  }
}
