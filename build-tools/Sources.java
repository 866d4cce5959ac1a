import java.io.IOException;
import java.nio.file.*;
import java.util.*;

/**
 * Gathers the sources both compilers read: every file under each source root, less the paths that the
 * pom's list of files not yet compiling names (relative to the root; a folder leaves out all below it).
 * Run by exec-maven-plugin as a single-file source program:
 *   java Sources.java OUTDIR "EXCLUDED PATHS (whitespace separated)" ROOT...
 * Files are copied only when changed, and stale copies are removed, so the compilers see a stable tree.
 */
public class Sources {
    public static void main(String[] a) throws IOException {
        Path out = Paths.get(a[0]);
        List<String> excluded = new ArrayList<>();
        for (String e : a[1].trim().split("\\s+")) if (!e.isEmpty()) excluded.add(e.replaceAll("/+$", ""));
        Set<String> used = new HashSet<>();
        Set<Path> kept = new HashSet<>();
        int copied = 0, left = 0;
        for (int i = 2; i < a.length; i++) {
            Path root = Paths.get(a[i]);
            if (!Files.isDirectory(root)) continue;
            List<Path> files = new ArrayList<>();
            try (var s = Files.walk(root)) { s.filter(Files::isRegularFile).sorted().forEach(files::add); }
            for (Path f : files) {
                String rel = root.relativize(f).toString().replace('\\', '/');
                String hit = null;
                for (String e : excluded) if (rel.equals(e) || rel.startsWith(e + "/")) { hit = e; break; }
                if (hit != null) { used.add(hit); left++; continue; }
                Path dest = out.resolve(rel);
                if (!kept.add(dest)) throw new IOException("two roots hold " + rel);
                if (Files.exists(dest) && Files.size(dest) == Files.size(f)
                        && Arrays.equals(Files.readAllBytes(dest), Files.readAllBytes(f))) continue;
                Files.createDirectories(dest.getParent());
                Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
                copied++;
            }
        }
        if (Files.isDirectory(out)) try (var s = Files.walk(out)) {
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) {
                if (Files.isRegularFile(p) && !kept.contains(p)) Files.delete(p);
                else if (Files.isDirectory(p) && !p.equals(out)) try (var d = Files.list(p)) { if (d.findAny().isEmpty()) Files.delete(p); }
            }
        }
        for (String e : excluded) if (!used.contains(e)) System.out.println("[Sources] listed but not found: " + e);
        System.out.println("[Sources] " + kept.size() + " files in " + out + " (" + copied + " updated), " + left + " left out");
    }
}
