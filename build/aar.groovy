// Runs at 'initialize' (maven-scripting-plugin; bindings: project, log). Maven has already resolved the declared
// deps once (the AARs only as bare .aar files, thanks to their exclusion *:*); this script then:
// 1. collects the whole dependency graph with Maven's resolver (POMs only), highest version of each g:a wins;
// 2. fetches every node whose POM says <packaging>aar</packaging> (or typed aar) as .aar, unpacks it to
//    target/aar/<g>-<a>-<v>/ and makes its classes.jar and libs/*.jar system-scoped deps; other nodes become
//    plain deps with exclusions *:*. It replaces the project's deps by this flat list and forces re-resolution;
// 3. runs Debian's aapt over src/main/res plus every AAR's res/: R.java for each AAR package (--extra-packages),
//    the resource APK Robolectric loads, and target/test-classes/com/android/tools/test_config.properties.
import org.apache.maven.RepositoryUtils
import org.apache.maven.model.Dependency
import org.apache.maven.model.Exclusion
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.resolution.ArtifactRequest

// ---- sources: every file of src/main/java and stubs/ not matched by the pom's build.excluded globs is linked into
// target/included, the build's one source root ----
def excluded = (project.properties['build.excluded'] ?: '').split(/\s+/).findAll { it }.collect {
    java.nio.file.FileSystems.default.getPathMatcher("glob:$it") }
def included = new File(project.build.directory, 'included')
included.deleteDir()
['src/main/java', 'stubs'].each { rootName ->
    def srcRoot = new File(project.basedir, rootName)
    if (!srcRoot.isDirectory()) return
    srcRoot.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def rel = project.basedir.toPath().relativize(f.toPath())
        if (excluded.any { it.matches(rel) }) return
        def link = new File(included, srcRoot.toPath().relativize(f.toPath()).toString())
        link.parentFile.mkdirs()
        java.nio.file.Files.createSymbolicLink(link.toPath(), f.toPath().toAbsolutePath())
    }
}

// The scripting plugin binds no session: take it from Maven 3's LegacySupport (static thread-local).
def legacy = project.class.classLoader.loadClass('org.apache.maven.plugin.internal.DefaultLegacySupport')
def field = legacy.getDeclaredField('SESSION'); field.accessible = true
def session = field.get(null).get().get()
RepositorySystem system = session.container.lookup(RepositorySystem)
def rs = session.repositorySession
def repos = project.remoteProjectRepositories
def resolve = { g, a, c, ext, v -> system.resolveArtifact(rs, new ArtifactRequest(new DefaultArtifact(g, a, c ?: '', ext, v), repos, null)).artifact.file }

def collect = new CollectRequest(null, repos)
collect.rootArtifact = RepositoryUtils.toArtifact(project.artifact)
project.dependencies.each { d ->
    def dep = RepositoryUtils.toDependency(d, rs.artifactTypeRegistry)
    // an AAR is declared with exclusion *:* only to keep Maven's up-front resolution away from its transitive deps
    if (d.type == 'aar') dep = dep.setExclusions(dep.exclusions.findAll { !(it.groupId == '*' && it.artifactId == '*') })
    collect.addDependency(dep)
}
project.dependencyManagement?.dependencies?.each { collect.addManagedDependency(RepositoryUtils.toDependency(it, rs.artifactTypeRegistry)) }
// Collect without Maven's conflict resolution: AndroidX POMs pin each other with hard ranges like [1.9.3] that
// Gradle treats as "at least"; Maven's nearest-wins fails on them (or picks old versions). Pick the highest
// version of each group:artifact (as Gradle does), ignoring aar/jar type; dependencyManagement still pins.
def raw = new org.eclipse.aether.DefaultRepositorySystemSession(rs)
raw.dependencyGraphTransformer = null
raw.ignoreArtifactDescriptorRepositories = true   // only the project's repositories, not those named in POMs
def root = system.collectDependencies(raw, collect).root
def rank = [compile: 0, provided: 1, system: 1, runtime: 2, test: 3]
def keyOf = { a -> "${a.groupId}:${a.artifactId}:${a.classifier}".toString() }
def scopeOf = { String parent, d ->
    String s = d.scope ?: 'compile'
    parent == null ? s : (parent in ['test', 'provided']) ? parent : (parent == 'runtime' && s == 'compile') ? 'runtime' : s
}
def reachable = { Map winners ->   // key -> [nodes, scope], pre-order; only through winning versions once known
    def out = new LinkedHashMap(), memo = new IdentityHashMap()
    def rec
    rec = { node, String parentScope ->
        node.children.each { c ->
            def a = c.artifact, k = keyOf(a)
            if (winners != null && winners[k] != a.version) return
            def sc = scopeOf(parentScope, c.dependency)
            def seenScopes = memo.computeIfAbsent(c) { [] as Set }
            if (!seenScopes.add(sc)) return
            def e = out.computeIfAbsent(k) { [nodes: [], scope: sc] }
            e.nodes << c
            if (rank[sc] < rank[e.scope]) e.scope = sc
            rec(c, sc)
        }
    }
    rec(root, null)
    out
}
def V = { new org.apache.maven.artifact.versioning.ComparableVersion(it) }
Map winners = null, graph
while (true) {
    graph = reachable(winners)
    def w = graph.collectEntries { k, e -> [k, e.nodes*.artifact*.version.max { V(it) }] }
    if (w == winners) break
    winners = w
}

