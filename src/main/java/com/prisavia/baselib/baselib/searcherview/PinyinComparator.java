package com.prisavia.baselib.baselib.searcherview;

import java.util.Comparator;

/**
 * Orders regions by their letter, "#" last, and within a letter by the whole pinyin of the name.
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        // Both sort letters must be non-null, since equals is called on them.
        String l1 = o1.getSortLetters();
        String l2 = o2.getSortLetters();
        // Same letter: the names' full pinyin decides, worked out again on every comparison.
        if (l1.equals(l2)) {
            CharacterParser parser = CharacterParser.getInstance();
            return parser.getSelling(o1.getName()).compareTo(parser.getSelling(o2.getName()));
        }
        // "#" goes after every letter, whatever its character code.
        if (l1.equals("#")) {
            return 1;
        }
        if (l2.equals("#")) {
            return -1;
        }
        return l1.compareTo(l2);
    }
}
