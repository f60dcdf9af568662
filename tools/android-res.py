#!/usr/bin/env python3
"""Android resources and AAR classes for a Maven build (called by exec-maven-plugin in generate-sources,
after dependency:build-classpath wrote the paths of all AAR dependencies to target/aars.txt).

1. Unzips every AAR: classes.jar and libs/*.jar go into target/classes (the one folder that javac, kotlinc
   and surefire all have on their class path), less the classes that stubs/ replaces; res/ and
   AndroidManifest.xml go to target/aar/N/.
2. Rewrites the AAR res/ folders so Debian's aapt v1, linking against its API 29 framework-res.apk, accepts
   what aapt2 produced for newer APIs: <macro> is inlined, <id name=> becomes <item type="id">, forward
   @id/ references become @+id/, <dimen>30%</dimen> becomes a fraction item, format= is dropped from
   android: attrs, android: attrs and references newer than API 29 are dropped, and so are -v30+ folders.
3. Runs aapt: target/generated-sources/r/<app package>/R.java and target/resources.ap_ (what Robolectric loads).
4. Post-processes R.java: strips javadoc, makes the nested classes non-final, puts the dropped android: attrs
   back into their styleables with their real ids (read from android-all), and writes for each AAR package a
   tiny R whose nested classes extend the app's (JVM field resolution finds inherited static fields).
5. Writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
Usage: android-res.py <android-all.jar>"""
import io, os, re, shutil, subprocess, sys, zipfile

APP_PKG = 'com.caldeto.ui.android'
FW = '/usr/share/android-framework-res/framework-res.apk'      # Debian package android-framework-res
BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, 'target')
android_all = sys.argv[1]

# 1. unzip AARs (leaving out the classes that stubs/ replaces)
shutil.rmtree(f'{T}/aar', ignore_errors=True)
res_dirs, pkgs = [], set()
stubbed = {os.path.relpath(os.path.join(r, f), f'{BASE}/stubs')[:-5] for r, _, fs in os.walk(f'{BASE}/stubs')
           for f in fs if f.endswith('.java')}
own = lambda m: m.endswith('.class') and re.sub(r'\$.*', '', m[:-6]) in stubbed
aars = [p for p in open(f'{T}/aars.txt').read().strip().split(os.pathsep) if p]
for i, aar in enumerate(aars):
    d = f'{T}/aar/{i}'
    with zipfile.ZipFile(aar) as z:
        z.extractall(d, [n for n in z.namelist() if n.startswith('res/') or n == 'AndroidManifest.xml'])
        for n in z.namelist():
            if n == 'classes.jar' or re.match(r'libs/[^/]+\.jar$', n):
                with zipfile.ZipFile(io.BytesIO(z.read(n))) as jar:
                    jar.extractall(f'{T}/classes', [m for m in jar.namelist() if m != 'module-info.class'
                                                    and not m.startswith('META-INF/versions/') and not own(m)])
    pkgs.add(re.search(r'package="([^"]+)"', open(f'{d}/AndroidManifest.xml').read()).group(1))
    if os.path.isdir(f'{d}/res'):
        res_dirs.append(f'{d}/res')
pkgs.discard(APP_PKG)

# 2. make the AAR resources digestible for aapt v1 / API 29
dump = subprocess.run(['aapt', 'dump', 'resources', FW], capture_output=True, text=True, check=True).stdout
fw = set(re.findall(r'spec resource 0x\w+ android:(\w+/[\w.]+):', dump))
known = lambda t, n: f'{t}/{n}' in fw
bad_ref = lambda text: any(not known(t or 'attr', n) for t, n in re.findall(r'[@?]android:(?:(\w+)/)?([\w.]+)', text))
files = []
for d in res_dirs:
    for sub in os.listdir(d):
        m = re.search(r'-v(\d+)$', sub)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(f'{d}/{sub}')
        else:
            files += [f'{d}/{sub}/{f}' for f in os.listdir(f'{d}/{sub}') if f.endswith('.xml')]
