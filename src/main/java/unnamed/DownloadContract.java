/*
 * Status updates by an id and a user id, plus start and stop.
 */
package unnamed;

public interface DownloadContract {

    void updateStatus(int id, String userId);

    void updateStatusNotify(int id, String userId);

    void start();

    void stop();

}
