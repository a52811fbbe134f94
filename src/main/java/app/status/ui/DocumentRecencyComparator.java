package app.status.ui;

import androidx.documentfile.provider.DocumentFile;

import java.util.Comparator;

/**
 * Orders by lastModified() descending by comparing second against first. Other argument types throw
 * ClassCastException.
 */
public final class DocumentRecencyComparator implements Comparator {
  public static final DocumentRecencyComparator INSTANCE = new DocumentRecencyComparator();

  @Override
  public int compare(Object first, Object second) {
    int val =
        Long.compare(((DocumentFile) second).lastModified(), ((DocumentFile) first).lastModified());
    return val;
  }
}
