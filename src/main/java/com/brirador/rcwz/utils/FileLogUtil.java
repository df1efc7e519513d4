/*
 * Appends timestamped text or stack traces to a per-day log file in a folder on external storage,
 * through a lazily created singleton. The first write runs a one-time setup. Setup creates the
 * folder, deletes older log files, then points the shared file field at today's file, which later
 * writes reuse. Exceptions during setup and writing are caught and dropped, so callers get no
 * signal when logging fails.
 */
package com.brirador.rcwz.utils;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FileLogUtil {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile FileLogUtil mInstance;
    /**
     * Null until setup; during setup it holds the folder, then the day's log file, and being
     * non-null marks setup as done.
     */
    private File file;


    private FileLogUtil() {

    }

    public static FileLogUtil getInstance() {
        if (mInstance == null) {
            synchronized (FileLogUtil.class) {
                if (mInstance == null) {
                    mInstance = new FileLogUtil();
                }
            }
        }

        return mInstance;
    }

    /**
     * synchronized so two first writes cannot both run the cleanup; the null check makes every
     * later call return at once.
     */
    private synchronized void init(Context context) {
        if (file == null) {
            file = new File(Environment.getExternalStorageDirectory(),"示例仓储");
            // 创建文件夹
            if (!file.exists()) {
                file.mkdirs();
            }

            // The cutoff is this moment minus one day.
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, -1);
            Date data = c.getTime();
            SimpleDateFormat standard = new SimpleDateFormat("yyyy-MM-dd");
            String tempname = "log";
            // The name is "log" plus the date pattern plus ".txt"; the date is fixed at setup, so
            // writes after midnight still go to the same file.
            String filename = tempname + standard.format(new Date()) + ".txt";
            try {
                for (File tempfile : file.listFiles()) {
                    String name = tempfile.getName();
                    if (name.equals("log.txt")) {
                        tempfile.delete();
                    } else if (name.equals(filename)) {
                        // 当天日志保留
                    } else {
                        // A dated name parses to midnight of its day, e.g. yesterday's file parses
                        // to yesterday at 00:00. That is before the cutoff at the current time
                        // yesterday, so it is deleted as well. A name that does not parse throws
                        // and ends the loop, leaving the remaining files unchecked.
                        Date oldlog = standard.parse(name.replace(tempname, "").replace(".txt", ""));
                        //文件日期早于临界时间时，此值大于0

                        int itype = data.compareTo(oldlog);
                        if (itype > 0) {
                            tempfile.delete();
                        }
                    }
                }
            } catch (Exception e) {
            }
            // Reached even when handling the listing stops with an exception.
            file = new File(file, filename);
        }

    }


    /**
     * Each call opens the file in append mode, writes a timestamp line and then the message, and
     * closes the writer, which flushes the buffered text to disk.
     */
    public void setAppendFile(Context context, String log) {
        init(context);
        try {
            // 创建FileWriter对象，用来写入字符流
            FileWriter writer = new FileWriter(file, true);
            // 将缓冲对文件的输出
            BufferedWriter bw = new BufferedWriter(writer);
            // 将缓冲对文件的输出
            PrintWriter out = new PrintWriter(bw);
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            out.print(df.format(new Date()) + ":" + "\n");

            out.println(log);
            out.close();

        } catch (Exception e) {

        }

    }

    /**
     * Same layout as the string variant, with the full stack trace written after the timestamp
     * line.
     */
    public void setAppendFile(Context context, Throwable throwable) {
        init(context);
        try {
            // 创建FileWriter对象，用来写入字符流
            FileWriter writer = new FileWriter(file, true);
            // 将缓冲对文件的输出
            BufferedWriter bw = new BufferedWriter(writer);
            // 将缓冲对文件的输出
            PrintWriter out = new PrintWriter(bw);
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            out.print(df.format(new Date()) + ":" + "\n");

            throwable.printStackTrace(out);
            out.close();

        } catch (Exception e) {

        }

    }


}
