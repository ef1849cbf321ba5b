/*
 * Tests whether the part of a MIME type before its first slash is exactly "video".
 */
package package_.media.native_.continue_;

public final class VideoMimeCheck {
    private static String getMajorType(String mimeType) {
        if (mimeType == null) {
            return "";
        }
        int index = mimeType.indexOf('/');
        if (index == -1) {
            return "";
        }
        return mimeType.substring(0, index);
    }

    /**
     * The check is case-sensitive: "video/mp4" passes, while "Video/mp4", null or input without a
     * slash all fail.
     */
    public static boolean isVideo(String mimeType) {
        return VideoMimeCheck.getMajorType(mimeType).equals("video");
    }
}