def target = new File(project.build.directory)
def unpackRoot = new File(target, 'aar')
def flat = [], aarDirs = []
graph.each { k, e ->
    def a = e.nodes[0].artifact
    boolean isAar = e.nodes.any { it.artifact.extension == 'aar' } ||
            resolve(a.groupId, a.artifactId, null, 'pom', a.version).text =~ /<packaging>\s*aar\s*</
    if (!isAar) {
        flat << new Dependency(groupId: a.groupId, artifactId: a.artifactId, version: a.version,
                classifier: a.classifier ?: null, type: a.extension, scope: e.scope,
                exclusions: [new Exclusion(groupId: '*', artifactId: '*')])
        return
    }
    def dir = new File(unpackRoot, "${a.groupId}-${a.artifactId}-${a.version}")
    if (!dir.exists()) {
        def aar = resolve(a.groupId, a.artifactId, a.classifier, 'aar', a.version)
        dir.mkdirs()
        new java.util.zip.ZipFile(aar).withCloseable { z ->
            z.entries().findAll { !it.directory }.each { en ->
                def f = new File(dir, en.name); f.parentFile.mkdirs()
                f.withOutputStream { os -> os << z.getInputStream(en) }
            }
        }
    }
    def jars = [new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort() ?: [])
    jars.findAll { it.exists() }.eachWithIndex { j, i ->
        flat << new Dependency(groupId: a.groupId, artifactId: a.artifactId + (i ? "-lib$i" : ''), version: a.version,
                scope: 'system', systemPath: j.absolutePath)
    }
    aarDirs << dir
}
project.model.dependencies = flat
project.resolvedArtifacts = null
project.dependencyArtifacts = null
new File(unpackRoot, 'dependencies.txt').text = flat.collect { "${it.groupId}:${it.artifactId}:${it.version}:${it.scope}" + (it.systemPath ? " ${it.systemPath}" : '') }.join('\n') + '\n'
log.info("aar.groovy: ${flat.size()} class path entries, ${aarDirs.size()} AARs unpacked (see target/aar/dependencies.txt)")

