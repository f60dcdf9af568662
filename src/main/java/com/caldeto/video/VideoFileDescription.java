/*
 * Serializable record of one video file's path and an integer offset.
 */
package com.caldeto.video;

import java.io.Serializable;

public class VideoFileDescription  implements Serializable {

    private static final long serialVersionUID = 1L;

    public String path;

    public int offset;
}
