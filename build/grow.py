"""Finds the files of src/main/java that compile together and writes them to sources.txt.
K2 writes no class while any file has an error, so: compile the candidates, drop each file that has an error
(and the files that import a class of a dropped file), and again, until the set compiles.
  python3 build/grow.py            candidates: every file of src/main/java not named in build/left-out.txt
  python3 build/grow.py FILE...    candidates: sources.txt and the given files (paths relative to src/main/java)
Errors of the last failing round are kept in app/target/grow-errors.txt, each round's output in grow-round-N.txt."""
import functools, os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src', 'main', 'java')
LIST = os.path.join(ROOT, 'sources.txt')
SEL = os.path.join(ROOT, 'app', 'target', 'selected') + '/'
ERR = re.compile(r'(?:e: |\[ERROR\] )(?:file://)?(/\S+?\.(?:kt|java))(?::\[?\d+[,:]\d+\]?)')


def all_files():
    out = []
    for d, _, files in os.walk(SRC):
        out += [os.path.relpath(os.path.join(d, f), SRC) for f in files if f.endswith(('.kt', '.java'))]
    left = os.path.join(ROOT, 'build', 'left-out.txt')
    skip = {l.split()[0] for l in open(left) if l.strip() and not l.startswith('#')} if os.path.exists(left) else set()
    return sorted(set(out) - skip)


@functools.lru_cache(maxsize=None)
def declared(rel):
    text = open(os.path.join(SRC, rel), errors='replace').read()
    pkg = re.search(r'^package ([\w.]+)', text, re.M)
    names = re.findall(r'^(?:public |internal |abstract |open |final |data |sealed |enum |private )*(?:class|interface|object) (\w+)', text, re.M)
    return {f'{pkg.group(1)}.{n}' for n in names} if pkg else set()


@functools.lru_cache(maxsize=None)
def imports(rel):
    return set(re.findall(r'^import ([\w.]+)', open(os.path.join(SRC, rel), errors='replace').read(), re.M))


@functools.lru_cache(maxsize=None)
def same_package_uses(rel):
    """Classes of the file's own package that it names (Kotlin and Java need no import for them)."""
    text = open(os.path.join(SRC, rel), errors='replace').read()
    pkg = re.search(r'^package ([\w.]+)', text, re.M)
    return {f'{pkg.group(1)}.{w}' for w in re.findall(r'\b([A-Z]\w*)\b', text)} if pkg else set()


def compile_round(files):
    shutil.rmtree(os.path.join(ROOT, 'app', 'target', 'classes'), ignore_errors=True)  # no class of an earlier round
    with open(LIST, 'w') as f:
        f.write(''.join(p + '\n' for p in sorted(files)))
    run = subprocess.run(['mvn', '-o', '-B', '-pl', 'app', '-am', 'compile', '-Dkotlin.compiler.daemon=false'], cwd=ROOT, capture_output=True, text=True)
    out = run.stdout + run.stderr
    bad = {m.group(1)[len(SEL):] for m in ERR.finditer(out) if m.group(1).startswith(SEL)}
    return run.returncode, bad, out


def main():
    if len(sys.argv) > 1:
        current = [l.strip() for l in open(LIST) if l.strip()] if os.path.exists(LIST) else []
        current = [p for p in current if os.path.exists(os.path.join(SRC, p))]
        files = set(current) | {p for p in sys.argv[1:] if os.path.exists(os.path.join(SRC, p))}
    else:
        files = set(all_files())
    round = 0
    while True:
        rc, bad, out = compile_round(files)
        round += 1
        open(os.path.join(ROOT, 'app', 'target', f'grow-round-{round}.txt'), 'w').write(out)
        print(f'{len(files)} files: {len(bad)} with errors, rc={rc}', flush=True)
        if rc == 0:
            return
        open(os.path.join(ROOT, 'app', 'target', 'grow-errors.txt'), 'w').write(out)
        if not bad:
            sys.exit('the build fails outside src/main/java: see app/target/grow-errors.txt')
        files -= bad
        gone = set().union(*(declared(f) for f in bad)) - set().union(*(declared(f) for f in files))
        while True:  # users of a dropped class go too, and their users in turn (not of a name another file declares)
            drop = {f for f in files if imports(f) & gone or same_package_uses(f) & gone}
            if not drop:
                break
            files -= drop
            gone |= set().union(*(declared(f) for f in drop)) - set().union(*(declared(f) for f in files))


if __name__ == '__main__':
    main()
