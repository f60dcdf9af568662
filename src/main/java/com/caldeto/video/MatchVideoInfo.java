/*
 * Serializable record tying a match, by idMatch, to its list of video files, with its own id.
 */
package com.caldeto.video;

import java.io.Serializable;
import java.util.List;

public class MatchVideoInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public Long id;

    public Long idMatch;

    public List<VideoFileDescription> videoFiles;
}
