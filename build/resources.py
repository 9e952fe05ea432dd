"""Resources for the app: runs Debian's aapt (Android 10's framework-res.apk) over src/main/res and the libraries'
res/, and writes
  TARGET/resources.ap_                      the resource package Robolectric loads (binary mode),
  TARGET/generated-sources/r/...            R for com.zoho.zsm (final ids) and, from each AAR's R.txt, R for
                                            its package with the same ids (0 for what was left out: the
                                            resources of Android 11 and later), and com.zoho.zsm.BuildConfig,
  TARGET/test-config/com/android/tools/test_config.properties   for Robolectric.
Library resources that this aapt can't read are rewritten first, in TARGET/res-libs: attributes of the android
namespace that framework-res lacks (android:lStar ...) are dropped, but in a styleable they become an attribute of
the app named android_X, so that the library's R keeps its field (Styleable_android_lStar) and its indices, formats given again to android: attributes
are dropped, <id> becomes <item type="id">, a dimen without unit a float or fraction item, <macro>s are put in place of their uses, ids that layouts name
before they are declared are declared there (@+id), and folders for Android 11 and later (-v30 ...) are left out.
The R classes that the tree itself holds (androidx.compose.foundation, androidx.compose.ui.graphics) keep their
ids through a public.xml made from them."""
import os, re, shutil, subprocess, sys
import xml.etree.ElementTree as ET

root, target = sys.argv[1], sys.argv[2]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
AAR = os.path.join(root, 'libs', 'target', 'aar')
SRC = os.path.join(root, 'src', 'main', 'java')
GEN = os.path.join(target, 'generated-sources', 'r')
ANDROID = '{http://schemas.android.com/apk/res/android}'
TREE_R = ['androidx/compose/foundation/R.java', 'androidx/compose/ui/graphics/R.java']


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x\w+ android:attr/(\w+)', out))


def manifest_package(path):
    return ET.parse(path).getroot().get('package')


def newer_than_framework(folder):
    return any(q.startswith('v') and q[1:].isdigit() and int(q[1:]) > 29 for q in folder.split('-')[1:])


def fix_values(path, known, macros):
    tree = ET.parse(path)
    changed = False
    newer = set()
    for parent in tree.iter():
        for child in list(parent):
            name = child.get('name', '')
            if child.tag == 'macro':
                parent.remove(child); changed = True
            elif child.tag == 'attr' and parent.tag == 'declare-styleable' and name.startswith('android:') \
                    and name[8:] not in known:
                child.set('name', 'android_' + name[8:]); changed = True
                newer.add('android_' + name[8:])
            elif child.tag in ('attr', 'item') and name.startswith('android:') and name[8:] not in known:
                parent.remove(child); changed = True
            elif child.tag == 'attr' and name.startswith('android:') and 'format' in child.attrib:
                del child.attrib['format']; changed = True
            elif child.tag == 'dimen' and re.fullmatch(r'-?[\d.]+%?', (child.text or '').strip()):
                child.tag = 'item'; child.set('type', 'dimen'); changed = True
                child.set('format', 'fraction' if child.text.strip().endswith('%') else 'float')
            elif child.tag == 'id':
                child.tag = 'item'; child.set('type', 'id'); changed = True
            elif child.text and '@macro/' in child.text:
                child.text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), child.text)
                changed = True
    for name in sorted(newer):
        ET.SubElement(tree.getroot(), 'attr', name=name, format='reference|string|integer|boolean|color|float|dimension|fraction')
    return tree if changed else None


def fix_xml(path, known, macros):
    tree = ET.parse(path)
    changed = False
    for el in tree.iter():
        for key in list(el.attrib):
            if key.startswith(ANDROID) and key[len(ANDROID):] not in known:
                del el.attrib[key]; changed = True
            elif el.attrib[key].startswith('@id/'):
                el.attrib[key] = '@+id/' + el.attrib[key][4:]; changed = True
            elif el.attrib[key].startswith('@macro/'):
                el.attrib[key] = macros.get(el.attrib[key][7:], el.attrib[key]); changed = True
    return tree if changed else None


def library_res(known):
    dirs, packages = [], []
    out = os.path.join(target, 'res-libs')
    shutil.rmtree(out, ignore_errors=True)
    for name in sorted(os.listdir(AAR)):
        res = os.path.join(AAR, name, 'res')
        manifest = os.path.join(AAR, name, 'AndroidManifest.xml')
        if os.path.exists(manifest) and os.path.exists(os.path.join(AAR, name, 'R.txt')):
            packages.append((manifest_package(manifest), os.path.join(AAR, name, 'R.txt')))
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        macros = {}
        for f in os.listdir(os.path.join(res, 'values')) if os.path.isdir(os.path.join(res, 'values')) else []:
            for m in ET.parse(os.path.join(res, 'values', f)).getroot().iter('macro'):
                macros[m.get('name')] = m.text or ''
        dest = os.path.join(out, name)
        shutil.copytree(res, dest, ignore=lambda d, names: [n for n in names if newer_than_framework(n)])
        for d, _, files in os.walk(dest):
            for f in files:
                if not f.endswith('.xml'):
                    continue
                p = os.path.join(d, f)
                t = fix_values(p, known, macros) if os.path.basename(d).startswith('values') else fix_xml(p, known, macros)
                if t is not None:
                    t.write(p, encoding='utf-8', xml_declaration=True)
        dirs.append(dest)
    return dirs, packages


