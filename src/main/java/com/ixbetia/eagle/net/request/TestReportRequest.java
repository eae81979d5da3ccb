/*
 * Asks for test reports in a client-created window for the current primary sport and a featured
 * metric.
 */
package com.ixbetia.eagle.net.request;

import unnamed.ShareTemplateHelper;

/**
 * Data model for request of test report.
 */
public class TestReportRequest {

    public Long max_client_created;

    public Long min_client_created;

    public int test_count;

    public String featured_metric;

    public int sport_type;

    public TestReportRequest(long maxClientCreated, Long min_client_created, String featuredMetric) {
        this.sport_type = ShareTemplateHelper.getPrimarySportCode();
        // The primitive long is boxed, so max_client_created is never null here, while
        // min_client_created may be null.
        this.max_client_created = maxClientCreated;
        this.min_client_created = min_client_created;
        // The count is fixed at 30 whatever the caller passes.
        this.test_count = 30;
        this.featured_metric = featuredMetric;
    }

}
