/*
 * Orders match enumeration entries newest first by their info date, using a single shared
 * comparator that is created on first request.
 */
package com.caldeto.services.match;

import java.util.Comparator;
import java.util.Date;

public class MatchesComparator implements Comparator<MatchEnumerationEntry> {

  private static MatchesComparator instance;

  private MatchesComparator() {
  }

  public static MatchesComparator getInstance() {
    if (instance == null) {
      instance = new MatchesComparator();
    }
    return instance;
  }

  @Override
  public int compare(MatchEnumerationEntry left, MatchEnumerationEntry right) {
    // A missing date counts as the moment of comparison, so an undated entry sorts ahead of
    // entries with past dates.
    Date dateLeft = left.info.date != null ? left.info.date : new Date();
    Date dateRight = right.info.date != null ? right.info.date : new Date();
    // Date.compareTo returns -1, 0 or 1, so negating it simply flips the order. If left is later
    // than right, compareTo gives 1, which becomes -1, and left sorts first.
    return dateLeft.compareTo(dateRight) * -1; // inverse order
  }
}
