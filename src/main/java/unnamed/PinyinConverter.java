/*
 * Turns Chinese text into toneless pinyin one character at a time with pinyin4j. It shares one
 * static output format, set up once in a static block. convertToPinyin appends getCharPinyin's
 * result for each char, or the char itself when that result is null. getInstance hands out one
 * lazily created instance through a holder class.
 */
package unnamed;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinConverter {
  /**
   * Shared by every call; the static block sets WITHOUT_TONE before any use.
   */
  private static HanyuPinyinOutputFormat pinyinFormat = new HanyuPinyinOutputFormat();

  static {
    pinyinFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
  }

  public static PinyinConverter getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public String convertToPinyin(String hanzi) {
    StringBuilder stringBuilder = new StringBuilder();
    String pinyinString;
    String singleChar;
    // A null hanzi throws on length() and an empty one returns an empty string; syllables are
    // joined with no separator.
    for (int i = 0; i < hanzi.length(); i++) {
      pinyinString = getCharPinyin(hanzi.charAt(i));
      // Null comes back only when the format is rejected, and the original char is then kept.
      if (pinyinString == null) {
        singleChar = String.valueOf(hanzi.charAt(i));
      } else {
        singleChar = pinyinString;
      }
      stringBuilder.append(singleChar);
    }
    return stringBuilder.toString();
  }

  public String getCharPinyin(char c) {
    String[] pinyinString = null;
    try {
      pinyinString = PinyinHelper.toHanyuPinyinStringArray(c, pinyinFormat);
    } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
      badHanyuPinyinOutputFormatCombination.printStackTrace();
      return null;
    }

    if (pinyinString == null) {
      // English or other
      return String.valueOf(c);
    }
    // For a character with several readings, only the first one is used.
    return pinyinString[0];
  }

  static class SingletonHolder {
    /**
     * Created when SingletonHolder is first initialized, on the first getInstance call.
     */
    private static final PinyinConverter INSTANCE = new PinyinConverter();

    private SingletonHolder() {}
  }
}
