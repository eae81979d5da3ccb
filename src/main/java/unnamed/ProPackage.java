package unnamed;

import com.ixbetia.eagle.data.dao.Proplayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A bundled pro-player package: the pro's record with the pro's swings and analysis videos, as
 * ProPackageLoader reads them from the package files.
 */
public class ProPackage extends Proplayer {

    /**
     * An inner class, not static, so an entry can only be made through a ProPackage instance
     * (pro.new ProSwingEntry()).
     */
    public class ProSwingEntry {
        public long swingId;
        public String title;
        public String description;
        public String clubImage;
        public String videoTitle;
        public String videoDescription;
        public long duration;
        /** The swing's thumbnail image file. */
        public String filePath = "";
        public int cameraPosition;
    }

    /**
     * Also an inner class; proId is an int here, while the record's id is read as a long.
     */
    public class ZeppVideo {
        public long id;
        public int proId;
        public String title;
        public String description;
        public long duration;
        public String thumbnail;
    }

    /**
     * The getters hand out these lists themselves, so the loader fills them by adding to what
     * getSwings and getZeppVideos return.
     */
    private final List<ProSwingEntry> swings = new ArrayList<>();
    private final List<ZeppVideo> zeppVideos = new ArrayList<>();

    public List<ProSwingEntry> getSwings() {
        return swings;
    }

    public List<ZeppVideo> getZeppVideos() {
        return zeppVideos;
    }

    /** A new map of the swings by swing id. */
    public HashMap<Long, ProSwingEntry> getSwingMap() {
        HashMap<Long, ProSwingEntry> map = new HashMap<>();
        for (ProSwingEntry entry : swings) {
            // Where two entries share a swing id, the later one in the list wins.
            map.put(entry.swingId, entry);
        }
        return map;
    }
}
