/*
 * Replaces DexFile under Robolectric, so code that lists a dex file's classes gets the classes of
 * the route package found on the test class path. loadDex builds an instance through the empty
 * constructor. entries gathers names from every jar or directory root that holds that package.
 * close does nothing, since no file is ever opened.
 */
package com.galnodor.staff.host;

import dalvik.system.DexFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.jar.JarFile;
import java.util.stream.Stream;

/**
 * The host has no dex file: the app's "dex" is its class path. ARouter finds its route tables by
 * listing the classes of the app's dex files, so the listing answers with the classes of the route
 * package that the class path holds.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    /**
     * The package in resource-path form, with slashes; entries turns it into dotted class names.
     */
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    /**
     * Empty, so no file is read and any name, real or not, constructs.
     */
    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags) {
        // Goes through the shadowed constructor above, so no dex is loaded and the output path and
        // flags go unused.
        return ReflectionHelpers.callConstructor(DexFile.class, ClassParameter.from(String.class, sourcePathName));
    }

    @Implementation
    protected Enumeration<String> entries() throws IOException {
        // A sorted set lists a class found in two roots only once, and keeps the order independent
        // of the class path order.
        TreeSet<String> names = new TreeSet<>();
        Enumeration<URL> roots = ShadowDexFile.class.getClassLoader().getResources(ROUTES);
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            // A jar root opens the whole jar, so only entries under the package and ending in
            // .class are kept. For example, com/alibaba/android/arouter/routes/Foo.class becomes
            // com.alibaba.android.arouter.routes.Foo.
            if ("jar".equals(root.getProtocol())) {
                try (JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile()) {
                    jar.stream().map(e -> e.getName())
                            .filter(n -> n.startsWith(ROUTES + "/") && n.endsWith(".class"))
                            .forEach(n -> names.add(n.replace('/', '.').replaceAll("\\.class$", "")));
                }
            } else {
                Path dir;
                try {
                    dir = Paths.get(root.toURI());
                } catch (URISyntaxException e) {
                    throw new IOException(e);
                }
                // A directory root lists only its direct children, and names are built from the
                // package plus the file name without .class.
                try (Stream<Path> files = Files.list(dir)) {
                    files.map(p -> p.getFileName().toString()).filter(n -> n.endsWith(".class"))
                            .forEach(n -> names.add(ROUTES.replace('/', '.') + "." + n.replaceAll("\\.class$", "")));
                }
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }
}
