/*
 * Adds a list of test summaries to what BaseResponse holds.
 */
package com.ixbetia.eagle.net.response;

import com.ixbetia.eagle.data.entity.TestSummaries;

import java.util.List;

public class TestSummariesResponse extends BaseResponse {
    public List<TestSummaries> test_summaries;
}
