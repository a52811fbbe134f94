package com.android.externalstorage;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;

/**
 * Stand-in for the system's shared-storage documents provider (authority
 * com.android.externalstorage.documents), which belongs to the host and which Robolectric lacks.
 * It serves this machine's folder Environment.getExternalStorageDirectory() under the root
 * "primary", with document ids "primary:<relative path>": documents and their children by
 * document or tree URI, their types, their content, and deletion. It is a plain ContentProvider
 * speaking the documents contract, because Robolectric's resolver calls a provider's query in the
 * form that DocumentsProvider refuses. The app never registers it: the start example and the
 * tests do, as the system would.
 */
public class ExternalStorageProvider extends ContentProvider {
    public static final String AUTHORITY = "com.android.externalstorage.documents";
    static final String ROOT = "primary:";
    static final String[] COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_MIME_TYPE, Document.COLUMN_LAST_MODIFIED, Document.COLUMN_SIZE, Document.COLUMN_FLAGS};

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Only the primary root is served here, and any other id raises FileNotFoundException, so
     * query gives no rows; the system provider also serves other storage volumes.
     */
    static File fileOf(String documentId) throws FileNotFoundException {
        if (!documentId.startsWith(ROOT)) {
            throw new FileNotFoundException("No root for " + documentId);
        }
        return new File(Environment.getExternalStorageDirectory(), documentId.substring(ROOT.length()));
    }

    static String typeOf(File file) {
        String type = file.isDirectory() ? Document.MIME_TYPE_DIR : URLConnection.guessContentTypeFromName(file.getName());
        return type != null ? type : "application/octet-stream";
    }

    static void addRow(MatrixCursor cursor, String documentId, File file) {
        // These flags are set whether or not the file can be written, and rename and move are
        // never offered, while the system provider checks writability and offers both.
        int flags = Document.FLAG_SUPPORTS_DELETE | (file.isDirectory() ? Document.FLAG_DIR_SUPPORTS_CREATE : Document.FLAG_SUPPORTS_WRITE);
        cursor.newRow()
                .add(Document.COLUMN_DOCUMENT_ID, documentId)
                .add(Document.COLUMN_DISPLAY_NAME, file.getName())
                .add(Document.COLUMN_MIME_TYPE, typeOf(file))
                .add(Document.COLUMN_LAST_MODIFIED, file.lastModified())
                .add(Document.COLUMN_SIZE, file.length())
                .add(Document.COLUMN_FLAGS, flags);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : COLUMNS);
        try {
            String documentId = DocumentsContract.getDocumentId(uri);
            File file = fileOf(documentId);
            if ("children".equals(uri.getLastPathSegment())) {
                File[] children = file.listFiles();
                for (File child : children != null ? children : new File[0]) {
                    addRow(cursor, documentId + (documentId.endsWith(":") ? "" : "/") + child.getName(), child);
                }
            } else if (file.exists()) {
                addRow(cursor, documentId, file);
            }
        } catch (FileNotFoundException e) {
            // an unknown document has no rows
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        try {
            File file = fileOf(DocumentsContract.getDocumentId(uri));
            return file.exists() ? typeOf(file) : null;
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileOf(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    /** DocumentsContract.deleteDocument arrives here. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Uri uri = extras.getParcelable(DocumentsContract.EXTRA_URI);
        // Only deleteDocument is handled here; other documents calls such as createDocument or
        // renameDocument throw, while the system provider carries them out.
        if (!"android:deleteDocument".equals(method)) {
            throw new UnsupportedOperationException(method);
        }
        try {
            if (!fileOf(DocumentsContract.getDocumentId(uri)).delete()) {
                throw new IllegalStateException("Cannot delete " + uri);
            }
        } catch (FileNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
