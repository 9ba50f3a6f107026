#!/usr/bin/env python3
"""Build step that Gradle's Android plugin would do: run by Maven (pom.xml), not by hand.

resources: unpack the AARs that maven-dependency-plugin copied into target/aars (their classes into
           target/classes, the test ones into target/test-classes), rewrite their res for aapt v1,
           run Debian's aapt over src/main/res and them, write R.java for the app's packages and each
           AAR's package, and the test_config.properties that Robolectric reads.
dedupe:    drop what kapt generated again for a class that src/main/java already holds.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP = 'ru.zenrenix.www'
# packages the sources import R from: one R per former module
APP_R = [APP] + [APP + '.' + m for m in
                 'order account core menu chat news map candidate authorization firebase'.split()]
# framework attrs newer than the API 29 framework-res that aapt reads, and their ids
NEW_ANDROID_ATTRS = {'lStar': 0x01010647}


def unpack_jars(aar, zf, dest):
    for name in zf.namelist():
        if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
            with zf.open(name) as f, zipfile.ZipFile(f) as jar:
                for entry in jar.namelist():
                    if entry.endswith('/') or entry.endswith('module-info.class'):
                        continue
                    # kotlinc finds top-level functions (bundleOf, ...) through the .kotlin_module files
                    if entry.startswith('META-INF/') and not entry.startswith('META-INF/services/') \
                            and not entry.endswith('.kotlin_module'):
                        continue
                    jar.extract(entry, dest)


def rewrite_res(res):
    """aapt v1 does not know some of what today's AARs hold; rewrite the unpacked copy."""
    for d in glob.glob(os.path.join(res, '*')):
        m = re.search(r'-v(\d+)', os.path.basename(d))
        if m and int(m.group(1)) > 29:
            shutil.rmtree(d)
    macros = {}
    for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f).read()):
            macros[name] = value
    for f in glob.glob(os.path.join(res, '*', '*.xml')):
        text = open(f, encoding='utf-8').read()
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        new = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'<dimen name="([^"]+)">([-\d.]+%p?)</dimen>',
                     r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
        new = re.sub(r'(<attr name="android:\w+")\s+format="[^"]*"', r'\1', new)
        new = re.sub(r'<attr format="[^"]*"\s+(name="android:\w+")', r'<attr \1', new)
        for attr in NEW_ANDROID_ATTRS:
            new = re.sub(r'\s*<attr name="android:%s"\s*/>' % attr, '', new)
            new = re.sub(r'\s*<item name="android:%s">[^<]*</item>' % attr, '', new)
            new = re.sub(r'\s*android:%s="[^"]*"' % attr, '', new)
        if new != text:
            open(f, 'w', encoding='utf-8').write(new)


def declare_referenced_ids(res_dirs, out):
    """aapt v1 refuses an @id that a file declares only further down."""
    used = set()
    for res in res_dirs:
        for f in glob.glob(os.path.join(res, '*', '*.xml')):
            text = open(f, encoding='utf-8').read()
            used.update(re.findall(r'"@id/([\w.]+)"', text))
    os.makedirs(os.path.join(out, 'values'), exist_ok=True)
    with open(os.path.join(out, 'values', 'ids.xml'), 'w') as f:
        f.write('<resources>\n')
        for name in sorted(used):
            f.write('  <item type="id" name="%s"/>\n' % name)
        f.write('</resources>\n')


def read_symbols(path):
    """R.txt lines: 'int attr name 0x7f010000' and 'int[] styleable Name { 0x.., 0x.. }'."""
    symbols = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def restore_new_android_attrs(symbols, aar_symbols):
    """Put the framework attrs aapt could not see back into the styleables that declare them."""
    for (kind, name), (typ, value) in list(aar_symbols.items()):
        if kind != 'styleable' or typ != 'int[]':
            continue
        wanted = [a for a in NEW_ANDROID_ATTRS if ('styleable', name + '_android_' + a) in aar_symbols]
        if not wanted or (kind, name) not in symbols:
            continue
        ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', symbols[(kind, name)][1])]
        old = {}
        for (k, n), (t, v) in symbols.items():
            if k == 'styleable' and t == 'int' and n.startswith(name + '_'):
                old[n] = ids[int(v)]
        for a in wanted:
            old[name + '_android_' + a] = NEW_ANDROID_ATTRS[a]
        ids = sorted(set(old.values()))
        symbols[(kind, name)] = ('int[]', '{ %s }' % ', '.join('0x%08x' % i for i in ids))
        for n, i in old.items():
            symbols[('styleable', n)] = ('int', str(ids.index(i)))


