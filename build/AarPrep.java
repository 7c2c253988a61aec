// Build step (run by exec-maven-plugin as a single-file program): unpacks the AARs Maven resolved, puts their
// classes on the class path, rewrites their resources into the form Debian's aapt (v1) reads, runs aapt over the
// app's and the libraries' resources, and writes an R class for each library package with the app's final ids.
// Usage: AarPrep <aar-list> <unpack-dir> <classes-dir> [-- aapt command...]
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * This class is the whole build step: main does the work, and the static helpers each handle one
 * job (writing an R class, reading a manifest package, rewriting XML, unzipping).
 */
public class AarPrep {
    public static void main(String[] args) throws Exception {
        Path list = Paths.get(args[0]);
        Path unpack = Paths.get(args[1]);
        Path classes = Paths.get(args[2]);
        List<String> aapt = new ArrayList<>();
        // Arguments from index 3 on form the aapt command, and every literal "--" token among them
        // is skipped.
        for (int i = 3; i < args.length; i++) {
            if (!args[i].equals("--")) aapt.add(args[i]);
        }
        Files.createDirectories(unpack);
        Files.createDirectories(classes);
        // A missing list file counts as empty, so the loop runs zero times and only the
        // directories and an empty rewritten list get written.
        String text = Files.exists(list) ? Files.readString(list).trim() : "";
        List<Path> libs = new ArrayList<>();
        List<String> rewritten = new ArrayList<>();
        // Entries are split on the platform path separator, which is ':' on Unix and ';' on
        // Windows.
        for (String aar : text.isEmpty() ? new String[0] : text.split(File.pathSeparator)) {
            // The directory name is the file name without a trailing ".aar", so
            // "/repo/core-1.0.aar" unpacks into <unpack-dir>/core-1.0.
            String name = Paths.get(aar).getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = unpack.resolve(name);
            unzip(Paths.get(aar), dir);
            Path jar = dir.resolve("classes.jar");
            if (Files.exists(jar)) unzip(jar, classes);
            Path libsDir = dir.resolve("libs");
            if (Files.isDirectory(libsDir)) {
                try (DirectoryStream<Path> ds = Files.newDirectoryStream(libsDir, "*.jar")) {
                    for (Path p : ds) unzip(p, classes);
                }
            }
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                rewriteRes(res, rewritten);
                // Only AARs that have a res directory take part in the aapt run and in R
                // generation.
                libs.add(dir);
            }
        }
        // This list is written on every run, even when no aapt command follows.
        Files.write(unpack.resolve("rewritten-for-aapt1.txt"), rewritten);
        if (aapt.isEmpty()) return;

