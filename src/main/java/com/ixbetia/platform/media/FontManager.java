/*
 * Resolves a font family and weight to an Android Typeface by looking up a file name fragment in a
 * static table and then searching a configured folder on disk for a matching font file. The static
 * initializer builds the table once. The folder is null until setFontsFolder is called, and until
 * then getFont returns the default normal typeface. getFont hands the search to the recursive
 * getFontPath, which uses isFontFile to accept only the listed extensions. Every lookup miss or
 * RuntimeException ends in the default typeface rather than an error, and nothing is cached, so
 * each call walks the folder and loads the file again.
 */
package com.ixbetia.platform.media;

import android.graphics.Typeface;

import com.ixbetia.platform.kantai.CustomFontFamily;
import com.ixbetia.platform.kantai.CustomFontWeight;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class FontManager {

    /**
     * Maps family to weight to font file name fragment; the inner maps are not complete, so a
     * weight absent for a family, such as BLACK under FORZA, resolves to the default typeface.
     */
    static Map<CustomFontFamily, Map<CustomFontWeight, String>> _fonts;

    static String _fonts_folder = null;
    /**
     * Accepted extensions, compared case-sensitively against the text after the last dot, so a
     * file ending in .OTF is not recognised.
     */
    static ArrayList<String> _font_formats = new ArrayList<String>(Arrays.asList("otf", "ttf", "ttc"));

    static { init(); }

    private static void init() {

        _fonts = new HashMap<>();

        Map<CustomFontWeight, String> fontNameMapping;

        fontNameMapping = new HashMap<>();
        fontNameMapping.put(CustomFontWeight.BOOK, "Forza-Book");
        fontNameMapping.put(CustomFontWeight.BOLD, "Forza-Bold");
        fontNameMapping.put(CustomFontWeight.MEDIUM, "Forza-Medium");
        _fonts.put(CustomFontFamily.FORZA, fontNameMapping);

        fontNameMapping = new HashMap<>();
        fontNameMapping.put(CustomFontWeight.BLACK, "Tungsten-Black");
        fontNameMapping.put(CustomFontWeight.BOLD, "Tungsten-Bold");
        fontNameMapping.put(CustomFontWeight.BOOK, "Tungsten-Book");
        fontNameMapping.put(CustomFontWeight.LIGHT, "Tungsten-Light");
        fontNameMapping.put(CustomFontWeight.MEDIUM, "Tungsten-Medium");
        fontNameMapping.put(CustomFontWeight.SEMIBOLD, "Tungsten-Semibold");
        _fonts.put(CustomFontFamily.TUNGSTEN, fontNameMapping);

        fontNameMapping = new HashMap<>();
        fontNameMapping.put(CustomFontWeight.BLACK, "AvenirLTStd-Black");
        fontNameMapping.put(CustomFontWeight.BOOK, "AvenirLTStd-Book");
        fontNameMapping.put(CustomFontWeight.HEAVY, "AvenirLTStd-Heavy");
        fontNameMapping.put(CustomFontWeight.LIGHT, "AvenirLTStd-Light");
        fontNameMapping.put(CustomFontWeight.MEDIUM, "AvenirLTStd-Medium");
        fontNameMapping.put(CustomFontWeight.ROMAN, "AvenirLTStd-Roman");
        // The bold and regular Avenir weights use names with a different prefix from the other
        // Avenir entries, so those files must be present under their own names.
        fontNameMapping.put(CustomFontWeight.BOLD, "AvenirNextLTPro-Bold");
        fontNameMapping.put(CustomFontWeight.REGULAR, "AvenirNextLTPro-Regular");
        _fonts.put(CustomFontFamily.AVENIR, fontNameMapping);

        fontNameMapping = new HashMap<>();
        // Every weight of this family maps to the same file name, so any weight listed here yields
        // the same typeface.
        fontNameMapping.put(CustomFontWeight.BLACK, "PingFang-SC-Medium");
        fontNameMapping.put(CustomFontWeight.BOOK, "PingFang-SC-Medium");
        fontNameMapping.put(CustomFontWeight.HEAVY, "PingFang-SC-Medium");
        fontNameMapping.put(CustomFontWeight.LIGHT, "PingFang-SC-Medium");
        fontNameMapping.put(CustomFontWeight.MEDIUM, "PingFang-SC-Medium");
        fontNameMapping.put(CustomFontWeight.ROMAN, "PingFang-SC-Medium");
        fontNameMapping.put(CustomFontWeight.BOLD, "PingFang-SC-Medium");
        fontNameMapping.put(CustomFontWeight.REGULAR, "PingFang-SC-Medium");
        fontNameMapping.put(CustomFontWeight.SEMIBOLD, "PingFang-SC-Medium");
        _fonts.put(CustomFontFamily.PINGFANG, fontNameMapping);
    }

    /**
     * Affects only later getFont calls; passing null turns custom fonts off again.
     */
    public static void setFontsFolder(String fontsFolderPath) {
        _fonts_folder = fontsFolderPath;
    }

    /**
     * Starts from the default typeface and replaces it only when every step succeeds; the catch
     * keeps a failed file load from reaching callers.
     */
    public static Typeface getFont(CustomFontFamily customFontFamily, CustomFontWeight customFontWeight) {

        Typeface typeface = Typeface.defaultFromStyle(Typeface.NORMAL);

        Map<CustomFontWeight, String> fontNameMapping = _fonts.get(customFontFamily);
        if (fontNameMapping != null) {
            String fontName = fontNameMapping.get(customFontWeight);
            if (fontName != null) {
                try {
                    if (_fonts_folder != null) {
                        // Example: with FORZA and BOLD the search looks for a path containing
                        // Forza-Bold, such as fonts/sub/Forza-Bold.otf, and loads that file.
                        String fontPath = getFontPath(fontName, _fonts_folder);
                        if (fontPath != null) {
                            Typeface customTypeface = Typeface.createFromFile(fontPath);
                            if (customTypeface != null) {
                                typeface = customTypeface;
                            }
                        }
                    }
                }
                catch (RuntimeException e) {
                    // If fail to get font, typeface will contain the default Typeface
                }
            }
        }

        return typeface;
    }

    /**
     * Depth-first search that returns the first path which is a font file and contains fontName
     * anywhere in it, or null when either argument is null or nothing matches. Because the check
     * applies to the full path, a directory name containing fontName also makes any font file
     * beneath it match.
     */
    private static String getFontPath(String fontName, String dirPath) {

        String result;

        if (fontName != null && dirPath != null) {

            File dir = new File(dirPath);
            if (dir.exists()) {

                // If it is a directory, search in all subdirectories
                if (dir.isDirectory()) {
                    // File.listFiles does not specify an order, so if several files match, which
                    // one is returned depends on the platform.
                    File[] files = dir.listFiles();
                    for (File file : files) {
                        result = getFontPath(fontName, file.getPath());
                        if (result != null) {
                            return result;
                        }
                    }
                } else
                    // If it is a file and contains the specified font name and format, return
                    if (isFontFile(dirPath) && dirPath.contains(fontName)) {
                        // Reached only for plain files; a directory itself is never returned.
                        return dirPath;
                    }
            }
        }

        return null;
    }

    private static boolean isFontFile(String filePath) {
        // Splits on literal dots and takes the last piece as the extension, so a name without a
        // dot is tested in full, and fonts/a.b/Font.ttf yields ttf.
        String[] splited = filePath.split("\\.");
        String fileExtension = splited[splited.length - 1];
        return _font_formats.contains(fileExtension);
    }
}