def write_r(package, symbols, names=None):
    kinds = {}
    for (kind, name), (typ, value) in sorted(symbols.items()):
        if names is None or (kind, name) in names:
            kinds.setdefault(kind, []).append((typ, name, value))
    path = os.path.join(T, 'generated-sources', 'r', *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % package)
        for kind, entries in kinds.items():
            f.write('  public static final class %s {\n' % kind)
            for typ, name, value in entries:
                f.write('    public static final %s %s = %s;\n' % (typ, name, value.replace('{', '{').rstrip()))
            f.write('  }\n')
        f.write('}\n')


def resources():
    classes, test_classes = os.path.join(T, 'classes'), os.path.join(T, 'test-classes')
    shutil.rmtree(classes, ignore_errors=True)  # stale classes make Hilt skip its component
    os.makedirs(classes)
    os.makedirs(test_classes, exist_ok=True)
    work = os.path.join(T, 'aar-res')
    shutil.rmtree(work, ignore_errors=True)
    res_dirs, libraries = [], []
    for kind, dest in (('main', classes), ('test', test_classes)):
        for aar in sorted(glob.glob(os.path.join(T, 'aars', kind, '*.aar'))):
            with zipfile.ZipFile(aar) as zf:
                unpack_jars(aar, zf, dest)
                if kind != 'main':
                    continue
                name = os.path.basename(aar)[:-4]
                out = os.path.join(work, name)
                zf.extractall(out, [n for n in zf.namelist()
                                    if n.startswith('res/') or n in ('R.txt', 'AndroidManifest.xml')])
                package = re.search(r'package="([^"]+)"', open(os.path.join(out, 'AndroidManifest.xml')).read())
                if os.path.isdir(os.path.join(out, 'res')):
                    rewrite_res(os.path.join(out, 'res'))
                    res_dirs.append(os.path.join(out, 'res'))
                if package and os.path.exists(os.path.join(out, 'R.txt')):
                    libraries.append((package.group(1), os.path.join(out, 'R.txt')))
    app_res = os.path.join(ROOT, 'src', 'main', 'res')
    ids = os.path.join(work, 'ids')
    declare_referenced_ids([app_res] + res_dirs, ids)
    symbols_dir = os.path.join(T, 'r-txt')
    os.makedirs(symbols_dir, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'), '-I', FRAMEWORK,
           '-J', symbols_dir, '--output-text-symbols', symbols_dir,
           '-F', os.path.join(T, 'resources.ap_'), '-S', app_res]
    for d in res_dirs + [ids]:
        cmd += ['-S', d]
    subprocess.run(cmd, check=True)
    shutil.rmtree(os.path.join(T, 'generated-sources', 'r'), ignore_errors=True)
    symbols = read_symbols(os.path.join(symbols_dir, 'R.txt'))
    for package, rtxt in libraries:
        aar_symbols = read_symbols(rtxt)
        restore_new_android_attrs(symbols, aar_symbols)
    for package, rtxt in libraries:
        if package not in APP_R:
            write_r(package, symbols, set(read_symbols(rtxt)) & set(symbols))
    for package in APP_R:
        write_r(package, symbols)
    config = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % APP)


def dedupe():
    src = os.path.join(ROOT, 'src', 'main', 'java')
    kapt = os.path.join(T, 'generated-sources', 'kapt', 'compile')
    # The first commit's Moxy view states (`View$$State`, in Kotlin files named otherwise), kept
    # out of kapt's sight in src/main/viewstate
    kept = set()
    viewstate = os.path.join(ROOT, 'src', 'main', 'viewstate')
    for path in glob.glob(os.path.join(viewstate, '**', '*.kt'), recursive=True):
        with open(path, encoding='utf-8') as f:
            for name in re.findall(r'class `([^`]+)`', f.read()):
                kept.add(os.path.join(os.path.dirname(os.path.relpath(path, viewstate)), name + '.java'))
    for path in glob.glob(os.path.join(kapt, '**', '*.java'), recursive=True):
        if os.path.exists(os.path.join(src, os.path.relpath(path, kapt)[:-5] + '.kt')) or \
                os.path.exists(os.path.join(src, os.path.relpath(path, kapt))) or \
                os.path.relpath(path, kapt) in kept:
            os.remove(path)


if __name__ == '__main__':
    {'resources': resources, 'dedupe': dedupe}[sys.argv[1]]()
