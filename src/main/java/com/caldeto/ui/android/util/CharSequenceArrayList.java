/*
 * Acts as one CharSequence whose text is the list's parts joined in order. length, charAt,
 * subSequence and toString each rebuild the full joined text on every call, so each call takes
 * time proportional to the total text.
 */
package com.caldeto.ui.android.util;

import java.util.ArrayList;

/**
 * Utility class that manages CharSequences, allowing to append them without losing their characteristics
 */
public class CharSequenceArrayList extends ArrayList<CharSequence> implements CharSequence {

    private static final long serialVersionUID = 1L;

    @Override
    public int length() {
        StringBuilder sb = new StringBuilder();
        for (CharSequence part : this) sb.append(part);
        return sb.length();
    }

    @Override
    public char charAt(int index) {
        StringBuilder sb = new StringBuilder();
        for (CharSequence part : this) sb.append(part);
        // Example: parts "ab" and "cde" give charAt(3) == 'd'; an index outside 0 to length()-1
        // throws from StringBuilder.
        return sb.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        StringBuilder sb = new StringBuilder();
        for (CharSequence part : this) sb.append(part);
        return sb.subSequence(start, end);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (CharSequence part : this) sb.append(part);
        return sb.toString();
    }

}
