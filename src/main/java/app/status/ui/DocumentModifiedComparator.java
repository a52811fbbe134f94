package app.status.ui;

import androidx.documentfile.provider.DocumentFile;

import java.util.Comparator;

/**
 * Orders by lastModified() descending by comparing second against first. Other argument types throw
 * ClassCastException.
 */
public final class DocumentModifiedComparator implements Comparator {
  public static final DocumentModifiedComparator INSTANCE = new DocumentModifiedComparator();

  @Override
  public int compare(Object first, Object second) {
    return Long.compare(((DocumentFile) second).lastModified(), ((DocumentFile) first).lastModified());
  }
}
