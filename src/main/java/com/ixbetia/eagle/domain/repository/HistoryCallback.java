package com.ixbetia.eagle.domain.repository;

/**
 * Told when a swing history fetch has finished, with the time the result stands for; the
 * two-argument form also says whether more pages remain.
 */
public interface HistoryCallback {

    void onFetched(long time);

    void onFetched(long time, boolean hasMore);
}
