/*
 * Builds one aapt command while unpacking the libraries: each library's sanitized res directory is
 * appended as another -S, and its R.txt symbols are gathered per manifest package. aapt must run
 * before any R class is written, because the ids come from the gen/R.txt it emits. Each library
 * symbol is then paired with the app's final id, and one R.java is emitted per package. Only
 * target/lib, target/r and target/gen are wiped, so target/classes keeps files from earlier runs.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

// Unpacks target/aar/*.aar (classes into target/classes), makes their res fit aapt 1, links the app's res over them
// into target/app.ap_, writes the libraries' R classes into target/r and Robolectric's test_config.properties.
public class Link {
    /**
     * LIB holds each archive's unpacked res, manifest and R.txt, in one directory per archive file
     * name.
     */
    static final Path T = Path.of("target"), LIB = T.resolve("lib");

    public static void main(String[] args) throws Exception {
        for (Path p : List.of(LIB, T.resolve("r"), T.resolve("gen"))) del(p);
        Files.createDirectories(T.resolve("gen"));
        // aapt 1 gives the leftmost -S precedence, so the app's src/main/res wins over every
        // library added after it. --auto-add-overlay lets library-only resources in.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "-M",
                "src/main/AndroidManifest.xml", "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-F", T + "/app.ap_", "-J", T + "/gen", "--output-text-symbols", T + "/gen", "-S", "src/main/res"));
        if (Files.isDirectory(Path.of("src/main/assets"))) cmd.addAll(List.of("-A", "src/main/assets"));
        // Maps package to ("type name" to Java type), both levels sorted, so all entries of one
        // resource type are adjacent when R.java is written.
        Map<String, Map<String, String>> syms = new TreeMap<>();
        // Sorted listing makes the -S order, and so the precedence among libraries, repeatable.
        for (Path aar : ls(T.resolve("aar"))) {
            Path d = LIB.resolve(aar.getFileName().toString());
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    // Resource directories qualified above v29 are skipped, e.g. res/values-v31/
                    // is dropped while res/values-v21/ is kept.
                    Matcher v = Pattern.compile("res/[^/]*-v(\\d+)/.*").matcher(n);
                    // Every library's classes land in the one shared target/classes tree, and
                    // later archives overwrite same-named files.
                    if (n.equals("classes.jar") || n.matches("libs/[^/]*\\.jar")) unjar(z.getInputStream(e), T.resolve("classes"));
                    else if (!e.isDirectory() && (n.startsWith("res/") && !(v.matches() && Integer.parseInt(v.group(1)) > 29)
                            || n.equals("AndroidManifest.xml") || n.equals("R.txt"))) copy(z.getInputStream(e), d.resolve(n));
                }
            }
            if (Files.isDirectory(d.resolve("res"))) { sanitize(d.resolve("res")); cmd.addAll(List.of("-S", d + "/res")); }
            Path rtxt = d.resolve("R.txt");
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                // The package attribute must exist; otherwise m.group(1) throws
                // IllegalStateException.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(d.resolve("AndroidManifest.xml")));
                m.find();
                Map<String, String> s = syms.computeIfAbsent(m.group(1), k -> new TreeMap<>());
                // "int[] styleable Foo { 0x1 }" becomes key "styleable Foo" with value "int[]";
                // libraries sharing a package merge into one map.
                for (String l : Files.readAllLines(rtxt)) s.put(l.split(" ")[1] + " " + l.split(" ")[2], l.split(" ")[0]);
            }
        }
        if (new ProcessBuilder(cmd).inheritIO().start().waitFor() != 0) throw new RuntimeException("aapt failed");
        Map<String, String> ids = new HashMap<>();
        for (String l : Files.readAllLines(T.resolve("gen/R.txt"))) {
            // A limit of 4 keeps a styleable's brace list, which contains spaces, whole in f[3].
            String[] f = l.split(" ", 4);
            ids.put(f[1] + " " + f[2], f[3]);
        }
        for (var p : syms.entrySet()) {
            StringBuilder b = new StringBuilder("package " + p.getKey() + ";\npublic final class R {\n");
            String type = "";
            for (var s : p.getValue().entrySet()) {
                String[] k = s.getKey().split(" ");
                // aapt 1 does not know android:lStar (dropped below): androidx.core reads the alias
                String v = ids.getOrDefault(s.getKey(), ids.get(s.getKey().replace("_android_lStar", "_lStar")));
                // Symbols the final table lacks, such as ones only in skipped v30+ directories,
                // are left out of the R class.
                if (v == null) continue;
                // Opens a nested class whenever the type changes, closing the previous one; this
                // relies on the sorted keys.
                if (!k[0].equals(type)) b.append(type.isEmpty() ? "" : "}\n").append("public static final class ").append(type = k[0]).append(" {\n");
                b.append("public static final ").append(s.getValue()).append(" ").append(k[1]).append(" = ").append(v).append(";\n");
            }
            Path out = T.resolve("r/" + p.getKey().replace('.', '/') + "/R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, b.append(type.isEmpty() ? "" : "}\n").append("}\n"));
        }
        // Robolectric reads this file from the test classpath to find the manifest and resource
        // apk.
        Path cfg = T.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + Path.of("src/main/AndroidManifest.xml").toAbsolutePath()
                + "\nandroid_resource_apk=" + T.resolve("app.ap_").toAbsolutePath()
                + "\nandroid_custom_package=com.brameno.tiktokvideodownloaderapp\n");
    }

    // What aapt 1 rejects in AndroidX/Material res (see BUILD-NOTES.md)
    static void sanitize(Path res) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(p -> p.toString().endsWith(".xml")).toList(); }
        Map<String, String> macros = new HashMap<>();
        Pattern mp = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
        // Macros are collected from all files first, so a reference may use a macro defined in
        // another file.
        for (Path f : files) for (Matcher m = mp.matcher(Files.readString(f)); m.find(); ) macros.put(m.group(1), m.group(2));
        for (Path f : files) {
            String x = Files.readString(f), o = x;
            // Values files get id, attr, percent-dimen and lStar rewrites; other XML turns @id/
            // into @+id/ so the id is declared where it is used.
            if (f.getParent().getFileName().toString().startsWith("values")) {
                x = mp.matcher(x).replaceAll("")
                        .replaceAll("<id (name=\"[^\"]+\")\\s*(/>|></id>)", "<item type=\"id\" $1/>")
                        .replaceAll("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", "<attr $1")
                        .replaceAll("(<attr name=\"android:[^\"]+\") format=\"[^\"]*\"", "$1")
                        .replaceAll("<dimen (name=\"[^\"]+\")>([^<]*%)</dimen>", "<item type=\"dimen\" $1>$2</item>")
                        .replaceAll("<attr name=\"android:lStar\"/>", "");
            } else x = x.replace("\"@id/", "\"@+id/");
            // Up to five rounds expand macros whose bodies themselves contain @macro/ references.
            for (int i = 0; i < 5 && x.contains("@macro/"); i++)
                x = Pattern.compile("@macro/([\\w.]+)").matcher(x).replaceAll(m -> Matcher.quoteReplacement(macros.get(m.group(1))));
            // Untouched files are not rewritten.
            if (!x.equals(o)) Files.writeString(f, x);
        }
    }

    static void unjar(InputStream in, Path dir) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        // Skips module-info and multi-release META-INF/versions entries.
        for (ZipEntry e; (e = z.getNextEntry()) != null; )
            if (!e.isDirectory() && !e.getName().contains("module-info") && !e.getName().startsWith("META-INF/versions"))
                copy(z, dir.resolve(e.getName()));
    }

    static void copy(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }

    static List<Path> ls(Path d) throws IOException {
        try (Stream<Path> s = Files.list(d)) { return s.sorted().toList(); }
    }

    static void del(Path p) throws IOException {
        // Reverse order deletes children before their directories.
        if (Files.exists(p)) try (Stream<Path> s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete()); }
    }
}
