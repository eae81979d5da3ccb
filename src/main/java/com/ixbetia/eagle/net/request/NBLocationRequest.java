/*
 * Wraps a longitude and latitude pair in a nested geo_location object; unset coordinates stay 0.0.
 */
package com.ixbetia.eagle.net.request;

public class NBLocationRequest {

    public GeoLocationEntity geo_location;

    public static class GeoLocationEntity {
        public double longitude;
        public double latitude;
    }
}