def drop_rejected_items(errors):
    """Drops the one-line style items of library values that aapt rejected (values newer than Android 10)."""
    found = re.findall(r'^(.*/res-libs/[^:]*/values[^/]*/[^:]+):(\d+): error: .*\(at \'android:', errors, re.M)
    for path, line in set(found):
        lines = open(path).read().split('\n')
        if lines[int(line) - 1].strip().startswith('<item'):
            lines[int(line) - 1] = ''
        open(path, 'w').write('\n'.join(lines))
    return bool(found)


def pinned_ids():
    """public.xml for the ids that the tree's own R classes give."""
    out = os.path.join(target, 'res-pinned', 'values')
    os.makedirs(out, exist_ok=True)
    lines = []
    for rel in TREE_R:
        kind = None
        for line in open(os.path.join(SRC, rel)):
            m = re.search(r'class (\w+) \{', line)
            if m and m.group(1) != 'R':
                kind = m.group(1)
            m = re.search(r'int (\w+) = (\d+);', line)
            if m:
                lines.append(f'  <public type="{kind}" name="{m.group(1)}" id="0x{int(m.group(2)):08x}"/>')
    with open(os.path.join(out, 'public.xml'), 'w') as f:
        f.write('<resources>\n' + '\n'.join(sorted(set(lines))) + '\n</resources>\n')
    return os.path.dirname(out)


def symbols(path):
    """R.txt lines -> {(type, name): (java type, value)}"""
    table = {}
    for line in open(path):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3])
    return table


def write_r(package, table, final):
    mod = 'public static final' if final else 'public static'
    by_type = {}
    for (kind, name), (jtype, value) in sorted(table.items()):
        by_type.setdefault(kind, []).append(f'    {mod} {jtype} {name} = {value.replace("{", "new int[] {") if jtype == "int[]" else value};')
    body = ''.join(f'  public static final class {k} {{\n' + '\n'.join(v) + '\n  }\n' for k, v in by_type.items())
    d = os.path.join(GEN, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as f:
        f.write(f'package {package};\n\npublic final class R {{\n{body}}}\n')


def main():
    known = framework_attrs()
    lib_dirs, packages = library_res(known)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    app_res = os.path.join(root, 'src', 'main', 'res')
    text = os.path.join(target, 'r-text')
    os.makedirs(text, exist_ok=True)
    os.makedirs(os.path.join(target, 'r-java'), exist_ok=True)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-M',
           os.path.join(root, 'src', 'main', 'AndroidManifest.xml'), '-I', FRAMEWORK,
           '-F', os.path.join(target, 'resources.ap_'), '--output-text-symbols', text, '-J', os.path.join(target, 'r-java')]
    for d in [app_res, pinned_ids()] + lib_dirs:
        if os.path.isdir(d):
            cmd += ['-S', d]
    assets = os.path.join(root, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    for _ in range(5):
        run = subprocess.run(cmd, capture_output=True, text=True)
        if not run.returncode or not drop_rejected_items(run.stderr):
            break
    if run.returncode:
        sys.exit('aapt failed:\n' + run.stderr[-20000:])
    table = symbols(os.path.join(text, 'R.txt'))
    write_r('com.zoho.zsm', table, True)
    lost = 0
    own = {rel[:-len('/R.java')].replace('/', '.') for rel in TREE_R}
    libs = {}  # several AARs can share a package (a multiplatform root and its -android variant): one R for all
    for package, rtxt in packages:
        if package in own or package == 'com.zoho.zsm':
            continue
        wanted = symbols(rtxt)
        libs.setdefault(package, {}).update(
            {k: table.get(k, (jtype, '{ }' if jtype == 'int[]' else '0')) for k, (jtype, _) in wanted.items()})
        lost += sum(k not in table for k in wanted)
    for package, lib in libs.items():
        if lib:
            write_r(package, lib, False)
    if lost:
        print(f'{lost} library R symbols have no resource', file=sys.stderr)
    with open(os.path.join(GEN, 'com', 'zoho', 'zsm', 'BuildConfig.java'), 'w') as f:
        f.write(open(os.path.join(root, 'build', 'BuildConfig.java.in')).read())
    conf = os.path.join(target, 'test-config', 'com', 'android', 'tools')
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={target}/resources.ap_\n'
                f'android_merged_manifest={root}/src/main/AndroidManifest.xml\n'
                f'android_merged_assets={assets}\n'
                'android_custom_package=com.zoho.zsm\n')


main()
