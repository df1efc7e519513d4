import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

/**
 * The build's Jetifier step (what Gradle's android.enableJetifier does): rewrites the support-library
 * references in the given library jars to AndroidX, in place. Run by the build with Java's source
 * launcher: java -cp <jetifier-processor and its deps> build-tools/Jetify.java JAR...
 */
public class Jetify {
    public static void main(String[] jars) throws Exception {
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        // not reversed, not rewriting the support library itself, falling back for types the map
        // lacks, no ambiguous packages, signatures kept, no data-binding version, timestamps kept
        Processor processor = Processor.Companion.createProcessor4(config, false, false, true, false, false,
                null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        for (String jar : jars) {
            File in = new File(jar);
            File out = new File(jar + ".jetified");
            processor.transform2(Collections.singleton(new FileMapping(in, out)), true, false);
            if (out.isFile()) {
                Files.move(out.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            // marks the jar as done for the build's up-to-date check
            Files.write(new File(jar + ".jetified").toPath(), new byte[0]);
        }
    }
}
