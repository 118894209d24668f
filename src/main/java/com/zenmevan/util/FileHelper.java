package com.zenmevan.util;

import java.io.File;
import java.io.FilenameFilter;

/**
 * File helpers of the log file.
 */
public class FileHelper {

    /** Deletes the files in the folder that the filter accepts. */
    public static void delete(String folder, FilenameFilter filter) {
        File[] files = new File(folder).listFiles(filter);
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /** "a/b/log_1.log" gives "log_1". */
    public static String getFileNameWithoutExtension(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
