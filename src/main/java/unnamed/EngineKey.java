/*
 * Composite cache key for one load, made of a source key, a signature, a target width and height,
 * and optional parts that are identified by their getId strings. equals and hashCode compare the
 * optional parts by id, treating two absent parts as equal, so keys built from different but
 * same-id objects match. hashCode and toString compute their result once and cache it, which holds
 * because every field they read is final. updateDigest writes the key into a MessageDigest, and
 * getFetcher lazily builds a smaller key from only the source key and signature.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

class EngineKey implements CacheKey {

    /**
     * Built on the first getFetcher call and reused afterwards, so it cannot be final.
     */
    private CacheKey cachedFetcher;
    private final String cacheKey;
    private final CacheKey signature;
    private final int width;
    private final int height;
    private final ResourceDecoder transformation;
    private final ResourceDecoder secondTransformation;
    private final Decoder decoder;
    private final TypedLoader encoder;
    private final ImageTransform resourceDecoder;
    private final Loader encoderOptions;
    /**
     * Zero means not yet computed; a key whose hash really is zero is recomputed on each call but
     * always yields the same value.
     */
    private int hashCache;
    private String stringCache;


    /**
     * cacheKey and signature must be non-null, because equals, hashCode and updateDigest call
     * methods on them directly; every other reference part may be null.
     */
    public EngineKey(String cacheKey, CacheKey signature, int width, int height, ResourceDecoder transformation,
                ResourceDecoder secondTransformation, Decoder decoder, TypedLoader encoder,
                ImageTransform resourceDecoder, Loader encoderOptions) {
        this.cacheKey = cacheKey;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.transformation = transformation;
        this.secondTransformation = secondTransformation;
        this.decoder = decoder;
        this.encoder = encoder;
        this.resourceDecoder = resourceDecoder;
        this.encoderOptions = encoderOptions;
    }


    /**
     * Only cacheKey and signature go in, so keys that differ just in size or in their optional
     * parts share an equal fetcher key.
     */
    public CacheKey getFetcher() {
        if (this.cachedFetcher == null) {
            this.cachedFetcher = new DigestKeyPair(this.cacheKey, this.signature);
        }
        return this.cachedFetcher;
    }

    @Override
    public boolean equals(Object o) {
        boolean z = false;
        if (this == o) {
            z = true;
        } else if (o != null) {
            // Comparing exact classes means an instance of a subclass never equals a plain
            // EngineKey.
            if (getClass() == o.getClass()) {
                EngineKey engineKey = (EngineKey) o;
                // Optional parts match when both are absent or both have the same id
                if (this.cacheKey.equals(engineKey.cacheKey) && this.signature.equals(engineKey.signature) && this.height == engineKey.height && this.width == engineKey.width && (this.decoder == null) == (engineKey.decoder == null) && (this.decoder != null ? this.decoder.getId().equals(engineKey.decoder.getId()) : true) && (this.secondTransformation == null) == (engineKey.secondTransformation == null) && (this.secondTransformation != null ? this.secondTransformation.getId().equals(engineKey.secondTransformation.getId()) : true) && (this.transformation == null) == (engineKey.transformation == null) && (this.transformation != null ? this.transformation.getId().equals(engineKey.transformation.getId()) : true) && (this.encoder == null) == (engineKey.encoder == null) && (this.encoder != null ? this.encoder.getId().equals(engineKey.encoder.getId()) : true) && (this.resourceDecoder == null) == (engineKey.resourceDecoder == null) && (this.resourceDecoder != null ? this.resourceDecoder.getId().equals(engineKey.resourceDecoder.getId()) : true) && (this.encoderOptions == null) == (engineKey.encoderOptions == null) && (this.encoderOptions != null ? this.encoderOptions.getId().equals(engineKey.encoderOptions.getId()) : true)) {
                    z = true;
                }
            }
        }
        return z;
    }

    @Override
    public int hashCode() {
        if (this.hashCache == 0) {
            // Folds the fields in with a multiplier of 31, adding 0 for an absent part; with a
            // cacheKey hash of 1, a signature hash of 2 and width 100 the running value goes 1,
            // 33, then 33*31+100 = 1123, and overflow simply wraps.
            this.hashCache = this.cacheKey.hashCode();
            this.hashCache = (this.hashCache * 31) + this.signature.hashCode();
            this.hashCache = (this.hashCache * 31) + this.width;
            this.hashCache = (this.hashCache * 31) + this.height;
            this.hashCache = (this.hashCache * 31) + (this.transformation != null ? this.transformation.getId().hashCode() : 0);
            this.hashCache = (this.hashCache * 31) + (this.secondTransformation != null ? this.secondTransformation.getId().hashCode() : 0);
            this.hashCache = (this.hashCache * 31) + (this.decoder != null ? this.decoder.getId().hashCode() : 0);
            this.hashCache = (this.hashCache * 31) + (this.encoder != null ? this.encoder.getId().hashCode() : 0);
            this.hashCache = (this.hashCache * 31) + (this.resourceDecoder != null ? this.resourceDecoder.getId().hashCode() : 0);
            this.hashCache = (this.hashCache * 31) + (this.encoderOptions != null ? this.encoderOptions.getId().hashCode() : 0);
        }
        return this.hashCache;
    }

    @Override
    public String toString() {
        // Produces text such as EngineKey{key+sig+[100x200]+'t1'+''+...}, with an empty quoted
        // slot for each absent part in the order transformation, second transformation, decoder,
        // encoder, resourceDecoder, encoderOptions.
        if (this.stringCache == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("EngineKey{").append(this.cacheKey).append('+').append(this.signature).append("+[").append(this.width).append('x').append(this.height).append("]+").append('\'').append(this.transformation != null ? this.transformation.getId() : "").append('\'').append('+').append('\'').append(this.secondTransformation != null ? this.secondTransformation.getId() : "").append('\'').append('+').append('\'').append(this.decoder != null ? this.decoder.getId() : "").append('\'').append('+').append('\'');
            sb.append(this.encoder != null ? this.encoder.getId() : "").append('\'').append('+').append('\'').append(this.resourceDecoder != null ? this.resourceDecoder.getId() : "").append('\'').append('+').append('\'').append(this.encoderOptions != null ? this.encoderOptions.getId() : "").append('\'').append('}');
            this.stringCache = sb.toString();
        }
        return this.stringCache;
    }

    // resourceDecoder is not part of the digest
    @Override
    public void updateDigest(MessageDigest messageDigest) throws UnsupportedEncodingException {
        // ByteBuffer is big-endian by default, so width 100 and height 200 become the eight bytes
        // 0,0,0,100,0,0,0,200.
        byte[] dimensions = ByteBuffer.allocate(8).putInt(this.width).putInt(this.height).array();
        // The order of updates defines the digest, so reordering them changes every resulting
        // digest for the same key.
        this.signature.updateDigest(messageDigest);
        // The declared UnsupportedEncodingException does not occur for UTF-8, which every Java
        // platform must support.
        messageDigest.update(this.cacheKey.getBytes("UTF-8"));
        messageDigest.update(dimensions);
        // An absent part adds an empty byte array, which leaves the digest unchanged.
        messageDigest.update((this.transformation != null ? this.transformation.getId() : "").getBytes("UTF-8"));
        messageDigest.update((this.secondTransformation != null ? this.secondTransformation.getId() : "").getBytes("UTF-8"));
        messageDigest.update((this.decoder != null ? this.decoder.getId() : "").getBytes("UTF-8"));
        messageDigest.update((this.encoder != null ? this.encoder.getId() : "").getBytes("UTF-8"));
        messageDigest.update((this.encoderOptions != null ? this.encoderOptions.getId() : "").getBytes("UTF-8"));
    }
}
