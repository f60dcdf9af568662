/*
 * Tree node for the score log: a header and footer text, ordered children and a render flag that
 * starts true; the shorter constructors fill missing texts with empty strings.
 */
package com.caldeto.scorelog;

import com.google.common.collect.Lists;

import java.util.LinkedList;

public class ScoreLogNode {

  public final LinkedList<ScoreLogNode> children = Lists.newLinkedList();
  public final String header;
  public final String footer;
  public boolean isRendered;

  public ScoreLogNode(String header, String footer) {
    this.header = header;
    this.footer = footer;
    this.isRendered = true;
  }

  public ScoreLogNode() {
    this("", "");
  }

  public ScoreLogNode(String text) {
    this(text, "");
  }

}
