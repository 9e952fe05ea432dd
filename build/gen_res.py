"""Writes the plain value resources that the tree's code names (com.zoho.zsm.R.<type>.<name>) and that neither
src/main/res nor a library holds: strings (the name in words, with a %s for each argument that every caller passes),
colours, dimens, ids, arrays (colour arrays of framework colours), plurals, bools, attrs, anims, menus, raw animations and placeholder drawables (one
solid circle each, in a colour taken from the name), styles with a parent that their name tells, empty preference screens, and a bare
FrameLayout for each layout that has no binding class (whoever brings in a screen gives its layout its views; the
layouts of binding classes are written from those classes).
Run after a build (it reads app/target/r-text/R.txt for what exists); it never changes a resource that exists.
  python3 build/gen_res.py"""
import hashlib, os, re, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
RES = os.path.join(ROOT, 'src', 'main', 'res')
REF = re.compile(r'(?<![\w.])(?:com\.zoho\.zsm\.)?R\.(string|color|dimen|id|array|plurals|bool|integer|attr|anim|animator|menu|raw|drawable|mipmap|style|xml|layout)\.(\w+)')
PREFIX = {'zohoinvoice', 'android', 'zb', 'zf', 'zsm', 'res', 'common', 'zi', 'str'}
MAKER = {'zoho'}  # left out of the words


def sources():
    for top in ('src/main/java', 'stubs'):
        for d, _, files in os.walk(os.path.join(ROOT, top)):
            for f in files:
                if f.endswith(('.kt', '.java')):
                    text = open(os.path.join(d, f), errors='replace').read()
                    if 'com.zoho.zsm.R' in text or re.search(r'^package com\.zoho\.zsm\b', text, re.M):
                        yield text


def existing():
    table = set()
    path = os.path.join(ROOT, 'app', 'target', 'r-text', 'R.txt')
    if not os.path.exists(path):
        sys.exit('build once first: app/target/r-text/R.txt is missing')
    for line in open(path):
        p = line.split()
        if len(p) >= 3:
            table.add((p[1], p[2]))
    return table


def words(name):
    parts = [p for p in name.split('_') if p and p.lower() not in MAKER]
    while len(parts) > 1 and parts[0].lower() in PREFIX:
        parts.pop(0)
    text = ' '.join(parts)
    return (text[:1].upper() + text[1:]).replace("'", "\\'").replace('@', '\\@').replace('?', '\\?')


def hue(name, light=False):
    h = hashlib.md5(name.encode()).digest()
    for key, value in (('transparent', '#00000000'), ('white', '#FFFFFF'), ('black', '#000000'), ('red', '#D32F2F'),
                       ('green', '#2E7D32'), ('blue', '#1565C0'), ('orange', '#EF6C00'), ('yellow', '#F9A825'),
                       ('grey', '#757575'), ('gray', '#757575'), ('text', '#212121'), ('background', '#FFFFFF'),
                       ('bg', '#FAFAFA'), ('divider', '#E0E0E0'), ('primary', '#1565C0'), ('accent', '#00897B')):
        if key in name.lower():
            return value
    base = 0xC0 if light else 0x30
    return '#' + ''.join(f'{base + b % 0x40:02X}' for b in h[:3])


def dimen(name):
    nums = re.findall(r'\d+', name)
    unit = 'sp' if re.search(r'text|font|sp\b|_sp|size', name) else 'dp'
    return f'{nums[-1] if nums else 8}{unit}'


def style_parent(name):
    n = name.lower()
    for key, parent in (('bottom_sheet', 'Theme.MaterialComponents.Light.BottomSheetDialog'),
                        ('bottomsheet', 'Theme.MaterialComponents.Light.BottomSheetDialog'),
                        ('dialog', 'Theme.MaterialComponents.Light.Dialog'),
                        ('calendar', 'ThemeOverlay.MaterialComponents.MaterialCalendar.Fullscreen'),
                        ('cardview', 'Widget.MaterialComponents.CardView'),
                        ('toolbar', 'ThemeOverlay.MaterialComponents.Toolbar.Primary'),
                        ('spinner', 'TextAppearance.AppCompat'),
                        ('without_action_bar', 'Theme.MaterialComponents.Light.NoActionBar'),
                        ('theme', 'Theme.MaterialComponents.Light.DarkActionBar')):
        if key in n:
            return parent
    return 'Theme.MaterialComponents.Light.NoActionBar'


def binding(layout):
    name = ''.join(p.capitalize() for p in layout.split('_')) + 'Binding'
    return os.path.exists(os.path.join(ROOT, 'src', 'main', 'java', 'app', 'databinding', name + '.java'))


def arg_counts(texts):
    """The arguments each string is formatted with (getString, stringResource, String.format over getString, .format on
    them): the fewest
    that any caller passes, so that no caller leaves a placeholder unfilled (a trailing comma is no argument)."""
    counts = {}
    for text in texts:
        for m in re.finditer(r'(?:getString|stringResource|String\.format\(\s*(?:[\w()]+\.)*getString)\(\s*(?:id\s*=\s*)?'
                             r'(?:com\.zoho\.zsm\.)?R\.string\.(\w+)\s*(\)?)\s*(?:,|\.format\()', text):
            if m.group(2) and not m.group(0).startswith('String') and not m.group(0).endswith('('):
                continue  # getString(id) handed on as one argument of another call
            depth, n, tail, i = 1, 1, '', m.end()
            while i < len(text) and depth:
                c = text[i]
                depth += c in '([{'
                depth -= c in ')]}'
                if c == ',' and depth == 1:
                    n, tail = n + 1, ''
                elif depth and not c.isspace():
                    tail += c
                i += 1
            n = n if tail else n - 1
            if re.search(r'(?:^|,)\s*\w*[cC]omposer\w*\s*,\s*[\w|]+\s*\)$', text[m.end():i]):
                if n != 3:
                    continue  # a composable's own (composer, changed) arguments, as decompiled Java passes them
                n = 1  # (args array, composer, changed): the array holds the format arguments
            counts[m.group(1)] = min(counts.get(m.group(1), n), n)
    return counts


