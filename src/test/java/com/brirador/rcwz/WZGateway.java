package com.brirador.rcwz;

import com.brirador.rcwz.http.interceptor.EncryptionAndDecryptionInterceptor;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import stubserver.StubServer;

/**
 * The materials gateway in the backend stand-in. A case folder under src/test/resources/wz holds
 * the Data part of each answer, one file a call in the order the calls come ("01-login.json", ...);
 * they are served as the gateway does: wrapped in Response/Head and encrypted. Requests read back
 * decrypted.
 */
final class WZGateway {
    static final String PATH = "/netApi";
    /** The gateway's key, the one the part's interceptor encrypts and decrypts with. */
    private static final String KEY = ReflectionHelpers.getStaticField(EncryptionAndDecryptionInterceptor.class, "KEY");

    private WZGateway() {
    }

    static StubServer serve(String name) {
        try {
            Path dir = Files.createTempDirectory("wz-" + name);
            Path post = Files.createDirectories(dir.resolve("POST"));
            List<Path> answers;
            try (Stream<Path> files = Files.list(Paths.get("src/test/resources/wz", name))) {
                answers = files.sorted().collect(Collectors.toList());
            }
            for (int i = 0; i < answers.size(); i++) {
                String data = new String(Files.readAllBytes(answers.get(i)), StandardCharsets.UTF_8);
                String wrapped = "{\"Response\":{\"Head\":{\"NWExID\":\"EX-1\"},\"Data\":" + data + "}}";
                Files.write(post.resolve("netApi." + (i + 1) + ".json"),
                        EncryptionAndDecryptionInterceptor.encrypt(wrapped, KEY).getBytes(StandardCharsets.UTF_8));
            }
            return StubServer.get().serve(dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The requests sent to the gateway, decrypted ({"Request":{"Head":{..,"NWCode"},"Data":{..}}}). */
    static List<JsonObject> requests() {
        List<JsonObject> out = new ArrayList<>();
        for (stubserver.Request r : StubServer.get().requests("POST", PATH)) {
            try {
                out.add(JsonParser.parseString(EncryptionAndDecryptionInterceptor.decrypt(r.body(), KEY))
                        .getAsJsonObject().getAsJsonObject("Request"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        return out;
    }

    /** The Data of the last request with this NWCode, or null. */
    static JsonObject last(String nwCode) {
        JsonObject found = null;
        for (JsonObject request : requests()) {
            if (nwCode.equals(request.getAsJsonObject("Head").get("NWCode").getAsString())) {
                found = request.getAsJsonObject("Data");
            }
        }
        return found;
    }
}
