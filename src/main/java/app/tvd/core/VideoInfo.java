package app.tvd.core;

import app.task.ParseResult;

/**
 * What Utils.extractVideo found on a share page; the URLs are empty unless result is
 * Parse_Succeed.
 */
public class VideoInfo {
    public final String videoUrl;
    public final String previewUrl;
    /**
     * Check this before the URLs; extractVideo gives empty strings, not null, on every failure.
     */
    public final ParseResult result;

    public VideoInfo(String videoUrl, String previewUrl, ParseResult result) {
        this.videoUrl = videoUrl;
        this.previewUrl = previewUrl;
        this.result = result;
    }
}
