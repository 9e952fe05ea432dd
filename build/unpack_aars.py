"""Unpacks each AAR that maven-dependency-plugin copied to TARGET/aar-files: the whole archive to TARGET/aar/NAME
(res/ and AndroidManifest.xml for aapt), and its classes.jar and libs/*.jar to TARGET/classes (the class path
entry of the libs module). Signature files and manifests are left out; the first copy of a path wins."""
import io, os, sys, zipfile

target = sys.argv[1]
src, aar_dir, classes = (os.path.join(target, d) for d in ('aar-files', 'aar', 'classes'))
SKIP = ('META-INF/MANIFEST.MF',)
for name in sorted(os.listdir(src)):
    if not name.endswith('.aar'):
        continue
    out = os.path.join(aar_dir, name[:-4])
    with zipfile.ZipFile(os.path.join(src, name)) as aar:
        aar.extractall(out)
        for entry in aar.namelist():
            if entry != 'classes.jar' and not (entry.startswith('libs/') and entry.endswith('.jar')):
                continue
            with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                for info in jar.infolist():
                    n = info.filename
                    if info.is_dir() or n in SKIP or n.endswith(('.SF', '.RSA', '.DSA')):
                        continue
                    dest = os.path.join(classes, n)
                    if os.path.exists(dest):
                        continue
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    with open(dest, 'wb') as f:
                        f.write(jar.read(info))
