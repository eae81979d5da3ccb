/*
 * Makes part of a text clickable.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;

public class SpanUtil {

    @NonNull
    public static SpannableString createClickableSpan(ClickableSpan clickableSpan, String text,
            String subString) {
        SpannableString spannableString = new SpannableString(text);
        // The span runs from the first match to the end of the text, not just over the substring:
        // "Tap here now" with "here" covers index 4 to 12. With no match, the text returns without
        // a span.
        int start = text.indexOf(subString);
        if (start != -1) {
            spannableString.setSpan(clickableSpan, start, spannableString
                    .length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
