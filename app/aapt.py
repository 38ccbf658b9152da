#!/usr/bin/env python3
"""Makes R for the app and for each library with resources, and the resource package Robolectric loads.

Usage: aapt.py APP_DIR LIBS_TARGET OUT_DIR
Library res/ and assets/ folders come from LIBS_TARGET/aar/NAME (unpacked by libs/unpack_aars.py). Debian's aapt links
against its framework-res.apk, which is API 29: qualifier folders for newer APIs are left out and attributes
that API 29 lacks are taken out of the copies that aapt reads."""
import os, re, shutil, subprocess, sys

app, libs, out = sys.argv[1:4]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
NEWER = re.compile(r"-v(3\d|[4-9]\d)\b")

def newer_android_attrs():
    """android: attributes named by the libraries that framework-res (API 29) does not have."""
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/(\w+):", dump))

def strip_newer(s, known, formats, macros):
    """Rewrites a library's values for aapt 1 and API 29: takes out styleable entries, style items and layout
    attributes that name android attrs newer than API 29, writes <id> and <macro> (aapt 2 forms) as aapt 1
    reads them, and keeps the first library's format of an attr that two libraries define."""
    unknown = lambda name: name not in known
    s = re.sub(r'\s*<attr name="android:(\w+)"\s*/>', lambda m: "" if unknown(m.group(1)) else m.group(0), s)
    s = re.sub(r'<attr format="[^"]*" name="(android:\w+)"', r'<attr name="\1"', s)
    s = re.sub(r'\s*<item name="(?:android:)?(\w+)"[^>]*(?<!/)>(.*?)</item>', lambda m: "" if (
        'name="android:' in m.group(0) and unknown(m.group(1))) or any(
        unknown(r) for r in re.findall(r"\?android:(?:attr/)?(\w+)", m.group(2))) else m.group(0), s, flags=re.S)
    s = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: "" if unknown(m.group(1)) else m.group(0), s)
    s = re.sub(r'<id name="(\w+)"\s*/>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'\s*<macro name="\w+">[^<]*</macro>', "", s)
    s = re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], s)

    s = re.sub(r'<dimen name="(\w+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)

    def first_format(m):
        name, fmt = m.group(2), m.group(1)
        if formats.setdefault(name, fmt) != fmt:
            return m.group(0).replace(f' format="{fmt}"', "")
        return m.group(0)
    return re.sub(r'<attr format="([^"]*)" name="(\w+)"', first_format, s)

def package_of(manifest):
    m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
    return m.group(1) if m else None

known = newer_android_attrs()
formats = {}
res_dirs, packages = [], []
lib_res = os.path.join(out, "lib-res")
shutil.rmtree(lib_res, ignore_errors=True)
for name in sorted(os.listdir(os.path.join(libs, "aar"))):
    src = os.path.join(libs, "aar", name, "res")
    if not os.path.isdir(src):
        continue
    pkg = package_of(os.path.join(libs, "aar", name, "AndroidManifest.xml"))
    dst = os.path.join(lib_res, name)
    macros = {}
    for folder in os.listdir(src):
        for f in os.listdir(os.path.join(src, folder)):
            if f.endswith(".xml"):
                macros.update(re.findall(r'<macro name="(\w+)">([^<]*)</macro>', open(os.path.join(src, folder, f), encoding="utf-8").read()))
    for folder in os.listdir(src):
        if NEWER.search(folder):
            continue
        for f in os.listdir(os.path.join(src, folder)):
            text = open(os.path.join(src, folder, f), "rb").read()
            if f.endswith(".xml"):
                s = text.decode("utf-8")
                s = strip_newer(s, known, formats, macros)
                if not folder.startswith("values"):
                    s = s.replace('"@id/', '"@+id/')  # aapt 1 reads no id before its definition
                text = s.encode("utf-8")
            os.makedirs(os.path.join(dst, folder), exist_ok=True)
            open(os.path.join(dst, folder, f), "wb").write(text)
    res_dirs.append(dst)
    if pkg and pkg != "com.ixnevia.zigap":
        packages.append(pkg)

gen = os.path.join(out, "generated-sources", "r")
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
       "-M", os.path.join(app, "src", "main", "AndroidManifest.xml"),
       "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(out, "resources.ap_"),
       "--extra-packages", ":".join(sorted(set(packages))),
       "-S", os.path.join(app, "src", "main", "res")]
for d in res_dirs:
    cmd += ["-S", d]
for d in [os.path.join(app, "src", "main")] + [os.path.join(libs, "aar", n) for n in sorted(os.listdir(os.path.join(libs, "aar")))]:
    if os.path.isdir(os.path.join(d, "assets")):
        cmd += ["-A", os.path.join(d, "assets")]
code = subprocess.run(cmd).returncode
# A styleable entry of a newer android attr is taken out above, but library code still reads its index
# (androidx.core reads ColorStateListItem_android_lStar): where the styleable holds the library's own lStar,
# the android_ index names that one, so such code reads the library's attr instead.
for root, _, files in os.walk(gen):
    for f in files:
        path = os.path.join(root, f)
        r = open(path, encoding="utf-8").read()
        fields = dict(re.findall(r"public static final int (\w+) = (\d+);", r))
        extra = ["public static final int %s_android_lStar = %s;" % (name[:-len("_lStar")], value)
                 for name, value in fields.items()
                 if name.endswith("_lStar") and not name.endswith("_android_lStar")
                 and name[:-len("_lStar")] + "_android_lStar" not in fields]
        if extra:
            i = r.index("public static final class styleable {") + len("public static final class styleable {")
            open(path, "w", encoding="utf-8").write(r[:i] + "\n        " + "\n        ".join(extra) + r[i:])
sys.exit(code)