        List<String> cmd = new ArrayList<>(aapt);
        int a = cmd.indexOf("-A");
        // When the directory after "-A" does not exist, both the flag and its value are removed,
        // so "-A" must not be the last argument.
        if (a >= 0 && !Files.isDirectory(Paths.get(cmd.get(a + 1)))) {
            cmd.remove(a + 1);
            cmd.remove(a);
        }
        // Each library's res is appended as an extra -S after the app's own arguments.
        for (Path lib : libs) {
            cmd.add("-S");
            cmd.add(lib.resolve("res").toString());
        }
        // With this flag aapt writes R.txt into the unpack directory, where it is read back below.
        cmd.add("--output-text-symbols");
        cmd.add(unpack.toString());
        Files.write(unpack.resolve("aapt-command.txt"), List.of(String.join(" ", cmd)));
        // The command must contain "-J <dir>". That directory is created before aapt writes into
        // it, and it also receives the library R classes.
        int j = cmd.indexOf("-J");
        Files.createDirectories(Paths.get(cmd.get(j + 1)));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Path rGen = Paths.get(cmd.get(j + 1));
        Map<String, String> ids = new HashMap<>();
        // R.txt lines look like "int string app_name 0x7f0b0001", which maps the key "string
        // app_name" to "int 0x7f0b0001". The split limit of 4 keeps a styleable value such as "{
        // 0x7f010001, 0x7f010002 }" in one piece.
        for (String line : Files.readAllLines(unpack.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) ids.put(f[1] + " " + f[2], f[0] + " " + f[3]);
        }
        Set<String> done = new HashSet<>();
        for (Path lib : libs) {
            Path rtxt = lib.resolve("R.txt");
            if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
            String pkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
            // The done set means that when two libraries declare the same package, only the first
            // one's R.txt is used.
            if (pkg == null || !done.add(pkg)) continue;
            writeR(pkg, Files.readAllLines(rtxt), ids, rGen);
        }
    }

    /**
     * Emits R.java for one package holding only those of the library's symbols that also appear in
     * the app's table, each with the app's final value. The TreeMap orders the inner classes by
     * name.
     */
    static void writeR(String pkg, List<String> symbols, Map<String, String> ids, Path rGen) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        Set<String> seen = new HashSet<>();
        for (String line : symbols) {
            String[] f = line.split(" ", 4);
            // For a repeated class and name pair, the first line wins.
            if (f.length < 4 || !seen.add(f[1] + " " + f[2])) continue;
            String value = ids.get(f[1] + " " + f[2]);
            if (value == null) continue;
            String[] v = value.split(" ", 2);
            // A symbol whose Java type differs from the app's, such as int against int[], is left
            // out.
            if (!v[0].equals(f[0])) continue;
            // For example, "int[] styleable Foo { 0x7f010001 }" becomes "public static int[] Foo =
            // new int[]{ 0x7f010001 };".
            String javaType = v[0].equals("int[]") ? "int[]" : "int";
            types.computeIfAbsent(f[1], k -> new StringBuilder())
                    .append("        public static ").append(javaType).append(' ').append(f[2]).append(" = ")
                    .append(v[0].equals("int[]") ? "new int[]" + v[1] : v[1]).append(";\n");
        }
        StringBuilder out = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> e : types.entrySet()) {
            out.append("    public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("    }\n");
        }
        out.append("}\n");
        // The package name becomes a path, so a.b becomes <-J dir>/a/b/R.java, which is
        // overwritten on each run.
        Path dir = rGen.resolve(pkg.replace('.', '/'));
        Files.createDirectories(dir);
        Files.writeString(dir.resolve("R.java"), out.toString());
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // Takes the first package="..." attribute found anywhere in the text. A null result makes
        // main skip the library.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    // aapt v1 does not read some AAPT2-only forms that newer libraries use.
    static void rewriteRes(Path res, List<String> rewritten) throws IOException {
        // Every .xml file under res is collected first, then each is read, rewritten and saved.
        List<Path> files = new ArrayList<>();
        try (var walk = Files.walk(res)) {
            walk.filter(p -> p.toString().endsWith(".xml")).forEach(files::add);
        }
        for (Path f : files) {
            String s = Files.readString(f, StandardCharsets.UTF_8);
            String t = s;
            // The name of the containing folder (values, values-v21, layout and so on) decides
            // which rules apply.
            String folder = f.getParent().getFileName().toString();
            if (folder.startsWith("values")) {
                // Turns <id name="x"/> into <item type="id" name="x"/>.
                t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // Drops the format from a re-declared android: attribute. The next line handles
                // the same form with the attributes in the other order.
                t = t.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]+\"\\s*/>", "<attr name=\"$1\"/>");
                t = t.replaceAll("<attr format=\"[^\"]+\" name=\"(android:[^\"]+)\"\\s*/>", "<attr name=\"$1\"/>");
            } else {
                // Outside values folders, "@id/ references become "@+id/, so aapt creates the id
                // when no values file declares it.
                t = t.replaceAll("\"@id/", "\"@+id/");
            }
            // Only files whose text changed are saved and recorded in the list.
            if (!t.equals(s)) {
                Files.writeString(f, t, StandardCharsets.UTF_8);
                rewritten.add(f.toString());
            }
        }
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Any entry that resolves outside the target after normalizing, such as "../x", is
                // skipped.
                Path out = to.resolve(e.getName()).normalize();
                if (!out.startsWith(to)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    // Parent directories are created here because a zip need not list its
                    // directory entries.
                    Files.createDirectories(out.getParent());
                    // Copies only the bytes of the current entry from the stream.
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
