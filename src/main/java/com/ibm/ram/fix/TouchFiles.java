package com.ibm.ram.fix;

import java.io.File;
import java.io.FileFilter;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Handle touching files that 'aren't really part of the fix'
 */
public class TouchFiles
{
  private final File base;
  private final Collection<PatchControl.Touch> touches;
  private final Map<String, String> moduleMap;

  /**
   * Touch the files
   * @param base
   *          the base directory
   * @param touches
   *          what to touch
   */
  public TouchFiles(File base, Collection<PatchControl.Touch> touches, Map<String, String> moduleMap) {
    this.base = base;
    this.touches = touches;
    // A null map is replaced by an empty one, which means no mapping.
    if (moduleMap != null)
      this.moduleMap = moduleMap;
    else
      this.moduleMap = Collections.emptyMap();
  }

  public void touch() {
    for (PatchControl.Touch touch : touches) {
      // Without a single file, the touch selects files by pattern under its base directory.
      if (touch.getFile() == null) {
        // Include and exclude match the bare file name, not its path.
        Pattern include = Pattern.compile(touch.getInclude());
        Pattern exclude = touch.getExclude() != null ? Pattern.compile(touch.getExclude()) : null;
        String mapped = getMapped(touch.getBase());
        if (mapped != null) {
          File totouch = new File(base, mapped);
          // A base that is missing or is not a directory is silently skipped.
          if (totouch.isDirectory())
            touch(totouch, include, exclude, touch.isRecurse());
        }
      } else {
        String mapped = getMapped(touch.getFile());
        if (mapped != null)
          FolderFileAccess.touch(new File(base, mapped));
      }
    }
  }

  /**
   * Use the moduleMap to find what (if anything) to touch instead of the original filename.
   * @param file
   *          the filename given
   * @return the new filename to touch. Null if nothing should be touched. The original if no mapping exists.
   */
  private String getMapped(String file) {
    // Tries '/' prefixes from longest to shortest. With {"webapps/ram" to "ram.war"},
    // "webapps/ram/WEB-INF/x.jar" becomes "ram.war/WEB-INF/x.jar". A name without '/' is returned
    // unchanged.
    if (moduleMap.isEmpty())
      return file;
    // this algorithm is not perfect. if something the original files has a module match and the mofules don't line up
    // the wrong thing will be touched
    for (int ndx = file.length(); (ndx = file.lastIndexOf('/', ndx - 1)) > -1;) {
      String base = file.substring(0, ndx);
      if (moduleMap.containsKey(base)) {
        String mapped = moduleMap.get(base);
        if (mapped == null)
          return null;
        return new StringBuilder(mapped).append('/').append(file.substring(ndx + 1)).toString();
      }
    }
    return file;
  }

  private void touch(final File file, final Pattern include, final Pattern exclude, final boolean recurse) {
    file.listFiles(new FileFilter() {

      @Override
      public boolean accept(File subfile) {
        String fname = subfile.getName();
        // Exclude is checked before the directory test, so excluded directories are not entered.
        if (!exclude(fname, exclude)) {
          if (subfile.isDirectory()) {
            if (recurse)
              touch(subfile, include, exclude, true);
          } else if (include.matcher(fname).matches())
            FolderFileAccess.touch(subfile);
        }
        // the work is done while listing; nothing is collected
        return false;
      }
    });
  }

  private boolean exclude(String name, Pattern exclude) {
    if (exclude != null)
      return exclude.matcher(name).matches();
    return false;
  }

}
