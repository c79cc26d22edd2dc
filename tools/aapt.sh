#!/bin/bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied the AARs
# of the runtime class path to target/aars/main/*.aar and those of the test class path to
# target/aars/all/*.aar.
#  0. unzips each AAR to target/aars/x/<name>/
#  1. merges every AAR classes.jar into target/classes (test-only AARs into target/test-classes)
#  2. copies each AAR res/ through a filter that removes what aapt 10 (API 29) cannot link
#  3. runs aapt over the app res + AAR res: R.java for the app and every library package, and
#     a resource apk (target/app-resources.ap_) that Robolectric loads (see test_config.properties)
set -euo pipefail
T=$1; FW=$2
BASE=$(cd "$(dirname "$0")/.." && pwd)
AARS=$T/aars
mkdir -p "$T/classes" "$T/test-classes"

# -- 0+1. unzip AARs, merge classes ----------------------------------------------------------
X=$AARS/x
stamp=$AARS/.classes.stamp
if [ ! -e "$stamp" ] || [ -n "$(find "$AARS" -name '*.aar' -newer "$stamp" | head -1)" ]; then
  rm -rf "$X"; mkdir -p "$X"
  for a in "$AARS"/all/*.aar; do
    n=$(basename "$a" .aar)
    unzip -qo "$a" -d "$X/$n" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true
    if [ -e "$AARS/main/$n.aar" ]; then out=$T/classes; else out=$T/test-classes; fi
    for j in "$X/$n"/classes.jar "$X/$n"/libs/*.jar; do
      [ -e "$j" ] && unzip -qo "$j" -d "$out"
    done
  done
  touch "$stamp"
fi

# -- skip 2+3 when no input is newer than the resource apk --------------------------------------
APK=$T/app-resources.ap_
if [ -e "$APK" ] && [ -d "$T/generated-sources/r" ] && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" \
     "$BASE/src/main/assets" "$BASE/tools" "$AARS/main" -newer "$APK" 2>/dev/null | head -1)" ]; then
  echo "aapt: up to date"; exit 0
fi

# -- 2. resources ----------------------------------------------------------------------------
RES=$T/aapt/res
rm -rf "$RES"; mkdir -p "$RES"
S_ARGS=(-S "$BASE/src/main/res")
PKGS=()
for a in "$AARS"/main/*.aar; do
  n=$(basename "$a" .aar); d=$X/$n
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$RES/$n"
    S_ARGS+=(-S "$RES/$n")
  fi
  # a library needs its own R class when it has resources (non-empty R.txt)
  if [ -s "$d/R.txt" ]; then PKGS+=("$pkg"); fi
done
python3 "$BASE/tools/filter_res.py" "$FW" "$RES"/*

# -- 3. aapt ---------------------------------------------------------------------------------
R_DIR=$T/generated-sources/r
rm -rf "$R_DIR"; mkdir -p "$R_DIR"
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
EXTRA=$(IFS=:; echo "${PKGS[*]}")
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" \
  "${S_ARGS[@]}" "${ASSETS[@]}" \
  -J "$R_DIR" --extra-packages "$EXTRA" \
  -F "$APK.tmp"
{ set +x; } 2>/dev/null
mv "$APK.tmp" "$APK"
# aapt's javadoc makes R.java 4x bigger (71 MB -> 16 MB for ~30 packages): strip it for javac
find "$R_DIR" -name R.java -exec perl -0pi -e 's#/\*.*?\*/\s*##gs' {} +
echo "aapt: R.java for the app + ${#PKGS[@]} library packages, $(du -h "$APK" | cut -f1) resource apk"