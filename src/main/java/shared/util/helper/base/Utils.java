/*
 * Turns a share link into a VideoInfo: extractVideo fetches the page over HTTP with fixed
 * timeouts, readText decodes the body, and metaContent scans its meta tags for og:video and
 * og:image. Fetch errors become Fetch_Timeout or Fetch_Failed results instead of exceptions, and a
 * page without a video address becomes Parse_Failed.
 */
package shared.util.helper.base;

import android.content.Context;
import android.os.Environment;

import app.task.ParseResult;
import app.tvd.core.VideoInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {
    /**
     * A connect or read timeout surfaces as SocketTimeoutException, which extractVideo reports as
     * Fetch_Timeout.
     */
    public static final int CONNECT_TIMEOUT_MS = 10000;
    public static final int READ_TIMEOUT_MS = 20000;

    /**
     * Matches one whole meta tag up to its first >; the word boundary keeps tags such as
     * <metadata> out.
     */
    public static final Pattern META_TAG = Pattern.compile("<meta\\b[^>]*>", Pattern.CASE_INSENSITIVE);
    /**
     * Group 1 is the attribute name, group 2 a double-quoted value, group 3 a single-quoted one;
     * unquoted values are not matched.
     */
    public static final Pattern ATTRIBUTE = Pattern.compile("([\\w:-]+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)')");

    /**
     * Fetches the share page of a link and takes the video's address from its og:video meta tag,
     * the preview's from og:image. A malformed link throws.
     */
    public static VideoInfo extractVideo(String link) throws IOException {
        // Built outside the try, so a malformed link escapes as MalformedURLException instead of
        // becoming Fetch_Failed.
        URL url = new URL(link);
        String page;
        try {
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            try {
                int status = connection.getResponseCode();
                // Only 2xx pages are read; a 404 returns Fetch_Failed, as the main activity test
                // checks.
                if (status < 200 || status > 299) {
                    return new VideoInfo("", "", ParseResult.Fetch_Failed);
                }
                page = readText(connection.getInputStream());
            } finally {
                // Runs on the early return too, so the connection is released on every path.
                connection.disconnect();
            }
        } catch (SocketTimeoutException e) {
            return new VideoInfo("", "", ParseResult.Fetch_Timeout);
        } catch (IOException e) {
            return new VideoInfo("", "", ParseResult.Fetch_Failed);
        }
        String videoUrl = metaContent(page, "og:video");
        if (videoUrl == null || videoUrl.isEmpty()) {
            return new VideoInfo("", "", ParseResult.Parse_Failed);
        }
        String previewUrl = metaContent(page, "og:image");
        return new VideoInfo(videoUrl, previewUrl == null ? "" : previewUrl, ParseResult.Parse_Succeed);
    }

    /**
     * The content of the first meta tag whose property (or name) is the given one, else null.
     */
    public static String metaContent(String page, String property) {
        Matcher tag = META_TAG.matcher(page);
        while (tag.find()) {
            String key = null;
            String content = null;
            Matcher attribute = ATTRIBUTE.matcher(tag.group());
            while (attribute.find()) {
                String name = attribute.group(1).toLowerCase();
                // Exactly one of groups 2 and 3 is set, depending on the quote used; for example
                // content='v.mp4' yields v.mp4 from group 3.
                String value = attribute.group(2) != null ? attribute.group(2) : attribute.group(3);
                // When a tag repeats an attribute, the last one wins.
                if (name.equals("property") || name.equals("name")) {
                    key = value;
                } else if (name.equals("content")) {
                    content = value;
                }
            }
            // The first tag whose key matches ends the search even when it has no content,
            // returning null; a tag without any key compares false here because key stays null.
            if (property.equalsIgnoreCase(key)) {
                return content;
            }
        }
        return null;
    }

    public static String readText(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            // Decoding the whole byte array at once keeps a multi-byte UTF-8 character that was
            // split across two reads intact.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            // The stream is closed even when a read throws.
            in.close();
        }
    }

    /**
     * The primary external storage's path; callers ask for it with removable false, and no
     * removable volume is looked up.
     */
    public static String getStoragePath(Context context, boolean removable) {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
