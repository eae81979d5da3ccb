/*
 * Loads a timed-text XML file from app assets, or failing that from the file system, and turns
 * each p element into a Subtitle. A Subtitle holds the p element's begin and end times, the
 * fontSize and id of the last style element seen, and its collected text. The parsed list is
 * sorted and returned. The method returns null for the en locale code, for a stream that cannot be
 * opened, or for any exception during parsing. init must supply a Context before parsing, and
 * release drops it again.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.ixbetia.videoplayer.entity.Subtitle;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class SubtitleParser {
    private String tag = SubtitleParser.class.getSimpleName();
    private static SubtitleParser instance;
    private Context context;

    private SubtitleParser() {
    }

    public static SubtitleParser getInstance() {
        if (instance == null) {
            instance = new SubtitleParser();
        }
        return instance;
    }

    /**
     * Returns the shared instance so the call can be chained after getInstance.
     */
    public SubtitleParser init(Context context) {
        this.context = context;
        return instance;
    }


    public ArrayList<Subtitle> parseSubtitles(String title, String localeCode){
        // The check is exact and case-sensitive, so EN or en-US still go on to be parsed.
        if ("en".equals(localeCode)) {
            return null;
        }

        InputStream inputStream = null;
        try {
            inputStream = openSubtitleStream(title);
            if (inputStream == null) {
                return null;
            }

            // The factory is namespace aware, so getName returns local names and prefixed elements
            // still match p and style.
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            xpp.setInput(inputStream, "UTF-8");
            int eventType = xpp.getEventType();

            Subtitle subtitle = null;
            ArrayList<Subtitle> subtitles = null;
            String startTime = null;
            String fontSize = null;
            String style = null;
            String content = "";

            while(eventType != XmlPullParser.END_DOCUMENT){
                switch(eventType){
                    case XmlPullParser.START_DOCUMENT:
                        // The event read right after setInput is START_DOCUMENT, so the list
                        // exists before any tag arrives. A document with no p elements returns
                        // this list empty, not null.
                        subtitles = new ArrayList<>();
                        System.out.println("Start document");
                        break;
                    case XmlPullParser.START_TAG:
                        // fontSize and id carry over to every later p until another style element
                        // appears. Each subtitle therefore takes the last style seen in document
                        // order.
                        if ("style".equals(xpp.getName())) {
                            fontSize = xpp.getAttributeValue(null, "fontSize");
                            style  = xpp.getAttributeValue(null, "id");
                        } else if ("p".equals(xpp.getName())) {
                            subtitle = new Subtitle();
                            content = "";
                            startTime = xpp.getAttributeValue(null, "begin");
                            subtitle.setBegin(startTime);
                            subtitle.setEnd(xpp.getAttributeValue(null, "end"));
                            subtitle.setFontSize(fontSize);
                            subtitle.setStyle(style);
                        }
                        break;
                    case XmlPullParser.TEXT:
                        String tempContent = xpp.getText();
                        if (!TextUtils.isEmpty(tempContent)) {

                            // Removes each newline, then each run of exactly three spaces. For
                            // example, a newline, six spaces, Hello there, a newline and four
                            // spaces becomes Hello there followed by one space, because only whole
                            // groups of three are removed.
                            if (tempContent.contains("\n")){
                                tempContent = tempContent.replaceAll("\\n","").replaceAll("   ","");
                            } else {
                                tempContent = tempContent.replaceAll("   ","");
                            }
                            // Text events inside child elements of a p are appended too, so all
                            // the text under one p becomes one string.
                            content = content + tempContent;
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if ("p".equals(xpp.getName())) {
                            if (content == null) {
                                content = "";
                            }
                            // A closing p with no opening p leaves subtitle null. The call then
                            // throws, the parse ends in the catch, and the method returns null.
                            subtitle.setText(content);
                            subtitles.add(subtitle);
                            subtitle = null;
                            // Resetting content here and at each opening p keeps text outside p
                            // elements from leaking into the next subtitle.
                            content = "";
                        }
                        break;
                    default:
                        break;
                }
                eventType = xpp.next();
            }

            if (subtitles != null && subtitles.size() > 0) {
                // Ordering comes from Subtitle's own compareTo.
                Collections.sort(subtitles);
            }

            return subtitles;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path after the stream was requested, including the early return for a
            // null stream.
            FileUtil.closeQuietly(inputStream);
        }

        return null;
    }

    // Tries the assets first, then the file system.
    private InputStream openSubtitleStream(String filePath) {
        InputStream inputStream;

        try {
            // If context is null, as after release or without init, getAssets throws. That throw
            // is caught here, so only the file-system path is tried.
            inputStream = context.getAssets().open(filePath);
            return inputStream;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The same string is treated as a file-system path. If it is not found there either,
            // the method returns null.
            inputStream = new FileInputStream(filePath);
            return inputStream;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Clearing the context makes later parses skip the assets and read from the file system only.
     */
    public void release() {
        if (context != null) {
            context = null;
        }
    }
}
