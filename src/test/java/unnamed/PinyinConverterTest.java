/*
 * Chinese characters must become lowercase toneless pinyin, joined without spaces, while "A1"
 * passes through unchanged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PinyinConverterTest {

    @Test
    public void chineseTurnsIntoToneFreePinyinAndOtherCharactersStay() {
        assertEquals("zhangsanA1", PinyinConverter.getInstance().convertToPinyin("张三A1"));
    }
}
