/*
 * Converts Chinese text to pinyin through one shared instance, created when the class loads. The
 * private constructor fixes the pinyin4j output format once. getSelling then runs every character
 * of its input through that format. PinyinComparator calls it to order names that share a letter.
 */
package com.prisavia.baselib.baselib.searcherview;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Chinese to pinyin through pinyin4j: lower case, no tones, ü as v.
 */
public class CharacterParser {
    /**
     * Created eagerly when the class loads, so getInstance never returns null, and every caller
     * shares the single configured format.
     */
    private static final CharacterParser INSTANCE = new CharacterParser();
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private CharacterParser() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /**
     * 把词语转成拼音: each Chinese character becomes its first reading, other characters stay as
     * they are ("北京市" gives "beijingshi").
     */
    public String getSelling(String chs) {
        // An empty input gives an empty string; a null input throws at toCharArray.
        StringBuilder sb = new StringBuilder();
        for (char c : chs.toCharArray()) {
            String[] pinyin;
            try {
                // pinyin4j returns null for a character with no Hanyu reading, such as a Latin
                // letter, digit or punctuation, and several readings for a polyphonic character.
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // pinyin4j throws this only for a format combination it rejects; the combination
                // here is fixed, so the checked exception is rethrown unchecked.
                throw new IllegalStateException(e);
            }
            // Only the first reading is kept, and other characters are copied unchanged with their
            // case, so "A北" gives "Abei".
            sb.append(pinyin != null && pinyin.length > 0 ? pinyin[0] : String.valueOf(c));
        }
        return sb.toString();
    }
}
