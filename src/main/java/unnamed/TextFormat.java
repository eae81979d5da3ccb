/*
 * Holds string helpers for display text: a separator chosen by emptiness, word and first-letter
 * capitalization, and upper-casing of resources or strings.
 */
package unnamed;

import android.text.TextUtils;

import com.ixbetia.eagle.ZeppApplication;

public class TextFormat {

    private static String TAG = TextFormat.class.getSimpleName();

    /**
     * Null and "" give an empty separator; any other text, even a single space, gives " / ".
     */
    public static String getSeparator(String subject) {
        if (TextUtils.isEmpty(subject)) {
            return "";
        } else {
            return " / ";
        }
    }


    /**
     * Each space-separated word gets its first character upper-cased and the rest lower-cased.
     * With more than one word, a space follows every word, the last included: "hELLO wORLD" gives
     * "Hello World ". Doubled spaces yield empty words and so extra spaces. A null title throws
     * inside the try, which prints the trace and returns "".
     */
    public static String toTitleCase(String title) {
        StringBuffer holder = new StringBuffer();
        try {
            String[] strs = title.split(" ");
            if (strs != null) {
                for (int i = 0; i < strs.length; i++) {
                    char[] chs = strs[i].toCharArray();
                    if (chs != null) {
                        for (int j = 0; j < chs.length; j++) {
                            if (j == 0) {
                                holder.append(Character.toUpperCase(chs[0]));
                            } else {
                                holder.append(Character.toLowerCase(chs[j]));
                            }
                        }

                    }
                    if (strs.length > 1)
                        holder.append(" ");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return holder.toString();
    }

    /**
     * Upper-cases the first character and lower-cases everything else in the whole string, so
     * "mcDONALD x" gives "Mcdonald x"; null or empty input is returned as is.
     */
    public static String capitalizeFirst(String title) {
        if (!TextUtils.isEmpty(title)) {
            char[] chs = title.toCharArray();
            StringBuilder builder = new StringBuilder();
            if (chs != null) {
                for (int i = 0; i < chs.length; i++) {
                    if (i == 0) {
                        builder.append(Character.toUpperCase(chs[0]));
                    } else {
                        builder.append(Character.toLowerCase(chs[i]));
                    }
                }

            }
            title = builder.toString();
        }

        return title;
    }

    public static String getUpperString(int resId) {
        return ZeppApplication.getContext().getString(resId).toUpperCase();
    }

    /**
     * Null gives ""; upper-casing uses the default locale, as in the resource overload above.
     */
    public static String getUpperString(String text) {
        return text == null ? "" : text.toUpperCase();
    }
}