macros = {}
for p in files:
    if '/values' in p:
        macros.update((n, v.strip()) for n, v in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', open(p).read(), re.S))
dropped = {}   # styleable -> android attrs removed from it

def fix_styleable(m):
    def drop(a):
        if known('attr', a.group(1)):
            return a.group(0)
        dropped.setdefault(m.group(1).replace('.', '_'), []).append(a.group(1))
        return ''
    return re.sub(r'\s*<attr name="android:([\w.]+)"\s*/>', drop, m.group(0))

for p in files:
    s = orig = open(p, encoding='utf-8').read()
    for _ in range(5):
        s = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], s)
    if '/values' in p:
        s = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', s, flags=re.S)
        s = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
        s = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<attr ([^>]*name="android:[^"]+"[^>]*?)\s*format="[^"]*"', r'<attr \1', s)
        s = re.sub(r'<attr format="[^"]*" (name="android:)', r'<attr \1', s)
        s = re.sub(r'<declare-styleable name="([^"]+)">.*?</declare-styleable>', fix_styleable, s, flags=re.S)
        s = re.sub(r'\s*<item name="android:([\w.]+)"[^>]*?(/>|>.*?</item>)',
                   lambda m: m.group(0) if known('attr', m.group(1)) else '', s, flags=re.S)
        s = re.sub(r'\s*<item [^>]*?(/>|>.*?</item>)', lambda m: '' if bad_ref(m.group(0)) else m.group(0), s, flags=re.S)
    else:
        s = s.replace('"@id/', '"@+id/')
        s = re.sub(r'\s+android:([\w.]+)="[^"]*"', lambda m: m.group(0) if known('attr', m.group(1)) else '', s)
    if s != orig:
        open(p, 'w', encoding='utf-8').write(s)

# 3. aapt: app res first (wins), AAR res as overlays
gen = f'{T}/generated-sources/r'
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', f'{BASE}/src/main/AndroidManifest.xml',
       '-S', f'{BASE}/src/main/res'] + [a for d in res_dirs for a in ('-S', d)] + ['-I', FW, '-J', gen, '-F', f'{T}/resources.ap_']
if os.path.isdir(f'{BASE}/src/main/assets'):
    cmd += ['-A', f'{BASE}/src/main/assets']
subprocess.run(cmd, check=True)

# 4. R.java
app_r = f'{gen}/{APP_PKG.replace(".", "/")}/R.java'
src = re.sub(r'\s*/\*.*?\*/', '', open(app_r).read(), flags=re.S)
src = re.sub(r'public static final class (\w+) \{', r'public static class \1 {', src)
javap = subprocess.run(['javap', '-constants', '-cp', android_all, 'android.R$attr'], capture_output=True, text=True, check=True).stdout
sdk_attr = {n: int(v) for n, v in re.findall(r'int (\w+) = (-?\d+);', javap)}
start = src.index('public static class styleable {')
end = src.index('\n    }', start)
arrays = []
for m in re.finditer(r'int\[\] (\w+) = \{([^}]*)\};|int (\w+) = (\d+);', src[start:end]):
    if m.group(1):
        arrays.append((m.group(1), [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))], {}))
    else:
        arrays[-1][2][m.group(3)[len(arrays[-1][0]) + 1:]] = int(m.group(4))
body = []
for name, ids, fields in arrays:
    entries = [(ids[i], f) for f, i in fields.items()]
    entries += [(sdk_attr[a], 'android_' + a) for a in sorted(set(dropped.get(name, []))) if a in sdk_attr]
    entries.sort(key=lambda e: e[0] & 0xffffffff)
    body.append(f'        public static final int[] {name} = {{ {", ".join(hex(i) for i, _ in entries)} }};')
    body += [f'        public static final int {name}_{f} = {k};' for k, (_, f) in enumerate(entries)]
src = src[:start] + 'public static class styleable {\n' + '\n'.join(body) + src[end:]
open(app_r, 'w').write(src)
kinds = re.findall(r'public static class (\w+) \{', src)
for p in sorted(pkgs):
    os.makedirs(f'{gen}/{p.replace(".", "/")}', exist_ok=True)
    with open(f'{gen}/{p.replace(".", "/")}/R.java', 'w') as f:
        f.write(f'package {p};\n\npublic final class R {{\n' + ''.join(
            f'    public static final class {k} extends {APP_PKG}.R.{k} {{}}\n' for k in kinds) + '}\n')

# 5. Robolectric's test config
os.makedirs(f'{T}/test-classes/com/android/tools', exist_ok=True)
with open(f'{T}/test-classes/com/android/tools/test_config.properties', 'w') as f:
    f.write(f'android_merged_manifest={BASE}/src/main/AndroidManifest.xml\n'
            f'android_resource_apk={T}/resources.ap_\n'
            f'android_custom_package={APP_PKG}\n')