// ---- resources: aapt -> R.java (app + every AAR package), resource APK, Robolectric test config ----
def base = project.basedir
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def appPkg = (manifest.text =~ /package="([^"]+)"/)[0][1]
def genDir = new File(target, 'generated-sources/r')
def apk = new File(target, 'resources.ap_')
def libPkgs = aarDirs.findAll { new File(it, 'R.txt').length() > 0 }
        .collect { ((new File(it, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]) }.unique() - appPkg
def fwRes = '/usr/share/android-framework-res/framework-res.apk'
def run = { List c ->
    def pr = new ProcessBuilder(c*.toString()).redirectErrorStream(true).start()
    def text = pr.inputStream.text
    if (pr.waitFor() != 0) throw new IllegalStateException("${c[0..1].join(' ')} failed:\n${text}\ncommand: ${c.join(' ')}")
    text
}
def resDirs = [new File(base, 'src/main/res')]
// res/values/public.xml pins aapt to the ids of the hand-kept R, for each of its resources that exists in src/main/res
def handR = new File(base, 'src/main/java/' + appPkg.replace('.', '/') + '/R.java')
if (handR.exists()) {
    def res = resDirs[0], pubLines = []
    def valuesText = (res.listFiles()?.findAll { it.name.startsWith('values') }?.collectMany { it.listFiles().toList() } ?: [])
            .findAll { it.name.endsWith('.xml') && it.name != 'public.xml' }*.text.join('\n')
    String type = null
    handR.eachLine { line ->
        def t = line =~ /static final class (\w+)/
        if (t) { type = t[0][1]; return }
        def m = line =~ /int (\w+) = (\d+);/
        if (!m || !type) return
        def name = m[0][1], id = Long.parseLong(m[0][2])
        def resName = type == 'style' && valuesText.contains("name=\"${name.replace('_', '.')}\"") ? name.replace('_', '.') : name
        def exists = type in ['string', 'array', 'style', 'color', 'dimen', 'bool', 'integer'] ? valuesText.contains("name=\"$resName\"") :
                res.listFiles()?.any { d -> (d.name == type || d.name.startsWith(type + '-')) && d.listFiles()?.any { it.name.takeWhile { c -> c != '.' } == name } }
        if (exists) pubLines << "  <public type=\"$type\" name=\"$resName\" id=\"0x${Long.toHexString(id)}\"/>"
    }
    new File(res, 'values').mkdirs()
    new File(res, 'values/public.xml').text = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- Written by build/aar.groovy from R.java -->\n<resources>\n${pubLines.join('\n')}\n</resources>\n"
}
aarDirs.each { d ->
    def res = new File(d, 'res')
    if (!res.isDirectory()) return
    // Debian's aapt is aapt1: it knows <item type="id" name="x"/> but not the <id name="x"/> short form
    res.eachDirMatch(~/values.*/) { vd -> vd.eachFileMatch(~/.*\.xml/) { f ->
        def t = f.text, u = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
        if (u != t) f.text = u
    } }
    resDirs << res
}
// Debian's framework-res.apk is API 29: framework attrs added later (e.g. android:lStar, used by androidx.core) get
// declared, with their real ids read from android-all's android.R$attr, in a tiny extra framework package.
def includes = [fwRes]
def known = (run(['aapt', 'dump', 'resources', fwRes]) =~ /android:attr\/(\w+)/).collect { it[1] } as Set
def used = [] as Set
resDirs.each { r -> r.eachFileRecurse { f -> if (f.name.endsWith('.xml')) (f.text =~ /android:(\w+)/).each { used << it[1] } } }
(manifest.text =~ /android:(\w+)/).each { used << it[1] }
def allJar = flat.find { it.artifactId == 'android-all' }
def rAttr = new URLClassLoader([resolve(allJar.groupId, allJar.artifactId, null, 'jar', allJar.version).toURI().toURL()] as URL[], (ClassLoader) null).loadClass('android.R$attr')
def missing = (used - known).findAll { n -> rAttr.fields.any { it.name == n } }.sort()
if (missing) {
    def fw = new File(target, 'fw-extra'); new File(fw, 'res/values').mkdirs()
    new File(fw, 'AndroidManifest.xml').text = '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>'
    new File(fw, 'res/values/attrs.xml').text = '<resources>\n' + missing.collect {
        "  <attr name=\"$it\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n" +
        "  <public type=\"attr\" name=\"$it\" id=\"0x${Integer.toHexString(rAttr.getField(it).getInt(null))}\"/>\n" }.join('') + '</resources>\n'
    run(['aapt', 'package', '-f', '-x', '-M', new File(fw, 'AndroidManifest.xml'), '-S', new File(fw, 'res'), '-I', fwRes, '-F', new File(target, 'fw-extra.apk')])
    includes << new File(target, 'fw-extra.apk').path
    log.info("aar.groovy: framework attrs added for aapt: ${missing}")
}
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest.path] +
        includes.collectMany { ['-I', it] } + resDirs.collectMany { ['-S', it.path] }
if (libPkgs) cmd += ['--extra-packages', libPkgs.join(':')]
genDir.mkdirs()
cmd += ['-J', genDir.path, '-F', apk.path]
run(cmd)
// the app ships a hand-kept R (ids pinned by res/values/public.xml): drop aapt's copy of it
def appR = appPkg.replace('.', '/') + '/R.java'
['src/main/java', 'src/main/kotlin'].each { if (new File(base, "$it/$appR").exists()) new File(genDir, appR).delete() }
project.addCompileSourceRoot(genDir.path)

def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${manifest.absolutePath}
android_resource_apk=${apk.absolutePath}
android_custom_package=${appPkg}
"""

// ---- the app's native library "pixelweaponmerge" (EmulatorChecker loads it; nothing calls into it): an empty
// shared library for this machine, on the tests' java.library.path ----
def nativeDir = new File(target, 'native'); nativeDir.mkdirs()
run(['gcc', '-shared', '-fPIC', '-o', new File(nativeDir, 'libpixelweaponmerge.so').path, '-x', 'c', '/dev/null'])
