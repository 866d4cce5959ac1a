import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Compiles the app's resources together with the resources of every Android library archive (*.aar)
 * using aapt1 (Debian's aapt, API-29 framework-res.apk), so that each library's R class is generated too.
 *
 *   java AarRes.java AARDIR WORKDIR FRAMEWORK_APK -- aapt package ARGS...
 *
 * 1. copies the res dirs given with -S in the aapt command (the app's) to WORKDIR/_appN/res and the res/ of each AAR
 *    to WORKDIR/<aar-name>/res (reading the package of its manifest: the first package= attribute),
 * 2. rewrites what aapt1 (older than the libraries) rejects:
 *    - folders qualified -vNN with NN above the framework's API level are dropped;
 *    - <id name="x"/>  ->  <item type="id" name="x"/>;
 *    - <macro name="m">v</macro> removed and every @macro/m replaced by v;
 *    - a repeated <attr name="..."/> inside one <declare-styleable> is dropped;
 *    - android: attributes/references unknown to the framework are dropped (style <item>, XML attribute),
 *      in a declare-styleable <attr name="android:X"/> becomes a local attr android_X (same R.styleable field name);
 *    - <dimen>N%</dimen> -> <item type="dimen" format="fraction">; format= dropped from android: attrs in styleables;
 *    - res/navigation/X.xml (unknown to aapt1) -> res/xml/X.xml + <item type="navigation" name="X">@xml/X</item>;
 *    - ids referenced as @id/x but defined nowhere get defined in WORKDIR/_ids/res/values/ids.xml;
 * 3. runs the given aapt command, adding -S for every library res dir, --auto-add-overlay and
 *    --extra-packages with every library package (one R class per library).
 * 4. attr type: aapt1 insists that attr is the first type (0x7f01), while the app's code names attrs as 0x7f04EEEE
 *    (as aapt2 numbers them). The app's public.xml pins attrs at 0x7f04EEEE: they are given to aapt as 0x7f01EEEE,
 *    and afterwards type ids 01 and 04 are swapped everywhere (resources.arsc, every compiled XML file of the
 *    -F package, and the R.java files under -J), so that attr ends up as 0x7f04 and the code's numbers hold.
 */
public class AarRes {
    static final Pattern PKG = Pattern.compile("\\bpackage\\s*=\\s*\"([^\"]+)\"");
    static final Pattern VQ = Pattern.compile("-v(\\d+)$");
    static final Pattern ID_TAG = Pattern.compile("<id(\\s[^>]*?)(/>|>\\s*</id>)");
    static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([\\w.]+)");
    static final Pattern PLUS_ID = Pattern.compile("@\\+id/([\\w.]+)");
    static final Pattern ITEM_ID = Pattern.compile("<item\\b[^>]*\\btype=\"id\"[^>]*>|<id\\b[^>]*>");
    static final Pattern NAME_ATTR = Pattern.compile("\\bname=\"([^\"]+)\"");
    static final Pattern REF_ID = Pattern.compile("@id/([\\w.]+)");
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    static final Pattern ATTR_EL = Pattern.compile("\\s*<attr\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*?(?:/>|>.*?</attr>)", Pattern.DOTALL);
    static final Pattern DIMEN_PCT = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-\\d.]+%p?)\\s*</dimen>");
    static final Pattern FORMAT_ATTR = Pattern.compile("\\s+format=\"[^\"]*\"");
    static final String ANY_FORMAT = "reference|string|integer|boolean|color|float|dimension|fraction";
    static final Pattern STYLE_ITEM = Pattern.compile("\\s*<item\\s+name=\"android:([\\w]+)\"[^>]*?(?:/>|>.*?</item>)", Pattern.DOTALL);
    static final Pattern XML_ANDROID_ATTR = Pattern.compile("\\s+android:(\\w+)\\s*=\\s*\"([^\"]*)\"");
    static final Pattern FW_REF = Pattern.compile("[@?]android:(?:(\\w+)/)?([\\w.]+)");
    static final Pattern TOP_ITEM = Pattern.compile("\\s*<(\\w+)\\s+name=\"[^\"]*\"[^>]*?(?:/>|>.*?</\\1>)", Pattern.DOTALL);

    static Set<String> fw = new HashSet<>();   // "type/name" public in the framework
    static int fwApi = 29;
    static Map<String, String> macros = new HashMap<>();
    static Set<String> definedIds = new HashSet<>(), referencedIds = new TreeSet<>();
    static Map<String, Integer> stats = new TreeMap<>();

    public static void main(String[] a) throws Exception {
        Path aarDir = Paths.get(a[0]), work = Paths.get(a[1]);
        String fwApk = a[2];
        List<String> aapt = new ArrayList<>(Arrays.asList(a).subList(4, a.length));
        long t0 = System.currentTimeMillis();
        loadFramework(aapt.get(0), fwApk);
        deleteTree(work);
        Files.createDirectories(work);
        List<Path> aars = new ArrayList<>();
        if (Files.isDirectory(aarDir)) try (var s = Files.walk(aarDir)) { s.filter(p -> p.toString().endsWith(".aar")).sorted().forEach(aars::add); }

        // 1. extract: the res dirs named by -S in the aapt command (the app's), then each AAR's res/
        Map<Path, String> resDirs = new LinkedHashMap<>();  // library res dir -> package
        Set<String> pkgs = new LinkedHashSet<>();
        for (int i = 0; i + 1 < aapt.size(); i++) {
            if (!aapt.get(i).equals("-S")) continue;
            Path src = Paths.get(aapt.get(i + 1)), res = work.resolve("_app" + i).resolve("res");
            if (Files.isDirectory(src)) try (var st = Files.walk(src)) {
                for (Path f : (Iterable<Path>) st.filter(Files::isRegularFile).sorted()::iterator) {
                    Path rel = src.relativize(f);
                    if (rel.getNameCount() == 2) add(res, rel.getName(0).toString(), rel.getName(1).toString(), Files.readAllBytes(f));
                }
            }
            writeNavAliases(res);
            aapt.set(i + 1, res.toString());
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path res = work.resolve(name).resolve("res");
            String pkg = null; boolean hasRes = false, hasSymbols = false;
            try (ZipFile zf = new ZipFile(aar.toFile())) {
                ZipEntry m = zf.getEntry("AndroidManifest.xml");
                if (m != null) { Matcher mm = PKG.matcher(new String(zf.getInputStream(m).readAllBytes(), StandardCharsets.UTF_8)); if (mm.find()) pkg = mm.group(1); }
                ZipEntry rt = zf.getEntry("R.txt");
                if (rt != null && rt.getSize() != 0) hasSymbols = true;
                for (Enumeration<? extends ZipEntry> en = zf.entries(); en.hasMoreElements();) {
                    ZipEntry e = en.nextElement();
                    String[] parts = e.getName().split("/");
                    if (e.isDirectory() || parts.length != 3 || !parts[0].equals("res")) continue;
                    hasRes |= add(res, parts[1], parts[2], zf.getInputStream(e).readAllBytes());
                }
            }
            writeNavAliases(res);
            if (hasRes) resDirs.put(res, pkg);
            if (pkg != null && (hasRes || hasSymbols)) pkgs.add(pkg);
        }
        count("folders/files dropped (-vNN > " + fwApi + ")", dropped);

        // 2. scan: macros, ids
        for (var e : xmls.entrySet()) {
            String s = new String(e.getValue(), StandardCharsets.UTF_8);
            boolean values = e.getKey().getParent().getFileName().toString().startsWith("values");
            if (values) { Matcher m = MACRO_DEF.matcher(s); while (m.find()) macros.put(m.group(1), m.group(2).trim()); }
            Matcher m = PLUS_ID.matcher(s); while (m.find()) definedIds.add(m.group(1));
            if (values) { m = ITEM_ID.matcher(s); while (m.find()) { Matcher nm = NAME_ATTR.matcher(m.group()); if (nm.find()) definedIds.add(nm.group(1)); } }
        }
        // 3. rewrite + write
        for (var e : xmls.entrySet()) {
            String s = new String(e.getValue(), StandardCharsets.UTF_8);
            boolean values = e.getKey().getParent().getFileName().toString().startsWith("values");
            String r = values ? rewriteValues(s) : rewriteXml(s);
            Matcher m = REF_ID.matcher(r); while (m.find()) referencedIds.add(m.group(1));
            Files.createDirectories(e.getKey().getParent());
            Files.writeString(e.getKey(), r);
        }
        referencedIds.removeAll(definedIds);
        Path ids = work.resolve("_ids/res/values/ids.xml");
        Files.createDirectories(ids.getParent());
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : referencedIds) sb.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(ids, sb.append("</resources>\n").toString());
        count("ids defined for bare @id/ references", referencedIds.size());
        count("macros", macros.size());

        // 4. aapt
        for (int i = 0; i + 1 < aapt.size(); i++) {
            if (aapt.get(i).equals("-J")) Files.createDirectories(Paths.get(aapt.get(i + 1)));
            if (aapt.get(i).equals("-F")) Files.createDirectories(Paths.get(aapt.get(i + 1)).toAbsolutePath().getParent());
        }
        for (Path d : resDirs.keySet()) { aapt.add("-S"); aapt.add(d.toString()); }
        aapt.add("-S"); aapt.add(ids.getParent().getParent().toString());
        aapt.add("--auto-add-overlay");
        if (!pkgs.isEmpty()) { aapt.add("--extra-packages"); aapt.add(String.join(":", pkgs)); }
        stats.forEach((k, v) -> System.out.println("[AarRes] " + k + ": " + v));
        System.out.println("[AarRes] " + aars.size() + " AARs, " + resDirs.size() + " res dirs, " + pkgs.size() + " R packages; prep "
            + (System.currentTimeMillis() - t0) + " ms");
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", aapt) + "\n");
        Process p = new ProcessBuilder(aapt).inheritIO().start();
        int rc = p.waitFor();
        if (rc == 0) rc = swapTypes(aapt);
        System.out.println("[AarRes] aapt exit " + rc + ", total " + (System.currentTimeMillis() - t0) + " ms");
        System.exit(rc);
    }

    static Map<Path, byte[]> xmls = new LinkedHashMap<>();
    static Map<Path, Map<String, List<String>>> navAliases = new HashMap<>();  // res dir -> values qualifier -> names
    static int dropped = 0;

    /** Takes one file res/FOLDER/NAME into the work res dir; false if dropped. */
    static boolean add(Path res, String folder, String file, byte[] data) throws IOException {
        Matcher vq = VQ.matcher(folder);
        if (vq.find() && Integer.parseInt(vq.group(1)) > fwApi) { dropped++; return false; }
        if (folder.equals("navigation") || folder.startsWith("navigation-")) {
            // aapt1 has no navigation folder: compile the graph as xml/NAME plus an alias navigation/NAME -> @xml/NAME
            String q = folder.substring("navigation".length()), name = file.replaceAll("\\.xml$", "");
            navAliases.computeIfAbsent(res, k -> new TreeMap<>()).computeIfAbsent(q, k -> new ArrayList<>()).add(name);
            folder = "xml" + q;
            count("navigation graphs compiled as xml + alias", 1);
        }
        Path dest = res.resolve(folder).resolve(file).normalize();
        if (!dest.startsWith(res.normalize())) return false;
        if (Files.exists(dest) || xmls.containsKey(dest)) throw new IOException("clash: " + dest);
        if (file.equals("public.xml") && res.getParent().getFileName().toString().startsWith("_app"))
            data = new String(data, StandardCharsets.UTF_8).replaceAll("(type=\"attr\"[^>]*id=\"0x7f)0" + Integer.toHexString(ATTR_TYPE),
                "$10" + Integer.toHexString(AAPT_ATTR_TYPE)).getBytes(StandardCharsets.UTF_8);
        if (file.endsWith(".xml")) xmls.put(dest, data);
        else { Files.createDirectories(dest.getParent()); Files.write(dest, data); }
        return true;
    }

    static void writeNavAliases(Path res) throws IOException {
        for (var e : navAliases.getOrDefault(res, Map.of()).entrySet()) {
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String n : e.getValue()) sb.append("    <item type=\"navigation\" name=\"").append(n).append("\">@xml/").append(n).append("</item>\n");
            Path f = res.resolve("values" + e.getKey()).resolve("navigation_aliases_aarres.xml");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.append("</resources>\n").toString());
        }
    }

    static String rewriteValues(String s) {
        // <id name="x"/> -> <item type="id" name="x"/>
        s = replace(ID_TAG, s, m -> "<item type=\"id\"" + m.group(1) + "/>", "<id> tags");
        s = replace(MACRO_DEF, s, m -> "", "<macro> definitions removed");
        s = expandMacros(s);
        // <dimen>30%</dimen>: aapt1 wants the fraction format spelled out
        s = replace(DIMEN_PCT, s, m -> "<item name=\"" + m.group(1) + "\" type=\"dimen\" format=\"fraction\">" + m.group(2) + "</item>", "percent dimens -> format=fraction");
        // declare-styleable: duplicates and unknown framework attrs
        s = replace(STYLEABLE, s, m -> m.group(1) + dedupAttrs(m.group(2)) + m.group(3), null);
        // style items for unknown framework attrs
        s = replace(STYLE_ITEM, s, m -> fw.contains("attr/" + m.group(1)) && knownRefs(m.group()) ? m.group() : countAnd("style items dropped (unknown android attr/ref)", ""), null);
        // any other top-level resource whose value needs an unknown framework resource
        s = replace(TOP_ITEM, s, m -> m.group(1).equals("declare-styleable") || m.group(1).equals("style") || knownRefs(m.group()) ? m.group()
                : countAnd("resources dropped (unknown android ref)", ""), null);
        return s;
    }

    static String rewriteXml(String s) {
        s = expandMacros(s);
        // aapt1 resolves layouts in one pass: an @id/ before its @+id/ fails -> make every reference an @+id/
        s = replace(REF_ID, s, m -> "@+id/" + m.group(1), "@id/ -> @+id/ in xml files");
        s = replace(XML_ANDROID_ATTR, s, m -> fw.contains("attr/" + m.group(1)) && knownRefs(m.group(2)) ? m.group()
                : countAnd("xml attributes dropped (unknown android attr/ref)", ""), null);
        return s;
    }

    static String expandMacros(String s) {
        for (int i = 0; i < 5 && s.contains("@macro/"); i++)
            s = replace(MACRO_REF, s, m -> macros.getOrDefault(m.group(1), m.group()), "@macro/ references expanded");
        return s;
    }

    static String dedupAttrs(String body) {
        Set<String> seen = new HashSet<>();
        return replace(ATTR_EL, body, m -> {
            String n = m.group(1);
            if (!seen.add(n)) return countAnd("duplicate styleable attrs dropped", "");
            // unknown to the framework (android:lStar, API 31): keep the R.styleable field the library code reads
            // (Item_android_lStar) by declaring a local attr android_lStar, which is never set (as on API <= 29)
            if (n.startsWith("android:") && !fw.contains("attr/" + n.substring(8)))
                return countAnd("unknown styleable android:X -> local attr android_X", m.group().replaceAll("\\s*<attr\\b.*", "")
                    + "\n        <attr name=\"android_" + n.substring(8) + "\" format=\"" + ANY_FORMAT + "\"/>");
            if (n.startsWith("android:") && FORMAT_ATTR.matcher(m.group()).find())   // a framework attr cannot be redefined
                return countAnd("format= removed from styleable android attrs", FORMAT_ATTR.matcher(m.group()).replaceAll(""));
            return m.group();
        }, null);
    }

    static boolean knownRefs(String s) {
        Matcher m = FW_REF.matcher(s);
        while (m.find()) {
            String type = m.group(1) == null ? "attr" : m.group(1);
            if (s.charAt(m.start()) == '?' && m.group(1) == null) type = "attr";
            if (!fw.contains(type + "/" + m.group(2))) return false;
        }
        return true;
    }

    interface Fn { String apply(Matcher m); }
    static String replace(Pattern p, String s, Fn f, String stat) {
        Matcher m = p.matcher(s);
        StringBuilder sb = null; int n = 0, last = 0;
        while (m.find()) {
            String r = f.apply(m);
            if (r.equals(m.group())) continue;
            if (sb == null) sb = new StringBuilder(s.length());
            sb.append(s, last, m.start()).append(r); last = m.end(); n++;
        }
        if (sb == null) return s;
        if (stat != null) count(stat, n);
        return sb.append(s, last, s.length()).toString();
    }
    static String countAnd(String k, String r) { count(k, 1); return r; }
    static void count(String k, int n) { stats.merge(k, n, Integer::sum); }

    static void loadFramework(String aaptExe, String apk) throws Exception {
        Process p = new ProcessBuilder(aaptExe, "dump", "resources", apk).redirectErrorStream(true).start();
        Pattern spec = Pattern.compile("spec resource 0x\\w+ android:(\\w+)/([\\w.]+): flags=0x4\\w+");
        try (BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String l; (l = br.readLine()) != null;) { Matcher m = spec.matcher(l); if (m.find()) fw.add(m.group(1) + "/" + m.group(2)); }
        }
        p.waitFor();
        // API level of the framework: the newest public attr it knows decides (29 for Debian's framework-res)
        if (!fw.contains("attr/forceDarkAllowed")) fwApi = 28;
        System.out.println("[AarRes] framework " + apk + ": " + fw.size() + " public resources, API " + fwApi);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (var s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete()); }
    }
    // ---- 4. attr type swap (01 <-> 04) in the package aapt wrote and in R.java ----
    static final int ATTR_TYPE = 0x04, AAPT_ATTR_TYPE = 0x01;

    static int mapId(int id) {
        if ((id >>> 24) != 0x7f) return id;
        int t = (id >> 16) & 0xff;
        if (t == AAPT_ATTR_TYPE) return (id & 0xff00ffff) | (ATTR_TYPE << 16);
        if (t == ATTR_TYPE) return (id & 0xff00ffff) | (AAPT_ATTR_TYPE << 16);
        return id;
    }

    static int swapTypes(List<String> aapt) throws IOException {
        String apk = null, rDir = null;
        for (int i = 0; i + 1 < aapt.size(); i++) {
            if (aapt.get(i).equals("-F")) apk = aapt.get(i + 1);
            if (aapt.get(i).equals("-J")) rDir = aapt.get(i + 1);
        }
        if (apk != null) {
            Path in = Paths.get(apk), tmp = Paths.get(apk + ".tmp");
            try (ZipFile zf = new ZipFile(in.toFile()); ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
                for (Enumeration<? extends ZipEntry> en = zf.entries(); en.hasMoreElements();) {
                    ZipEntry e = en.nextElement();
                    byte[] d = zf.getInputStream(e).readAllBytes();
                    java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(d).order(java.nio.ByteOrder.LITTLE_ENDIAN);
                    if (e.getName().equals("resources.arsc")) swapArsc(b);
                    else if (e.getName().endsWith(".xml") && d.length >= 8 && b.getShort(0) == 0x0003) swapXml(b, 0, d.length);
                    ZipEntry n = new ZipEntry(e.getName());
                    n.setMethod(e.getMethod());
                    if (e.getMethod() == ZipEntry.STORED) {
                        CRC32 crc = new CRC32(); crc.update(d);
                        n.setSize(d.length); n.setCompressedSize(d.length); n.setCrc(crc.getValue());
                    }
                    out.putNextEntry(n); out.write(d); out.closeEntry();
                }
            }
            Files.move(tmp, in, StandardCopyOption.REPLACE_EXISTING);
        }
        if (rDir != null) try (var s = Files.walk(Paths.get(rDir))) {
            Pattern id = Pattern.compile("0x7f0([14])([0-9a-f]{4})");
            for (Path f : (Iterable<Path>) s.filter(x -> x.toString().endsWith(".java"))::iterator) {
                String t = Files.readString(f);
                Files.writeString(f, id.matcher(t).replaceAll(m -> "0x7f0" + (m.group(1).equals("1") ? "4" : "1") + m.group(2)));
            }
        }
        System.out.println("[AarRes] type ids 0x01 (attr, as aapt1 numbers it) and 0x04 swapped: attr is 0x7f04");
        return 0;
    }

    static void swapValue(java.nio.ByteBuffer b, int at) {   // Res_value: size(2) res0(1) dataType(1) data(4)
        int type = b.get(at + 3) & 0xff;
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) b.putInt(at + 4, mapId(b.getInt(at + 4)));
    }

    static void swapArsc(java.nio.ByteBuffer b) {
        int pos = b.getShort(2) & 0xffff, end = b.getInt(4);
        while (pos < end) {
            int type = b.getShort(pos) & 0xffff, hs = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0200) swapPackage(b, pos, hs, size);
            pos += size;
        }
    }

    static void swapPackage(java.nio.ByteBuffer b, int start, int hs, int size) {
        int typeStrings = start + b.getInt(start + 8 + 4 + 256);
        // type string pool: index i names type i+1; swap the offsets of the two names
        int sHs = b.getShort(typeStrings + 2) & 0xffff;
        int o1 = typeStrings + sHs + 4 * (AAPT_ATTR_TYPE - 1), o2 = typeStrings + sHs + 4 * (ATTR_TYPE - 1);
        int v1 = b.getInt(o1); b.putInt(o1, b.getInt(o2)); b.putInt(o2, v1);
        int pos = start + hs;
        while (pos < start + size) {
            int type = b.getShort(pos) & 0xffff, chs = b.getShort(pos + 2) & 0xffff, csize = b.getInt(pos + 4);
            if (type == 0x0202 || type == 0x0201) {
                int id = b.get(pos + 8) & 0xff;
                int nid = id == AAPT_ATTR_TYPE ? ATTR_TYPE : id == ATTR_TYPE ? AAPT_ATTR_TYPE : id;
                b.put(pos + 8, (byte) nid);
            }
            if (type == 0x0201) {
                int flags = b.get(pos + 9) & 0xff, count = b.getInt(pos + 12), entriesStart = b.getInt(pos + 16);
                if ((flags & 0x01) != 0) throw new IllegalStateException("sparse type chunk");
                for (int i = 0; i < count; i++) {
                    int off = b.getInt(pos + chs + 4 * i);
                    if (off == -1) continue;
                    int e = pos + entriesStart + off, esize = b.getShort(e) & 0xffff, eflags = b.getShort(e + 2) & 0xffff;
                    if ((eflags & 0x0001) != 0) {
                        b.putInt(e + 8, mapId(b.getInt(e + 8)));        // parent
                        int n = b.getInt(e + 12);
                        for (int k = 0, m = e + esize; k < n; k++, m += 12) {
                            b.putInt(m, mapId(b.getInt(m)));            // key (an attr)
                            swapValue(b, m + 4);
                        }
                    } else swapValue(b, e + esize);
                }
            }
            pos += csize;
        }
    }

    static void swapXml(java.nio.ByteBuffer b, int start, int end) {
        int pos = start + (b.getShort(start + 2) & 0xffff);
        while (pos < end) {
            int type = b.getShort(pos) & 0xffff, hs = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0180) for (int p = pos + hs; p < pos + size; p += 4) b.putInt(p, mapId(b.getInt(p)));
            if (type == 0x0102) {
                int ext = pos + hs, attrStart = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff, n = b.getShort(ext + 12) & 0xffff;
                for (int k = 0; k < n; k++) swapValue(b, ext + attrStart + k * attrSize + 12);
            }
            pos += size;
        }
    }
}
