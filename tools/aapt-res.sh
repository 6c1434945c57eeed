#!/usr/bin/env bash
# Builds R.java (app + every AAR package that has an R.txt) and resources.ap_ with Debian's aapt v1.
# Usage: aapt-res.sh <basedir> <buildDir> <classesDir>
set -euo pipefail
BASE=${1:-.}
OUT=${2:-$BASE/target}
CLASSES=${3:-$OUT/classes}
APP_PKG=com.jalnetor.wave.audioplayer.smusicplayer
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
AAR_FILES=$OUT/aar-files  # filled by maven-dependency-plugin:copy-dependencies (includeTypes=aar)
AARS=$OUT/aars            # one unzipped dir per AAR
RES_FILTERED=$OUT/aar-res # copies of AAR res/ folders minus qualifiers aapt/API29 cannot take
GEN=$OUT/generated-sources/r
# Resource qualifier folders to drop (API 30+ only): e.g. values-v31, color-v31, drawable-v33...
DROP_RE='-v(3[0-9]|[4-9][0-9])$'

[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK (apt-get install android-framework-res)"; exit 1; }
command -v aapt >/dev/null || { echo "missing aapt (apt-get install aapt)"; exit 1; }

command -v unzip >/dev/null || { echo "missing unzip (apt-get install unzip)"; exit 1; }

# up-to-date check: same set of AAR files (names+sizes) and no app res/manifest/assets/tools newer than the stamp
STAMP=$OUT/aapt-res.stamp
FINGERPRINT=$( (cd "$AAR_FILES" && ls -l --time-style=+ -- *.aar) | awk '{print $5, $NF}' | md5sum | cut -d' ' -f1)
if [ -f "$STAMP" ] && [ "$(cat "$STAMP")" = "$FINGERPRINT" ] && [ -f "$CLASSES/.aar-classes.stamp" ] && \
   [ -f "$OUT/resources.ap_" ] && [ -d "$GEN" ] && \
   [ -z "$(find "$BASE/src/main/AndroidManifest.xml" "$BASE/src/main/res" "$BASE/src/main/assets" "$(dirname "$0")" -newer "$STAMP" 2>/dev/null | head -1)" ]; then
  echo "aapt-res: up to date"; exit 0
fi

# unzip AARs; put classes.jar (+ libs/*.jar) contents on the class path (target/classes)
mkdir -p "$AARS" "$CLASSES"
for f in "$AAR_FILES"/*.aar; do
  name=$(basename "$f" .aar); d="$AARS/$name"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"; fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$CLASSES" -x 'META-INF/*'
    # kotlinc finds a library's top-level functions (bundleOf, viewModels, ...) through its .kotlin_module
    [ -f "$j" ] && { unzip -q -o "$j" 'META-INF/*.kotlin_module' -d "$CLASSES" 2>/dev/null || true; }
  done
done

rm -rf "$RES_FILTERED" "$GEN"; mkdir -p "$RES_FILTERED" "$GEN"
S_ARGS=()
PKGS=()
# packages whose R the app's own sources name explicitly (import x.y.R / x.y.R.id...)
APP_R_REFS=$OUT/app-r-refs.txt
grep -rhoE '\b[a-z][a-z0-9_]*(\.[a-z0-9_]+)+\.R\b' "$BASE/src/main/java" 2>/dev/null | sed 's/\.R$//' | sort -u > "$APP_R_REFS" || true
for d in "$AARS"/*/; do
  d=${d%/}; name=$(basename "$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    mkdir -p "$RES_FILTERED/$name"
    for q in "$d"/res/*/; do
      q=${q%/}; qn=$(basename "$q")
      if [[ "$qn" =~ $DROP_RE ]]; then continue; fi
      cp -r "$q" "$RES_FILTERED/$name/"
    done
    S_ARGS+=(-S "$RES_FILTERED/$name")
  fi
  # an R class is needed for <package of the AAR manifest> only if the AAR's classes.jar references <pkg>/R$...
  # (each extra package gets a full copy of all ids: ~2 MB of R.java each, so keep the list short)
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ] && [ -f "$d/classes.jar" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ]; then
      if grep -qxF "$pkg" "$APP_R_REFS" || { unzip -p "$d/classes.jar" '*.class' 2>/dev/null || true; } | grep -aq "${pkg//./\/}/R\\$"; then
        PKGS+=("$pkg")
      fi
    fi
  fi
done
# aapt v1 compatibility rewrite of the copied AAR resources (see tools/resfix.pl)
FW_ATTRS=$OUT/framework-attrs.txt
aapt dump resources "$FRAMEWORK" 2>/dev/null | grep -oE 'spec resource 0x0101[0-9a-f]{4} android:attr/[A-Za-z0-9_]+' \
  | sed 's#.*android:attr/##' | sort -u > "$FW_ATTRS"
MACROS=$OUT/macros.tsv
find "$RES_FILTERED" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -ne 'print "$1\t$2\n" while /<macro\s+name="([^"]+)"\s*>([^<]*)<\/macro>/g' > "$MACROS"
NEW_FW_ATTRS=$(find "$RES_FILTERED" -name '*.xml' -print0 | xargs -0 -r perl "$(dirname "$0")/resfix.pl" "$FW_ATTRS" "$MACROS" | sort -u)
mkdir -p "$RES_FILTERED/_ids/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  for a in $NEW_FW_ATTRS; do echo "  <attr name=\"android_$a\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>"; done
  echo '</resources>'; } > "$RES_FILTERED/_ids/values/newer_framework_attrs.xml"
echo "framework attrs newer than API 29, mapped to local android_<name> attrs: $(echo $NEW_FW_ATTRS)"

# aapt v1 does not resolve forward @id/x references (aapt2 does): declare every id used anywhere as a value resource
IDS_DIR=$RES_FILTERED/_ids/values; mkdir -p "$IDS_DIR"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "$RES_FILTERED" ${BASE:+"$BASE/src/main/res"} 2>/dev/null | sed -E 's#@\+?id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$IDS_DIR/ids.xml"
S_ARGS+=(-S "$RES_FILTERED/_ids")
# the numbers that the app's constant classes give: each name that src/main/res holds keeps its number
[ -d "$BASE/src/main/res" ] && python3 "$(dirname "$0")/res-pins.py" pins "$BASE/src/main/java" "$BASE/src/main/res" "$IDS_DIR/public.xml"
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
APP_RES=()
[ -d "$BASE/src/main/res" ] && APP_RES=(-S "$BASE/src/main/res")
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")

touch "$CLASSES/.aar-classes.stamp"
set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${APP_RES[@]}" "${S_ARGS[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$GEN" \
  -F "$OUT/resources.ap_"
{ set +x; } 2>/dev/null
# compile the R classes once, here, straight into target/classes: kotlinc/javac then read them as binaries
# instead of re-parsing ~3 MB of R.java per package on every build
javac -nowarn -encoding UTF-8 -source 8 -target 8 -d "$CLASSES" $(find "$GEN" -name R.java) 2>&1 | grep -v '^warning: \[options\]' || true
[ -f "$CLASSES/${APP_PKG//./\/}/R.class" ] || { echo "R class compile failed"; exit 1; }
[ -f "$IDS_DIR/public.xml" ] && python3 "$(dirname "$0")/res-pins.py" check "$IDS_DIR/public.xml" "$GEN/${APP_PKG//./\/}/R.java"
# R ids may have changed and javac inlines them: make maven-compiler-plugin recompile everything
rm -rf "$OUT/maven-status/maven-compiler-plugin"
echo "$FINGERPRINT" > "$STAMP"
