/*
 * Sorts File objects by lastModified descending, second compared with first; non-File arguments
 * throw ClassCastException.
 */
package app.status.ui;

import java.io.File;
import java.util.Comparator;

public final class FileNewestFirstSorter implements Comparator {
  public static final FileNewestFirstSorter INSTANCE = new FileNewestFirstSorter();

  @Override
  public int compare(Object first, Object second) {
    int val =
        Long.compare(((File) second).lastModified(), ((File) first).lastModified());
    return val;
  }
}
