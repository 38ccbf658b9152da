#!/usr/bin/env python3
"""Unpacks every AAR in TARGET/aar-files: its classes.jar and libs/*.jar into TARGET/classes (the class
path the app compiles and tests against), its res/, assets/ and AndroidManifest.xml into TARGET/aar/NAME/ for aapt."""
import io, os, shutil, sys, zipfile

target = sys.argv[1]
classes = os.path.join(target, "classes")
os.makedirs(classes, exist_ok=True)
stamp = os.path.join(target, "aar", ".unpacked")
aars = sorted(os.listdir(os.path.join(target, "aar-files")))
if os.path.exists(stamp) and open(stamp).read() == "\n".join(aars):
    sys.exit(0)  # unpacked already
for name in aars:
    if not name.endswith(".aar"):
        continue
    out = os.path.join(target, "aar", name[:-4])
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(os.path.join(target, "aar-files", name)) as aar:
        for entry in aar.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                    for item in jar.infolist():
                        if not item.is_dir() and not os.path.exists(os.path.join(classes, item.filename)):
                            jar.extract(item, classes)
            elif entry.startswith(("res/", "assets/")) or entry == "AndroidManifest.xml":
                if not entry.endswith("/"):
                    aar.extract(entry, out)

open(stamp, "w").write("\n".join(aars))
