package com.galnodor.staff.flutter;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * OpenCV's native library for this host: the JVM build of OpenCV (org.openpnp:opencv) carries it for
 * linux x86_64 and ARMv8. The seven-segment reader loads it from {@code -Docr7.native}, its own switch
 * for a desktop JVM. Each test sandbox gets a fresh copy (a native library binds to one class loader).
 */
final class OpenCvNative {
    static {
        String arch = System.getProperty("os.arch");
        String dir = arch.equals("aarch64") || arch.equals("arm64") ? "ARMv8" : "x86_64";
        try (InputStream in = OpenCvNative.class.getResourceAsStream(
                "/nu/pattern/opencv/linux/" + dir + "/libopencv_java490.so")) {
            File lib = File.createTempFile("opencv_java490", ".so");
            lib.deleteOnExit();
            Files.copy(in, lib.toPath(), StandardCopyOption.REPLACE_EXISTING);
            System.setProperty("ocr7.native", lib.getAbsolutePath());
        } catch (Exception e) {
            throw new IllegalStateException("OpenCV native library for " + arch, e);
        }
    }

    static void prepare() {
    }

    private OpenCvNative() {
    }
}
