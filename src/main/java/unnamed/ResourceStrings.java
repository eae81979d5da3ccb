/*
 * Title-cases strings, including strings loaded by resource id through the app context.
 */
package unnamed;

import com.ixbetia.z3a.common.ZPApplication;

public class ResourceStrings {
    private static String tag = ResourceStrings.class.getSimpleName();

    public static String toTitleCaseResource(int resID) {
        return toTitleCase(ZPApplication.getAppContext().getResources().getString(resID));
    }

    /**
     * capital the first letter only
     * @param input string
     * @return string with every first letter in a word capitalized
     */
    public static String toTitleCase(String input) {
        // Splits on single spaces, upper-cases each word's first char and lower-cases the rest,
        // e.g. "hELLO wORLD" gives "Hello World". Double spaces survive as empty words, trailing
        // spaces are dropped by split, and a null input throws inside the try, so the result is an
        // empty string.
        StringBuffer titleCase = new StringBuffer();
        try {
            String[] strs = input.split(" ");
            if (strs != null) {
                for (int i = 0; i < strs.length; i++) {
                    char[] chars = strs[i].toCharArray();
                    if (chars != null) {
                        for (int j = 0; j < chars.length; j++) {
                            if (j == 0) {
                                char letter = Character.toUpperCase(chars[0]);
                                titleCase.append(letter);
                            } else {
                                char otherLetter = Character.toLowerCase(chars[j]);
                                titleCase.append(otherLetter);
                            }
                        }
                    }
                    //Don't add space to the last word
                    if (i < strs.length - 1){
                        titleCase.append(" ");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return titleCase.toString();
    }
}
