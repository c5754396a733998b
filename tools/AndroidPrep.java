// Android build step for a Maven project without Gradle and without the Android SDK.
// Runs as a JDK single-file program (exec-maven-plugin, generate-sources):
//     java tools/AndroidPrep.java --key=value ...
//
//  1. AARs: unpacks every AAR listed in --aars (dependency:build-classpath -DincludeTypes=aar)
//     and copies the content of its classes.jar and libs/*.jar into --classes (target/classes):
//     Maven puts no .aar on a classpath, target/classes is on the compile AND test classpath.
//  2. Resources: copies the app's res/ and every AAR's res/ under --work, rewriting what
//     Debian's aapt v1 (Android 10) cannot compile: aapt2 <macro>s (inlined), aapt2 inline
//     <aapt:attr> resources (extracted to files), <id name=""/>, fractions in <dimen>, @id/
//     forward references (-> @+id/), format= on android: attrs in declare-styleable, and
//     anything newer than the --framework framework-res.apk (API 29): android:lStar & co in
//     declare-styleable become local attrs named android_lStar (so the R field
//     ColorStateListItem_android_lStar still exists), such attributes/items are dropped
//     elsewhere, @android:color/system_* (API 31) becomes a placeholder colour.
//  3. aapt package, once, over app + compat + library resources (the app's res first: it
//     wins): R.java for --rpackage and, with --extra-packages, for every library package,
//     plus the binary resource apk --apk for Robolectric's binary resource mode.
//  4. R classes: the app's R stays a generated source (constants, `case R.id.x:` works);
//     every library R is cut down to the symbols of the AAR's R.txt and compiled here, once,
//     into --classes (aapt gives each of them every resource: ~2.6 MB of source each).
//  5. Writes --testconfig (com/android/tools/test_config.properties) for Robolectric.
// Skipped ("up to date") while the AAR list, res/, assets/, manifest, arguments and this file
// are unchanged.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class AndroidPrep {
  static final String AAPT_NS = "http://schemas.android.com/aapt";
  static Map<String, String> opt = new HashMap<>();
  static Set<String> knownAndroidAttrs;     // public attrs of --framework
  static Set<String> knownAndroidRes;       // public "type/name" of --framework
  static Set<String> compatAttrs = new TreeSet<>();
  static Map<String, String> macros = new HashMap<>();
  static Set<String> placeholders = new TreeSet<>();

  public static void main(String[] args) throws Exception {
    for (String a : args) {
      int eq = a.indexOf('=');
      if (!a.startsWith("--") || eq < 0) throw new IllegalArgumentException("bad arg " + a);
      opt.put(a.substring(2, eq), a.substring(eq + 1));
    }
    long t0 = System.currentTimeMillis();
    Path aarList = p("aars"), work = p("work"), classes = p("classes"), manifest = p("manifest");
    Path appRes = p("res"), gen = p("gen"), apk = p("apk"), testConfig = p("testconfig");
    Path framework = p("framework");
    Path assets = opt.containsKey("assets") ? p("assets") : null;
    String rPackage = opt.get("rpackage");
    String aapt = opt.getOrDefault("aapt", "aapt");

    List<Path> aars = new ArrayList<>();
    if (Files.exists(aarList)) {
      for (String s : Files.readString(aarList).trim().split(Pattern.quote(File.pathSeparator)))
        if (!s.isBlank()) aars.add(Paths.get(s.trim()));
    }
    if (!Files.isRegularFile(framework))
      fail("framework resources not found: " + framework + " (apt-get install android-framework-res)");

    // ---- up-to-date check -------------------------------------------------------------
    String stampText = fingerprint(aars, appRes, manifest, assets, args);
    Path stamp = work.resolve("prep.stamp");
    Path classesMarker = classes.resolve("META-INF/aar-classes.marker");
    if (Files.exists(stamp) && Files.readString(stamp).equals(stampText) && Files.exists(apk)
        && Files.exists(classesMarker) && Files.exists(testConfig) && Files.isDirectory(gen)) {
      System.out.println("[android-prep] up to date");
      return;
    }

    deleteTree(work.resolve("aars"));
    deleteTree(work.resolve("res"));
    deleteTree(gen);
    Files.createDirectories(work);
    Files.createDirectories(classes);
    knownAndroidRes = loadFrameworkPublic(aapt, framework, work);
    knownAndroidAttrs = knownAndroidRes.stream().filter(x -> x.startsWith("attr/")).map(x -> x.substring(5)).collect(Collectors.toSet());

    // ---- 1. unpack AARs -------------------------------------------------------------------
    List<String> extraPackages = new ArrayList<>();
    Map<String, Set<String>> rSymbols = new HashMap<>(); // library package -> "type/name" from its R.txt
    List<Path> libResDirs = new ArrayList<>();
    Set<String> usedNames = new HashSet<>();
    int classCount = 0;
    for (Path aar : aars) {
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      if (!usedNames.add(name)) name = name + "-" + usedNames.size();
      Path dir = work.resolve("aars").resolve(name);
      unzip(aar, dir);
      Path cj = dir.resolve("classes.jar");
      if (Files.exists(cj)) classCount += unzipClasses(cj, classes);
      Path libs = dir.resolve("libs");
      if (Files.isDirectory(libs))
        try (Stream<Path> s = Files.list(libs)) {
          for (Path j : s.filter(x -> x.toString().endsWith(".jar")).sorted().collect(Collectors.toList()))
            classCount += unzipClasses(j, classes);
        }
      String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
      Path rtxt = dir.resolve("R.txt");
      boolean hasRes = Files.isDirectory(dir.resolve("res")) && !isEmptyDir(dir.resolve("res"));
      boolean hasR = Files.exists(rtxt) && Files.size(rtxt) > 0;
      if (pkg != null && (hasR || hasRes) && !pkg.equals(rPackage)) {
        if (!extraPackages.contains(pkg)) extraPackages.add(pkg);
        Set<String> syms = rSymbols.computeIfAbsent(pkg, k -> new HashSet<>());
        if (hasR) for (String line : Files.readAllLines(rtxt)) {
          String[] w = line.trim().split("\\s+");
          if (w.length >= 3) syms.add(w[1] + "/" + w[2]);
        } else syms.add("*");
      }
      if (hasRes) libResDirs.add(dir.resolve("res"));
    }
    Files.createDirectories(classesMarker.getParent());
    Files.writeString(classesMarker, "classes of " + aars.size() + " AARs\n");

    // ---- 2. rewrite resources for aapt v1 -------------------------------------------------
    List<Path> srcDirs = new ArrayList<>();
    if (Files.isDirectory(appRes)) srcDirs.add(appRes);
    srcDirs.addAll(libResDirs);
    for (Path d : srcDirs) collectMacros(d);
    resolveMacros();
    List<Path> outDirs = new ArrayList<>();
    int i = 0;
    for (Path d : srcDirs) {
      String label = d.equals(appRes) ? "app" : d.getParent().getFileName().toString();
      Path out = work.resolve("res").resolve(String.format("%03d-%s", i++, label));
      copyRes(d, out);
      outDirs.add(out);
    }
    Path compat = work.resolve("res").resolve("compat");
    Files.createDirectories(compat.resolve("values"));
    StringBuilder cx = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String a : compatAttrs)
      cx.append("  <attr name=\"android_").append(a)
          .append("\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>\n");
    cx.append("</resources>\n");
    Files.writeString(compat.resolve("values/android_compat_attrs.xml"), cx.toString());
    if (!placeholders.isEmpty())
      System.out.println("[android-prep] framework resources newer than framework-res, replaced by placeholder values: " + placeholders.size());
    if (!compatAttrs.isEmpty())
      System.out.println("[android-prep] android attrs newer than framework-res, declared locally as android_<name>: " + compatAttrs);

    // ---- 3. aapt package ---------------------------------------------------------------------
    Files.createDirectories(gen);
    Files.createDirectories(apk.getParent());
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "-M", manifest.toString(), "-I", framework.toString(),
        "-J", gen.toString(), "-F", apk.toString()));
    if (rPackage != null) { cmd.add("--custom-package"); cmd.add(rPackage); }
    if (!extraPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPackages)); }
    if (assets != null && Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    // first -S wins: app res first, then the compat attrs, then the libraries
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(outDirs.get(0).toString()); }
    cmd.add("-S"); cmd.add(compat.toString());
    for (int k = Files.isDirectory(appRes) ? 1 : 0; k < outDirs.size(); k++) { cmd.add("-S"); cmd.add(outDirs.get(k).toString()); }
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
    Process pr;
    try { pr = pb.start(); } catch (IOException e) { fail("cannot run " + aapt + " (apt-get install aapt): " + e.getMessage()); return; }
    String outText = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = pr.waitFor();
    Files.writeString(work.resolve("aapt-output.txt"), outText);
    if (rc != 0) {
      System.err.println(outText);
      fail("aapt failed (exit " + rc + "); command in " + work.resolve("aapt-command.txt"));
    }

    // ---- 3b. R classes ------------------------------------------------------------------------
    // aapt writes every resource into every R.java (38 x 2.6 MB here). The library R classes are
    // cut down to the symbols of the library's own R.txt and compiled here, once, straight into
    // --classes: AAR bytecode reads them at run time, nothing inlines them. The app's R stays a
    // source (its constants are inlined, `case R.id.x:` needs them final), without its comments.
    Path libRSrc = work.resolve("lib-r");
    deleteTree(libRSrc);
    List<Path> libR = new ArrayList<>();
    for (String pkg : extraPackages) {
      Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
      if (!Files.exists(f)) continue;
      Set<String> keep = rSymbols.get(pkg);
      Path out = libRSrc.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      List<String> missing = new ArrayList<>();
      Files.writeString(out, compactR(Files.readString(f), keep == null || keep.contains("*") ? null : keep, missing));
      if (!missing.isEmpty())
        System.out.println("[android-prep] note: " + pkg + ".R lacks " + missing.size() + " symbols named in its R.txt (resources of older dependency versions), e.g. " + missing.subList(0, Math.min(5, missing.size())));
      Files.delete(f);
      libR.add(out);
    }
    if (rPackage != null) {
      Path f = gen.resolve(rPackage.replace('.', '/')).resolve("R.java");
      Files.writeString(f, compactR(Files.readString(f), null, new ArrayList<>()));
    }
    if (!libR.isEmpty()) {
      javax.tools.JavaCompiler jc = javax.tools.ToolProvider.getSystemJavaCompiler();
      if (jc == null) fail("no system Java compiler: run with a JDK, not a JRE");
      List<String> jargs = new ArrayList<>(List.of("-d", classes.toString(), "-nowarn", "-g:none",
          "--release", opt.getOrDefault("release", "17")));
      for (Path f : libR) jargs.add(f.toString());
      int jrc = jc.run(null, null, null, jargs.toArray(new String[0]));
      if (jrc != 0) fail("javac of library R classes failed");
    }

    // ---- 4. Robolectric build-system properties --------------------------------------------
    Files.createDirectories(testConfig.getParent());
    String tc = "# written by tools/AndroidPrep.java; read by Robolectric (DefaultManifestFactory)\n"
        + "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
        + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
        + "android_custom_package=" + (rPackage == null ? "" : rPackage) + "\n"
        + "android_merged_assets=" + (assets != null && Files.isDirectory(assets) ? assets.toAbsolutePath() : "") + "\n"
        + "android_merged_resources=" + (Files.isDirectory(appRes) ? outDirs.get(0).toAbsolutePath() : "") + "\n";
    Files.writeString(testConfig, tc);
    Files.writeString(stamp, stampText);
    System.out.printf("[android-prep] %d AARs, %d classes, R for %s + %d library packages, %s (%d ms)%n",
        aars.size(), classCount, rPackage, extraPackages.size(), apk.getFileName(), System.currentTimeMillis() - t0);
  }

  // ---- R.java ---------------------------------------------------------------------------------
  static final Pattern R_TOKEN = Pattern.compile(
      "public static final class (\\w+)\\s*\\{|public static (?:final )?int(\\[\\])?\\s+(\\w+)\\s*=\\s*([^;]*);");

  /** Re-emits an aapt R.java without comments, keeping only "type/name" in keep (all if null). */
  static String compactR(String src, Set<String> keep, List<String> missing) {
    String pkg = null;
    Matcher pm = Pattern.compile("(?m)^package\\s+([\\w.]+)\\s*;").matcher(src);
    if (pm.find()) pkg = pm.group(1);
    String body = src.replaceAll("(?s)/\\*.*?\\*/", "");
    StringBuilder sb = new StringBuilder("/* Generated by aapt, cut down by tools/AndroidPrep.java. */\n");
    if (pkg != null) sb.append("package ").append(pkg).append(";\n\n");
    sb.append("public final class R {\n  private R() {}\n");
    Matcher m = R_TOKEN.matcher(body);
    String cls = null;
    Set<String> seen = new HashSet<>();
    while (m.find()) {
      if (m.group(1) != null) {
        if (cls != null) sb.append("  }\n");
        cls = m.group(1);
        sb.append("  public static final class ").append(cls).append(" {\n    private ").append(cls).append("() {}\n");
        continue;
      }
      String key = cls + "/" + m.group(3);
      seen.add(key);
      if (keep != null && !keep.contains(key)) continue;
      String value = m.group(4).replaceAll("\\s+", " ").trim();
      sb.append("    public static final int").append(m.group(2) == null ? "" : "[]").append(' ')
          .append(m.group(3)).append(" = ").append(value).append(";\n");
    }
    if (cls != null) sb.append("  }\n");
    sb.append("}\n");
    if (keep != null) for (String k : keep) if (!seen.contains(k)) missing.add(k);
    Collections.sort(missing);
    return sb.toString();
  }

  // ---------------------------------------------------------------------------------------------
  static Path p(String k) {
    String v = opt.get(k);
    if (v == null) throw new IllegalArgumentException("missing --" + k + "=");
    return Paths.get(v).toAbsolutePath().normalize();
  }

  static void fail(String msg) {
    System.err.println("[android-prep] ERROR: " + msg);
    System.exit(1);
  }

  static String fingerprint(List<Path> aars, Path res, Path manifest, Path assets, String[] args) throws Exception {
    StringBuilder sb = new StringBuilder(String.join("\n", args)).append('\n');
    for (Path a : aars) sb.append(a).append(' ').append(Files.size(a)).append('\n');
    List<Path> files = new ArrayList<>();
    for (Path d : new Path[] {res, assets}) if (d != null && Files.isDirectory(d))
      try (Stream<Path> s = Files.walk(d)) { s.filter(Files::isRegularFile).forEach(files::add); }
    files.add(manifest);
    if (opt.containsKey("self")) files.add(p("self")); // this tool's own source
    Collections.sort(files);
    MessageDigest md = MessageDigest.getInstance("SHA-256");
    for (Path f : files) { md.update(f.toString().getBytes(StandardCharsets.UTF_8)); md.update(Files.readAllBytes(f)); }
    return sb.append(HexFormat.of().formatHex(md.digest())).append('\n').toString();
  }

  static Set<String> loadFrameworkPublic(String aapt, Path framework, Path work) throws Exception {
    Path cache = work.resolve("framework-public.txt");
    if (!Files.exists(cache) || Files.getLastModifiedTime(cache).compareTo(Files.getLastModifiedTime(framework)) < 0) {
      Process pr = new ProcessBuilder(aapt, "dump", "resources", framework.toString()).redirectErrorStream(true).start();
      Pattern sp = Pattern.compile("spec resource 0x01[0-9a-f]{6} android:([a-z]+/[A-Za-z0-9_.]+): flags=0x40000000");
      TreeSet<String> names = new TreeSet<>();
      try (BufferedReader r = new BufferedReader(new InputStreamReader(pr.getInputStream(), StandardCharsets.UTF_8))) {
        for (String line; (line = r.readLine()) != null; ) { Matcher m = sp.matcher(line); if (m.find()) names.add(m.group(1)); }
      }
      if (pr.waitFor() != 0 || names.isEmpty()) fail("`aapt dump resources " + framework + "` gave no public resources");
      Files.createDirectories(work);
      Files.write(cache, names);
    }
    return new HashSet<>(Files.readAllLines(cache));
  }

  static void unzip(Path zip, Path dir) throws IOException {
    Files.createDirectories(dir);
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        Path t = dir.resolve(e.getName()).normalize();
        if (!t.startsWith(dir)) continue;
        if (e.isDirectory()) { Files.createDirectories(t); continue; }
        Files.createDirectories(t.getParent());
        Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static int unzipClasses(Path jar, Path classes) throws IOException {
    int n = 0;
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String name = e.getName();
        if (e.isDirectory() || name.equals("META-INF/MANIFEST.MF") || name.endsWith("module-info.class")
            || name.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
        Path t = classes.resolve(name).normalize();
        if (!t.startsWith(classes)) continue;
        Files.createDirectories(t.getParent());
        Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
        if (name.endsWith(".class")) n++;
      }
    }
    return n;
  }

  static String manifestPackage(Path manifest) throws IOException {
    if (!Files.exists(manifest)) return null;
    Matcher m = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL).matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  static boolean isEmptyDir(Path d) throws IOException {
    try (Stream<Path> s = Files.list(d)) { return s.findAny().isEmpty(); }
  }

  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    try (Stream<Path> s = Files.walk(d)) {
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }

  // ---- aapt2 <macro> -----------------------------------------------------------------------
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

  static void collectMacros(Path res) throws IOException {
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(x -> x.toString().endsWith(".xml") && x.getParent().getFileName().toString().startsWith("values"))
          .collect(Collectors.toList())) {
        String t = Files.readString(f);
        if (!t.contains("<macro")) continue;
        Matcher m = MACRO.matcher(t);
        while (m.find()) macros.putIfAbsent(m.group(1), m.group(2).trim());
      }
    }
  }

  static void resolveMacros() {
    for (int round = 0; round < 10; round++) {
      boolean changed = false;
      for (Map.Entry<String, String> e : macros.entrySet()) {
        String v = replaceMacros(e.getValue());
        if (!v.equals(e.getValue())) { e.setValue(v); changed = true; }
      }
      if (!changed) return;
    }
  }

  static String replaceMacros(String t) {
    Matcher m = MACRO_REF.matcher(t);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      String v = macros.get(m.group(1));
      m.appendReplacement(sb, Matcher.quoteReplacement(v == null ? m.group() : v));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  // ---- copy + rewrite --------------------------------------------------------------------------
  static final Pattern STYLEABLE_ANDROID_ATTR = Pattern.compile("<attr\\s([^>]*?)\\bname=\"android:([A-Za-z0-9_]+)\"([^>]*?)/>");
  static final Pattern DIMEN_FRACTION = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
  static final Pattern STYLE_ITEM_ANDROID = Pattern.compile("<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*>.*?</item>\\s*", Pattern.DOTALL);
  static final Pattern STYLE_ITEM_ANDROID_REF = Pattern.compile("<item\\s+name=\"[^\"]+\"[^>]*>\\s*\\?android:(?:attr/)?([A-Za-z0-9_]+)\\s*</item>\\s*");
  static final Pattern XML_ATTR_ANDROID_REF = Pattern.compile("\\s+[A-Za-z0-9_:]+\\s*=\\s*\"\\?android:(?:attr/)?([A-Za-z0-9_]+)\"");
  static final Pattern ANDROID_RES_REF = Pattern.compile("@android:([a-z]+)/([A-Za-z0-9_.]+)");
  static final Pattern XML_ANDROID_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)\\s*=\\s*\"[^\"]*\"");

  static void copyRes(Path src, Path out) throws Exception {
    Files.createDirectories(out);
    try (Stream<Path> typeDirs = Files.list(src)) {
      for (Path td : typeDirs.filter(Files::isDirectory).sorted().collect(Collectors.toList())) {
        String dn = td.getFileName().toString();
        Path od = out.resolve(dn);
        Files.createDirectories(od);
        boolean values = dn.startsWith("values");
        try (Stream<Path> fs = Files.list(td)) {
          for (Path f : fs.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
            Path of = od.resolve(f.getFileName());
            if (!f.toString().endsWith(".xml")) { Files.copy(f, of, StandardCopyOption.REPLACE_EXISTING); continue; }
            String t = Files.readString(f);
            String o = values ? rewriteValues(t) : rewriteXml(t);
            if (!values && o.contains(AAPT_NS)) {
              extractInline(o, of, od, dn.replaceAll("-.*", ""));
            } else {
              Files.writeString(of, o);
            }
          }
        }
      }
    }
  }

  static String rewriteValues(String t) {
    if (t.contains("<macro")) t = MACRO.matcher(t).replaceAll("");
    if (t.contains("@macro/")) t = replaceMacros(t);
    // aapt2 takes a fraction in <dimen>; aapt1 needs <item type="dimen" format="fraction">
    if (t.contains("%</dimen>")) t = DIMEN_FRACTION.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
    // aapt2's <id name="x"/> shorthand -> aapt1's <item type="id" name="x"/>
    if (t.contains("<id ")) t = ID_TAG.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
    // <attr name="android:X" .../> inside declare-styleable: aapt1 refuses a format on a framework
    // attr ("already defined") and cannot see attrs newer than its framework-res (android:lStar)
    Matcher m = STYLEABLE_ANDROID_ATTR.matcher(t);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      String a = m.group(2);
      if (knownAndroidAttrs.contains(a)) m.appendReplacement(sb, Matcher.quoteReplacement("<attr name=\"android:" + a + "\"/>"));
      else { compatAttrs.add(a); m.appendReplacement(sb, Matcher.quoteReplacement("<attr name=\"android_" + a + "\"/>")); }
    }
    m.appendTail(sb);
    t = sb.toString();
    // style items that set, or take their value from, a framework attr newer than framework-res
    m = STYLE_ITEM_ANDROID.matcher(t);
    sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(knownAndroidAttrs.contains(m.group(1)) ? m.group() : ""));
    m.appendTail(sb);
    t = sb.toString();
    if (t.contains("?android:")) t = dropUnknown(STYLE_ITEM_ANDROID_REF, t);
    return replaceUnknownAndroidRefs(t);
  }

  static String dropUnknown(Pattern p, String t) {
    Matcher m = p.matcher(t);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(knownAndroidAttrs.contains(m.group(1)) ? m.group() : ""));
    m.appendTail(sb);
    return sb.toString();
  }

  /** @android:color/system_accent1_600 (API 31) etc.: a placeholder value, as aapt1 cannot link it. */
  static String replaceUnknownAndroidRefs(String t) {
    if (!t.contains("@android:")) return t;
    Matcher m = ANDROID_RES_REF.matcher(t);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      String type = m.group(1), key = type + "/" + m.group(2);
      String v = m.group();
      if (!knownAndroidRes.contains(key) && !type.equals("id")) {
        switch (type) {
          case "color": v = "#FF808080"; break;
          case "dimen": v = "0dp"; break;
          case "integer": v = "0"; break;
          case "bool": v = "false"; break;
          default: break; // left for aapt to report
        }
        if (!v.equals(m.group())) placeholders.add(key);
      }
      m.appendReplacement(sb, Matcher.quoteReplacement(v));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  static String rewriteXml(String t) {
    if (t.contains("@macro/")) t = replaceMacros(t);
    // aapt2 accepts forward references to ids declared later (@+id); aapt1 does not
    t = t.replace("\"@id/", "\"@+id/");
    // attributes newer than framework-res (android:lStar=...), or valued ?android:attr/newer
    t = dropUnknown(XML_ANDROID_ATTR, t);
    if (t.contains("?android:")) t = dropUnknown(XML_ATTR_ANDROID_REF, t);
    return replaceUnknownAndroidRefs(t);
  }

  // ---- aapt2 inline resources: <aapt:attr name="android:drawable"><vector .../></aapt:attr> ------
  static void extractInline(String xml, Path outFile, Path outDir, String resType) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    String base = outFile.getFileName().toString().replaceAll("\\.xml$", "");
    int[] counter = {0};
    process(doc, base, counter, outDir, resType);
    write(doc, outFile);
  }

  static void process(Document doc, String base, int[] counter, Path outDir, String resType) throws Exception {
    Element root = doc.getDocumentElement();
    NodeList list = doc.getElementsByTagNameNS(AAPT_NS, "attr");
    List<Element> inl = new ArrayList<>();
    for (int k = 0; k < list.getLength(); k++) inl.add((Element) list.item(k));
    // innermost first is not needed: each extracted child is processed again as its own document
    for (Element a : inl) {
      if (a.getParentNode() == null) continue;
      Element parent = (Element) a.getParentNode();
      String attrName = a.getAttribute("name");
      Element child = null;
      for (Node n = a.getFirstChild(); n != null; n = n.getNextSibling())
        if (n instanceof Element) { child = (Element) n; break; }
      parent.removeChild(a);
      if (child == null) continue;
      String name = base + "__aapt" + counter[0]++;
      Document nd = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
      Element nroot = (Element) nd.importNode(child, true);
      nd.appendChild(nroot);
      NamedNodeMap ra = root.getAttributes();
      for (int k = 0; k < ra.getLength(); k++) {
        Attr at = (Attr) ra.item(k);
        if ("http://www.w3.org/2000/xmlns/".equals(at.getNamespaceURI()) && !nroot.hasAttributeNS(at.getNamespaceURI(), at.getLocalName()))
          nroot.setAttributeNS(at.getNamespaceURI(), at.getName(), at.getValue());
      }
      process(nd, base, counter, outDir, resType);
      write(nd, outDir.resolve(name + ".xml"));
      String prefix = attrName.contains(":") ? attrName.substring(0, attrName.indexOf(':')) : null;
      String ns = prefix == null ? null : parent.lookupNamespaceURI(prefix);
      if (ns == null && prefix != null) ns = root.lookupNamespaceURI(prefix);
      if (prefix != null) parent.setAttributeNS(ns, attrName, "@" + resType + "/" + name);
      else parent.setAttribute(attrName, "@" + resType + "/" + name);
    }
    // drop the now unused xmlns:aapt declaration
    if (root.hasAttributeNS("http://www.w3.org/2000/xmlns/", "aapt")) root.removeAttributeNS("http://www.w3.org/2000/xmlns/", "aapt");
  }

  static void write(Document doc, Path out) throws Exception {
    Transformer tr = TransformerFactory.newInstance().newTransformer();
    tr.setOutputProperty(OutputKeys.ENCODING, "utf-8");
    try (OutputStream os = Files.newOutputStream(out)) { tr.transform(new DOMSource(doc), new StreamResult(os)); }
  }
}
