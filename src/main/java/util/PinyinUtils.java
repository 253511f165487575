package util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin of Chinese text, used to sort and index brand names by their first letter.
 */
public class PinyinUtils {

    /**
     * Shared by all calls; its settings are fixed once in the static block below.
     */
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as V, so a syllable with ü stays in plain letters.
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * Each Chinese character becomes its (first) pinyin in capitals without tone, e.g. "小米"
     * gives "XIAOMI"; any other character is kept as it is.
     */
    public static String toPinyin(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] pinyins = null;
            try {
                // pinyin4j returns null for characters that are not Chinese. For a character with
                // several readings, only the first is used.
                pinyins = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // Thrown only for a bad format combination, so it is rethrown unchecked.
                throw new IllegalStateException(e);
            }
            if (pinyins != null && pinyins.length > 0) {
                sb.append(pinyins[0]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
