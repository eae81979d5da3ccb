/*
 * Locates firmware images and their CRCs under the app's files directory. getFirmwarePath and
 * getFirmwareCrc both read the update folder's jsonfile and parse it with Gson into a
 * FirmwareResponse. They then take the firmware that getMaxVesionFirmware returns. If the file is
 * missing or unparseable, or if that firmware's long version is below
 * SportState.sensorSoftwareVersion, both fall back to the bundled default.bin and
 * BthDefaults.DEFAULT_FIRMWARE_CRC. getDefaultFirmwarePath checks default.bin by computing its CRC
 * and recopies the bundled asset when the CRC does not match, and each directory getter passes its
 * path to AlgoTrace.ensureDirectory before returning it.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixbetia.ble.firmware.entity.Firmware;
import com.ixbetia.ble.firmware.net.response.FirmwareResponse;
import com.ixbetia.z3a.common.ZPApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class FirmwareUtils {
    private static final String tag = FirmwareUtils.class.getSimpleName();
    public static String getFirmwareDir() {
        // The path ends with a separator so callers can append a name directly; for example,
        // getUpdateDir appends "update" plus another separator.
        String path = ZPApplication.getInstance().getFilesDir() + File.separator + "firmware" + File.separator;
        AlgoTrace.ensureDirectory(path, false);
        return path;
    }

    public static String getUpdateDir() {
        String path = getFirmwareDir() + "update" + File.separator;
        AlgoTrace.ensureDirectory(path, false);
        return path;
    }

    public static FirmwareResponse parseResponse(String json) {
        FirmwareResponse response = null;
        // Any exception during parsing, such as malformed JSON, is swallowed and yields null,
        // which both selectors treat as having no update.
        try {
            Gson gson = new Gson();
            response = gson.fromJson(json, FirmwareResponse.class);
        } catch (Exception e) {
        }
        return response;
    }

    /**
     * Uses the bundled default firmware unless the update JSON names a firmware whose long version
     * is at least SportState.sensorSoftwareVersion. In that case the update path is built from the last
     * segment of its URL.
     */
    public static String getFirmwarePath() {
        String updateFWPath = null;
        File jsonfile = new File(getUpdateDir() + "jsonfile");
        if (jsonfile == null || !jsonfile.exists()) {
            updateFWPath = getDefaultFirmwarePath();
        } else {
            String jsonStr = readFile(jsonfile);
            FirmwareResponse response = parseResponse(jsonStr);
            Firmware firmware = (response == null) ? null : response.getMaxVesionFirmware();
            // Only a strictly lower version falls back to the default; for example, an update at
            // version 5 with the sensor at 5 still selects the update file.
            if (firmware == null || firmware.getLongVersion() < SportState.sensorSoftwareVersion) {
                Logger2.info(tag, "firmware ==== " + firmware);
                if(firmware != null){
                    Logger2.info(tag, firmware.getLongVersion() + "  === firmware.getLongVersion() ,,, SensorState.sSensorSoftwareVersionLong === "
                            + SportState.sensorSoftwareVersion);
                }
                updateFWPath = getDefaultFirmwarePath();
            } else {
                // The update file is expected under the update folder, named by the last URL
                // segment; for example, a URL ending in /fw/app_2.bin maps to update/app_2.bin.
                String fileName = getFileName(firmware.getUrl());
                Logger2.info(tag, "fileName === " + fileName);
                updateFWPath = getUpdateDir() + fileName;
            }
        }

        return updateFWPath;
    }

    /**
     * Applies the same selection as getFirmwarePath. DEFAULT_FIRMWARE_CRC stands for the default firmware,
     * and the hex CRC from the JSON is used for an update.
     */
    public static byte[] getFirmwareCrc() {
        byte[] crc = null;
        File jsonfile = new File(getUpdateDir() + "jsonfile");
        if (jsonfile == null || !jsonfile.exists()) {
            // Without an update JSON, this uses the constant CRC for the bundled firmware and does
            // not check default.bin on disk.
            crc = BthDefaults.DEFAULT_FIRMWARE_CRC;
        } else {
            String jsonStr = readFile(jsonfile);
            FirmwareResponse response = parseResponse(jsonStr);
            Firmware firmware = (response == null) ? null : response.getMaxVesionFirmware();
            if (firmware == null || firmware.getLongVersion() < SportState.sensorSoftwareVersion) {
                Logger2.info(tag, "firmware ==== " + firmware);
                if(firmware != null){
                    Logger2.info(tag, firmware.getLongVersion() + "  === firmware.getLongVersion() ,,, SensorState.sSensorSoftwareVersionLong === "
                            + SportState.sensorSoftwareVersion);
                }
                crc = BthDefaults.DEFAULT_FIRMWARE_CRC;
            } else {
                String crcString = firmware.getCrc();
                Logger2.info(tag, "crcString === " + crcString);
                // The JSON carries the CRC as hex text, so it is converted here to raw bytes, the
                // same byte[] form as DEFAULT_FIRMWARE_CRC.
                crc = BleUtils.hexToBytes(crcString);
            }
        }

        return crc;
    }

    /**
     * Joins the lines without their line terminators, so any line breaks inside the JSON are
     * dropped; returns null only when the file is null or missing.
     */
    public static String readFile(File file) {
        String readStr = null;
        if (file != null && file.exists()) {
            StringBuilder sb = new StringBuilder();
            FileReader fileReader = null;
            BufferedReader bufferedReader = null;
            try {
                 fileReader = new FileReader(file);
                 bufferedReader = new BufferedReader(fileReader);
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    sb.append(line);
                }
            } catch (FileNotFoundException fne) {
                fne.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Both readers are closed on every path, including after an exception.
                AlgoTrace.closeQuietly(bufferedReader);
                AlgoTrace.closeQuietly(fileReader);
            }
            // This runs even after a caught I/O exception, so a failed read returns whatever text
            // was gathered so far instead of null.
            readStr = sb.toString();
        }
        return readStr;
    }

    /**
     * Recopies the bundled asset whenever the file's CRC hex differs from the hex of DEFAULT_FIRMWARE_CRC,
     * which includes a missing file, where the CRC is null. Returns null if the file still does
     * not exist.
     */
    public static String getDefaultFirmwarePath() {
        String updateFWPath = getFirmwareDir() + "default.bin";
        String crc = computeCrc(updateFWPath);
        if (!BleUtils.bytesToHexNoSeparator(BthDefaults.DEFAULT_FIRMWARE_CRC).equalsIgnoreCase(crc)) {
            // Passing true skips ensureDefaultFirmware's own path check, which would otherwise
            // call back into this method.
            ensureDefaultFirmware(true);
        }

        File file = new File(updateFWPath);
        return file.exists() ? updateFWPath : null;
    }

    /**
     * When forceOverwrite is false, getDefaultFirmwarePath already recopies on a CRC mismatch, so
     * the copy here runs only if the file still does not exist after that.
     */
    public static void ensureDefaultFirmware(boolean forceOverwrite) {
        if (forceOverwrite || (getDefaultFirmwarePath() == null)) {
            AlgoTrace.copyAsset("16.5.10.bin", getFirmwareDir() + "default.bin");
        }
    }

    /**
     * Returns the text after the last slash; for example, a/b/c.bin gives c.bin. Returns null for
     * empty input or input without a slash, and an empty string when the input ends with a slash.
     */
    public static String getFileName(String firmwarename) {
        String fileName = null;
        if (!TextUtils.isEmpty(firmwarename)) {
            if (firmwarename.contains("/")) {
                fileName = firmwarename.substring(firmwarename.lastIndexOf("/") + 1, firmwarename.length());
            }
        }

        return fileName;
    }

    /**
     * Computes the file's CRC with Crc32Buffer and returns it as hex without separators; returns
     * null for an empty path or a missing file.
     */
    public static String computeCrc(String filePath) {
        String crcStr = null;
        Logger2.info(tag, "getCrc32Mpeg2(),,, file path === " + filePath);
        if (!TextUtils.isEmpty(filePath)) {
            if (AlgoTrace.fileExists(filePath)) {
                Crc32Buffer mpeg2 = new Crc32Buffer();
                try {
                    mpeg2.load(filePath);
                } catch (IOException e) {
                    Logger2.info(tag, "get crc ,,,, exceptionnnn ");
                    e.printStackTrace();
                }
                // This runs even after load throws IOException, so the returned hex is whatever
                // getCrc yields after the failed load.
                crcStr = BleUtils.bytesToHexNoSeparator(mpeg2.getCrc());
                Logger2.info(tag, crcStr + " ==== crc ");
            }
        }
        return crcStr;
    }
}
