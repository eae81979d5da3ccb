/*
 * Crash report backed by a single file, with extra headers captured when it is constructed. Its
 * identifier is the file name without the last extension, and remove deletes the file and returns
 * whether deletion succeeded.
 */
package unnamed;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

class FileCrashReport implements CrashReport {

    private final File file;
    private final Map<String, String> customHeaders;

    public FileCrashReport(File file) {
        this(file, Collections.emptyMap());
    }

    public FileCrashReport(File file, Map<String, String> customHeaders) {
        this.file = file;
        this.customHeaders = new HashMap(customHeaders);
        // The headers are copied into a new map, so later changes to the caller's map don't reach
        // the report; an empty file also receives the default headers, which replace any caller
        // entry with the same key.
        if (this.file.length() == 0) {
            this.customHeaders.putAll(CrashReportDefaults.DEFAULT_HEADERS);
        }
    }

    @Override
    public File getFile() {
        return this.file;
    }

    @Override
    public String getFileName() {
        return this.getFile().getName();
    }

    @Override
    public String getIdentifier() {
        String fileName = this.getFileName();
        // Cuts the name at its last dot, e.g. "abc.cls" gives "abc"; a name without a dot makes
        // lastIndexOf return -1, and substring then throws.
        return fileName.substring(0, fileName.lastIndexOf('.'));
    }

    @Override
    public Map<String, String> getCustomHeaders() {
        return Collections.unmodifiableMap(this.customHeaders);
    }

    @Override
    public boolean remove() {
        LoggerRegistry.getLogger().log("CrashlyticsCore", "Removing report at " + this.file.getPath());
        return this.file.delete();
    }
}
