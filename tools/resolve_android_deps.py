#!/usr/bin/env python3
"""Flatten the dependency graph of Android (AAR) libraries the way Gradle would.

Why: Google's POMs often name AARs without <type>aar</type> (material, *-android KMP
variants), and pin exact ranges like [1.7.6]; Maven then looks for .jar files that do
not exist or fails on range conflicts. This script walks the POMs itself
(highest version wins, ranges read as their version, compile+runtime scopes), fetching
POMs with Maven (one `mvn dependency:resolve` per round), and prints one <dependency>
per artifact with its real packaging as type and a *:* exclusion, ready to paste into
pom.xml between the markers.

usage: tools/resolve_android_deps.py [--scope test] [--force g:a:v]... g:a:v [g:a:v ...] > deps.xml
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

M2 = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"
# not served by the registry: stubs/ holds the classes that the libraries use
NOT_SERVED = {("androidx.databinding", "viewbinding")}


def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ""))
        else:
            rank = {"alpha": 0, "beta": 0, "rc": 0, "dev": 0}.get(re.sub(r"\d+", "", p).lower(), 1)
            out.append((rank, 0, p))
    out.append((1, 0, ""))  # release > pre-release
    return out


def pom_path(g, a, v):
    return os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.pom")


def fetch(coords):
    """Download the POMs of coords (set of (g,a,v)) in one Maven run."""
    coords = [c for c in coords if not os.path.exists(pom_path(*c))]
    if not coords:
        return
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        f"<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
        f"</exclusion></exclusions></dependency>" for g, a, v in coords)
    with tempfile.TemporaryDirectory() as d:
        open(os.path.join(d, "pom.xml"), "w").write(
            "<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId>"
            f"<version>1</version><dependencies>{deps}</dependencies></project>")
        r = subprocess.run(["mvn", "-B", "-q", "-f", os.path.join(d, "pom.xml"),
                            "dependency:resolve", "-Dmaven.main.skip"], capture_output=True, text=True)
        if r.returncode:
            sys.stderr.write(r.stdout[-3000:])


def txt(e, tag, props):
    x = e.find(NS + tag)
    if x is None or x.text is None:
        return None
    s = x.text.strip()
    return re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)


_cache = {}


def read_pom(g, a, v):
    key = (g, a, v)
    if key in _cache:
        return _cache[key]
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        return None
    root = ET.parse(p).getroot()
    props = {"project.version": v, "project.groupId": g, "pom.version": v}
    pe = root.find(NS + "properties")
    if pe is not None:
        for c in pe:
            props[c.tag.replace(NS, "")] = (c.text or "").strip()
    packaging = txt(root, "packaging", props) or "jar"
    managed = {}
    dm = root.find(NS + "dependencyManagement/" + NS + "dependencies")
    if dm is not None:
        for d in dm.findall(NS + "dependency"):
            if txt(d, "version", props):
                managed[(txt(d, "groupId", props), txt(d, "artifactId", props))] = txt(d, "version", props)
    deps = []
    de = root.find(NS + "dependencies")
    if de is not None:
        for d in de.findall(NS + "dependency"):
            scope = txt(d, "scope", props) or "compile"
            if scope not in ("compile", "runtime") or txt(d, "optional", props) == "true":
                continue
            dg, da = txt(d, "groupId", props), txt(d, "artifactId", props)
            if (dg, da) in NOT_SERVED:  # stood in for by stubs/
                continue
            dv = txt(d, "version", props) or managed.get((dg, da))
            if dv is None:
                sys.stderr.write(f"warning: no version for {dg}:{da} in {g}:{a}:{v}\n")
                continue
            dv = dv.strip("[]()").split(",")[0]
            deps.append((dg, da, dv))
    # Gradle module-metadata constraints are rendered as <dependencyManagement> in these POMs:
    # they align versions of modules that are in the graph anyway (e.g. all of androidx.lifecycle)
    cons = [(mg, ma, mv.strip("[]()").split(",")[0]) for (mg, ma), mv in managed.items()]
    _cache[key] = (packaging, deps, cons)
    return _cache[key]


FORCED = {}


def resolve(roots):
    selected, unfetchable = dict(FORCED), set()
    for g, a, v in roots:
        selected[(g, a)] = v
    while True:
        # walk from the roots using currently selected versions
        seen, order, stack, wanted, missing = set(), [], list(roots), {}, set()
        constraints = {}
        while stack:
            g, a, _ = stack.pop(0)
            v = selected[(g, a)]
            if (g, a) in seen:
                continue
            seen.add((g, a))
            order.append((g, a))
            info = read_pom(g, a, v)
            if info is None:
                missing.add((g, a, v))
                continue
            for cg, ca, cv in info[2]:
                cur = constraints.get((cg, ca))
                if cur is None or vkey(cv) > vkey(cur):
                    constraints[(cg, ca)] = cv
            for dg, da, dv in info[1]:
                cur = wanted.get((dg, da))
                if cur is None or vkey(dv) > vkey(cur):
                    wanted[(dg, da)] = dv
                stack.append((dg, da, dv))
                if (dg, da) not in selected:
                    selected[(dg, da)] = dv
        changed = False
        for k, v in constraints.items():
            if k in seen and vkey(v) > vkey(wanted.get(k, "0")):
                wanted[k] = v
        for k, v in wanted.items():
            if k not in FORCED and vkey(v) > vkey(selected[k]):
                selected[k] = v
                changed = True
        missing -= unfetchable
        if missing:
            fetch(missing)
            unfetchable.update(m for m in missing if not os.path.exists(pom_path(*m)))
            continue
        if not changed:
            bad = [f"{g}:{a}:{selected[(g, a)]}" for g, a in order if read_pom(g, a, selected[(g, a)]) is None]
            if bad:
                sys.exit(f"not served: {bad}")
            return [(g, a, selected[(g, a)], read_pom(g, a, selected[(g, a)])[0]) for g, a in order]


def main():
    args = sys.argv[1:]
    scope = None
    if "--scope" in args:
        i = args.index("--scope")
        args = args[i:i+2] + args[:i] + args[i+2:]
    if args[:1] == ["--scope"]:
        scope, args = args[1], args[2:]
    while "--force" in args:  # --force g:a:v pins a module, like Gradle's force
        i = args.index("--force")
        g, a, v = args[i + 1].split(":")
        FORCED[(g, a)] = v
        del args[i:i + 2]
    roots = [tuple(x.split(":")) for x in args]
    out = sorted(resolve(roots))
    drop = re.compile(os.environ.get("DROP", r"^org\.jetbrains\.kotlin:kotlin-stdlib-(common|jdk7|jdk8)$"))
    for g, a, v, packaging in out:
        if packaging == "pom" or drop.search(f"{g}:{a}"):
            continue
        t = "<type>aar</type>" if packaging == "aar" else ""
        s = f"<scope>{scope}</scope>" if scope else ""
        print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}{s}"
              f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    sys.stderr.write(f"{len(out)} artifacts\n")


if __name__ == "__main__":
    main()
