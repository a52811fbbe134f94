package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;

import androidx.documentfile.provider.DocumentFile;

import com.velrabex.umatechnolog.statussaver.whatscan.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The status saver's stored settings (the granted status folders) and its file helpers: saving a
 * status into Download/<app_name>, the video check and the pattern match.
 */
public class AppPreferences {
    /** The video that StatusVideoPlayerActivity plays, set just before it starts. */
    public static String currentVideoPath;

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("status_saver", Context.MODE_PRIVATE);
    }

    /** The messenger's granted status folder (a document tree URI), or "" before access. */
    public static String getTreeUri(Context context) {
        return getTreeUri(context, "wa_tree_uri");
    }

    public static String getTreeUri(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    /** Saves the status like copyToDownloads, and tells whether that worked. */
    public static boolean saveFile(Context context, String path) {
        try {
            copyToDownloads(context, path);
            return true;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Copies a status, a content URI or a file path, into Download/<app_name>/Images or Videos. */
    public static void copyToDownloads(Context context, String path) throws IOException {
        File folder = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS
                + File.separator + context.getString(R.string.app_name) + (isVideo(context, path) ? "/Videos" : "/Images"));
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        boolean isContent = path.startsWith("content");
        String name = isContent ? DocumentFile.fromSingleUri(context, Uri.parse(path)).getName() : new File(path).getName();
        try (InputStream in = isContent ? context.getContentResolver().openInputStream(Uri.parse(path)) : new FileInputStream(path);
             OutputStream out = new FileOutputStream(new File(folder, name))) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
        }
    }

    /** True for a video: by the provider's type for a content URI, else by the file name. */
    public static boolean isVideo(Context context, String path) {
        String type = path.startsWith("content") ? context.getContentResolver().getType(Uri.parse(path))
                : URLConnection.guessContentTypeFromName(path);
        return type != null && type.startsWith("video");
    }

    /** The first part of text that matches regex, or "" when none does. */
    public static String firstMatch(String text, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        return matcher.find() ? matcher.group() : "";
    }
}
