/*
 * Compares two rows first by their word field and then by their pinyin field, treating null as an
 * empty string.
 */
package com.obmevia.yoga.customview;

import com.obmevia.yoga.net.model.admin.GymStatisticVo;

import java.util.Comparator;

/**
 * Orders venue statistics by the keys PinyinUtil filled in: by index letter, with "#" after
 * every letter, then by full pinyin, so rows of one letter stay together under their header.
 */
public class PinyinComparator implements Comparator<GymStatisticVo> {

    @Override
    public int compare(GymStatisticVo o1, GymStatisticVo o2) {
        // A null word becomes "", which sorts before every letter.
        String word1 = o1.getWord() == null ? "" : o1.getWord();
        String word2 = o2.getWord() == null ? "" : o2.getWord();
        if (!word1.equals(word2)) {
            // Reached only when the words differ, so two "#" rows fall through to the pinyin
            // order.
            if ("#".equals(word1)) {
                return 1;
            }
            if ("#".equals(word2)) {
                return -1;
            }
            return word1.compareTo(word2);
        }
        String pinyin1 = o1.getPinyin() == null ? "" : o1.getPinyin();
        String pinyin2 = o2.getPinyin() == null ? "" : o2.getPinyin();
        // Plain String.compareTo, so the order follows char codes and is case-sensitive.
        return pinyin1.compareTo(pinyin2);
    }
}
