/*
 * Keeps the record of connected sensors in the ConnHistoryDao from BleController's DAO session.
 * Each address is one row and also its key, holding a name, connection time, calibration time and
 * calibration info. Each write first looks the address up with findHistory, builds a whole new
 * record, then updates or inserts it, so fields not passed in must be copied from the old record.
 * The list methods build on queryAllByTime, newest first, and the single instance is created
 * lazily without locking.
 */
package unnamed;

import com.ixbetia.ble.BleController;
import com.ixbetia.ble.data.dao.ConnHistory;
import com.ixbetia.ble.data.dao.ConnHistoryDao;

import java.util.ArrayList;
import java.util.List;

public class ConnHistoryManager {

    private static ConnHistoryManager s_instance;

    public static ConnHistoryManager getInstance() {
        if (s_instance == null) {
            s_instance = new ConnHistoryManager();
        }

        return s_instance;
    }

    /**
     * Only refreshes the name of an address already recorded, keeping its time; unknown addresses
     * are not inserted.
     */
    public void recordConnection(String address, String name) {
        ConnHistory connHistory = findHistory(address);
        if (connHistory != null) {
            saveHistory(address, name, connHistory.getTime());
        }
    }

    /**
     * Carries over the calibration time and info from an existing record, while a new address
     * starts with calibration time 0 and empty info. A null address is ignored.
     */
    public void saveHistory(String address, String name, long time) {
        if (address != null) {
            ConnHistory connHistory = findHistory(address);
            long calibrationTime = connHistory == null ? 0L : connHistory.getCalibration_time();
            String calibrationInfo = connHistory == null ? "" : connHistory.getCalib_info();
            ConnHistory newHistory = new ConnHistory(address, name, time, calibrationTime, calibrationInfo);
            if (connHistory != null) {
                BleController.getInstance().getDaoSession().getConnHistoryDao().update(newHistory);
            } else {
                BleController.getInstance().getDaoSession().getConnHistoryDao().insert(newHistory);
            }
        }
    }

    /**
     * Writes every field as given, so callers pass the existing name and time to keep them.
     */
    private void upsertHistory(String address, String name, long time, long calibrationTime, String calibrationInfo) {
        if (address != null) {
            ConnHistory connHistory = findHistory(address);
            ConnHistory newHistory = new ConnHistory(address, name, time, calibrationTime, calibrationInfo);
            if (connHistory != null) {
                BleController.getInstance().getDaoSession().getConnHistoryDao().update(newHistory);
            } else {
                BleController.getInstance().getDaoSession().getConnHistoryDao().insert(newHistory);
            }
        }
    }

    /**
     * An unknown address is left unrecorded rather than inserted.
     */
    public void updateCalibrationTime(String address, long calibrationTime) {
        ConnHistory connHistory = findHistory(address);
        if (connHistory != null) {
            upsertHistory(address, connHistory.getName(), connHistory.getTime(),
                    calibrationTime, connHistory.getCalib_info());
        }
    }

    public void updateCalibrationInfo(String address, long calibrationTime, String calibrationInfo) {
        ConnHistory connHistory = findHistory(address);
        if (connHistory != null) {
            upsertHistory(address, connHistory.getName(), connHistory.getTime(),
                    calibrationTime, calibrationInfo);
        }
    }

    public String getCalibInfo(String address) {
        ConnHistory connHistory = findHistory(address);
        return connHistory == null ? null : connHistory.getCalib_info();
    }

    public void removeHistory(String address) {
        BleController.getInstance().getDaoSession().getConnHistoryDao().deleteByKey(address);
    }

    /**
     * Sorted by Time descending, so index 0 is the most recent; BleUtils.getLastConnectedAddress
     * relies on this.
     */
    public List<ConnHistory> queryAllByTime() {
        List<ConnHistory> conn_history = BleController.getInstance().getDaoSession().getConnHistoryDao().queryBuilder().orderDesc(ConnHistoryDao.Properties.Time)
                .list();
        return conn_history;
    }

    public List<String> getAllAddresses() {

        List<ConnHistory> sortedList = queryAllByTime();
        List<String> addressList = new ArrayList<String>();
        for (ConnHistory connHistory : sortedList) {
            addressList.add(connHistory.getAddress());
        }
        return addressList;
    }

    /**
     * Keeps addresses with the configured classic prefix, and getOtherAddresses takes the rest, so
     * each recorded address lands in exactly one of the two lists.
     */
    public List<String> getZeppAddresses() {

        List<ConnHistory> sortedList = queryAllByTime();
        List<String> addressList = new ArrayList<String>();
        for (ConnHistory connHistory : sortedList) {
            if (BleUtils.isMatchingAddress(connHistory.getAddress())) {
                addressList.add(connHistory.getAddress());
            }
        }
        return addressList;
    }

    public List<String> getOtherAddresses() {
        List<ConnHistory> sortedList = queryAllByTime();
        List<String> addressList = new ArrayList<String>();
        for (ConnHistory connHistory : sortedList) {
            if (!BleUtils.isMatchingAddress(connHistory.getAddress())) {
                addressList.add(connHistory.getAddress());
            }
        }
        return addressList;
    }

    /**
     * Returns the first match or null. Any exception from the query is swallowed, so a database
     * failure looks the same as no record.
     */
    public ConnHistory findHistory(String address) {
        ConnHistory connHistory = null;
        try {
            List<ConnHistory> conList = BleController.getInstance().getDaoSession().getConnHistoryDao().queryBuilder().where(ConnHistoryDao.Properties.Address.eq(address))
                    .list();
            connHistory = (conList != null) && (conList.size() > 0) ? conList.get(0) : null;
        } catch (Exception e) {

        }
        return connHistory;
    }

    public void clearHistory() {

        BleController.getInstance().getDaoSession().getConnHistoryDao().deleteAll();
    }

    public String getDeviceName(final String address) {
        String deviceName = null;
        ConnHistory connHistory = findHistory(address);
        if (connHistory != null) {
            deviceName = connHistory.getName();
        }

        return deviceName;
    }

    /**
     * True only for a recorded address whose time is positive.
     */
    public boolean wasConnected(final String address) {
        boolean connected = false;
        ConnHistory connHistory = findHistory(address);
        if (connHistory != null && connHistory.getTime() > 0L) {
            connected = true;
        }

        return connected;
    }

    /**
     * An unknown address needs no calibration. A known one needs it when its calibration time
     * falls on a different day from now, as TimeUtils.isSameDay decides.
     */
    public boolean needsCalibration(final String address) {
        boolean needCalibrate = false;
        ConnHistory connHistory = findHistory(address);
        if (connHistory != null) {
            needCalibrate = !TimeUtils.isSameDay(connHistory.getCalibration_time(), System.currentTimeMillis());
        }

        return needCalibrate;
    }
}