def append_values(file, entries):
    path = os.path.join(RES, 'values', file)
    os.makedirs(os.path.dirname(path), exist_ok=True)
    old = open(path).read().rsplit('</resources>', 1)[0] if os.path.exists(path) else '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
    open(path, 'w').write(old + ''.join(f'    {e}\n' for e in entries) + '</resources>\n')


def write(rel, text):
    path = os.path.join(RES, rel)
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write(text)


def main():
    texts = list(sources())
    have = existing()
    wanted = sorted({m.groups() for t in texts for m in REF.finditer(t)} - have)
    args = arg_counts(texts)
    values = {}
    for kind, name in wanted:
        if kind == 'string':
            fmt = ''.join(f' %{i}$s' for i in range(1, args.get(name, 0) + 1))
            values.setdefault('strings.xml', []).append(f'<string name="{name}">{words(name)}{fmt}</string>')
        elif kind == 'color':
            values.setdefault('colors.xml', []).append(f'<color name="{name}">{hue(name)}</color>')
        elif kind == 'dimen':
            values.setdefault('dimens.xml', []).append(f'<dimen name="{name}">{dimen(name)}</dimen>')
        elif kind == 'id':
            values.setdefault('ids.xml', []).append(f'<item type="id" name="{name}"/>')
        elif kind == 'array' and re.search(r'colou?rs?$', name):
            # Read as colours (obtainTypedArray, getColor / getResourceId): framework colours.
            items = ''.join(f'<item>@android:color/{c}</item>' for c in ('holo_blue_dark', 'holo_green_dark', 'holo_orange_dark'))
            values.setdefault('arrays.xml', []).append(f'<array name="{name}">{items}</array>')
        elif kind == 'array':
            items = ''.join(f'<item>{words(name)} {i}</item>' for i in range(1, 4))
            values.setdefault('arrays.xml', []).append(f'<string-array name="{name}">{items}</string-array>')
        elif kind == 'plurals':
            values.setdefault('strings.xml', []).append(
                f'<plurals name="{name}"><item quantity="one">%d {words(name)}</item><item quantity="other">%d {words(name)}</item></plurals>')
        elif kind == 'bool':
            values.setdefault('values.xml', []).append(f'<bool name="{name}">false</bool>')
        elif kind == 'integer':
            values.setdefault('values.xml', []).append(f'<integer name="{name}">1</integer>')
        elif kind == 'attr':
            values.setdefault('attrs.xml', []).append(f'<attr name="{name}" format="reference|color"/>')
        elif kind == 'anim':
            write(f'anim/{name}.xml', '<?xml version="1.0" encoding="utf-8"?>\n<alpha xmlns:android="http://schemas.android.com/apk/res/android"\n'
                  '    android:duration="200" android:fromAlpha="0" android:toAlpha="1"/>\n')
        elif kind == 'animator':
            write(f'animator/{name}.xml', '<?xml version="1.0" encoding="utf-8"?>\n<objectAnimator xmlns:android="http://schemas.android.com/apk/res/android"\n'
                  '    android:duration="200" android:propertyName="alpha" android:valueFrom="0" android:valueTo="1"/>\n')
        elif kind == 'menu':
            write(f'menu/{name}.xml', '<?xml version="1.0" encoding="utf-8"?>\n<menu xmlns:android="http://schemas.android.com/apk/res/android"/>\n')
        elif kind == 'raw':
            write(f'raw/{name}.json', '{"v":"5.7.0","fr":30,"ip":0,"op":30,"w":100,"h":100,"layers":[{"ty":1,"ind":1,'
                  '"ip":0,"op":30,"st":0,"sw":100,"sh":100,"sc":"' + hue(name) + '","ks":{}}]}\n')
        elif kind == 'style':
            values.setdefault('styles.xml', []).append(f'<style name="{name.replace("_", ".")}" parent="{style_parent(name)}"/>')
        elif kind == 'xml':
            write(f'xml/{name}.xml', '<?xml version="1.0" encoding="utf-8"?>\n<PreferenceScreen xmlns:android="http://schemas.android.com/apk/res/android"/>\n')
        elif kind == 'layout' and not binding(name):
            write(f'layout/{name}.xml', '<?xml version="1.0" encoding="utf-8"?>\n<FrameLayout xmlns:android="http://schemas.android.com/apk/res/android"\n'
                  '    android:layout_width="match_parent" android:layout_height="match_parent"/>\n')
        elif kind in ('drawable', 'mipmap'):
            write(f'{kind}/{name}.xml', '<?xml version="1.0" encoding="utf-8"?>\n<vector xmlns:android="http://schemas.android.com/apk/res/android"\n'
                  '    android:width="24dp" android:height="24dp" android:viewportWidth="24" android:viewportHeight="24">\n'
                  f'    <path android:fillColor="{hue(name)}" android:pathData="M12,2a10,10 0,1 1,0 20a10,10 0,1 1,0 -20z"/>\n</vector>\n')
    for file, entries in values.items():
        append_values(file, entries)
    print(f'{len(wanted)} resources written')


main()
